/* Stand-in for h1.c_2, the base of LegacyBehavior: no members. */
package h1;

public class c_2 {
}
