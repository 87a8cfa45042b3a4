/* Stand-in for androidx.core's MathUtils: the clamp. */
package androidx.core.math;

public final class MathUtils {
    /** value bounded by min and max. */
    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }
}
