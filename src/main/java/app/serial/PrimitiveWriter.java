/*
 * Writes booleans, ints, longs and objects to an OutputSink; each call returns a PrimitiveWriter
 * so writes can be chained.
 */
package app.serial;

import java.io.IOException;

public interface PrimitiveWriter {
    PrimitiveWriter writeBoolean(OutputSink outputSink, boolean value) throws IOException;

    PrimitiveWriter writeInt(OutputSink outputSink, int value) throws IOException;

    PrimitiveWriter writeLong(OutputSink outputSink, long value) throws IOException;

    PrimitiveWriter writeObject(OutputSink outputSink, Object value) throws IOException;
}
