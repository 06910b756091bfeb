/*
 * Functional interface that produces a value of type T with no input.
 */
package app.util.functional;

@FunctionalInterface
public interface Supplier<T>
{
    T get();
}
