/* Stand-in for androidx.core's FontRequest (c0.e_2): which provider to ask for which font. */
package c0;

public final class e_2 {
    public final String providerAuthority;
    public final String providerPackage;
    public final String query;

    public e_2(String providerAuthority, String providerPackage, String query) {
        this.providerAuthority = providerAuthority;
        this.providerPackage = providerPackage;
        this.query = query;
    }
}
