/* Stand-in for androidx.core's Consumer (e0.a_2). */
package e0;

public interface a_2<T> {
    void accept(T t);
}
