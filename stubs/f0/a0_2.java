/* Stand-in for androidx.core's ViewPropertyAnimatorCompat (f0.a0_2): a type only. */
package f0;

public final class a0_2 {
}
