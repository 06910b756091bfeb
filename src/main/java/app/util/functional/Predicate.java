/*
 * Functional interface that tests one value of type T and returns a boolean.
 */
package app.util.functional;

@FunctionalInterface
public interface Predicate<T>
{
    boolean test(final T value);
}
