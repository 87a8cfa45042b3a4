/* Stand-in for the material listener holder n1.s: a_2 is a listener type with no methods. */
package n1;

public final class s {
    public interface a_2 {
    }
}
