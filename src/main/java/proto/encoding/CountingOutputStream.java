/*
 * Serves as a length-measuring sink, and each write overload adds its byte count to the public
 * total.
 */
package proto.encoding;

import java.io.OutputStream;

/** Discards all output and only counts the bytes written to it. */
public final class CountingOutputStream extends OutputStream {
    public long bytesWritten = 0;

    @Override
    public void write(int b) {
        bytesWritten += 1;
    }

    @Override
    public void write(byte[] bytes) {
        bytesWritten += bytes.length;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        // Bad ranges throw instead of changing the count, and off + len < 0 catches int overflow.
        if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
            throw new IndexOutOfBoundsException();
        }
        bytesWritten += len;
    }
}
