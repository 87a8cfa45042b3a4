/* Stand-in for androidx.core's FontRequestCallback (c.a_2), the base of y.e_2.a_2, with the clamp m. */
package c;

public class a_2 {
    /** value bounded by min and max. */
    public static int m(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }
}
