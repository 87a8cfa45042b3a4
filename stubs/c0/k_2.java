/* Stand-in for androidx.core's FontFamilyResult (c0.k_2): the provider's status a and its fonts b. */
package c0;

public final class k_2 {
    public final int a;
    public final l_2[] b;

    public k_2(int status, l_2[] fonts) {
        a = status;
        b = fonts;
    }
}
