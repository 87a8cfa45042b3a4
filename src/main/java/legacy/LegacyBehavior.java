/*
 * Deprecated, empty subclass of h1.c_2 that adds no behavior.
 */
package legacy;

@Deprecated
public final class LegacyBehavior extends h1.c_2
{
}
