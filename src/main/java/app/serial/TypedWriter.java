/*
 * A FieldSink for values of type T that writes through a PrimitiveWriter.
 */
package app.serial;

public interface TypedWriter<T> extends FieldSink<T, PrimitiveWriter> {
}
