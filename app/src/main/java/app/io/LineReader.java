/*
 * Reads LF-terminated lines from an InputStream through a byte buffer, dropping a CR that directly
 * precedes the LF; only US-ASCII is accepted. readLine consumes buf between pos and end and calls
 * fillBuf when it runs out, and close nulls buf, which later readLine calls treat as closed.
 * readLine and close both lock on the stream, so one caller at a time moves pos and end.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class LineReader implements Closeable {
    public final Charset charset;
    public byte[] buf;
    public int end;
    public final InputStream in;
    public int pos;

    public LineReader(InputStream inputStream, int capacity, Charset charset) {
        if (inputStream == null || charset == null) {
            // Throwing null raises a NullPointerException for a missing stream or charset.
            throw null;
        } else if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        } else if (charset.equals(java.nio.charset.StandardCharsets.US_ASCII)) {
            this.in = inputStream;
            this.charset = charset;
            this.buf = new byte[capacity];
        } else {
            throw new IllegalArgumentException("Unsupported encoding");
        }
    }

    public LineReader(InputStream inputStream, Charset charset) {
        this(inputStream, 8192, charset);
    }

    @Override
    public void close() throws IOException {
        synchronized (this.in) {
            if (this.buf != null) {
                this.buf = null;
                this.in.close();
            }
        }
    }

    /**
     * Refills the whole buffer from index 0; a -1 read throws EOFException and leaves pos and end
     * unchanged.
     */
    public final void fillBuf() throws IOException {
        int read = this.in.read(this.buf, 0, this.buf.length);
        if (read != -1) {
            this.pos = 0;
            this.end = read;
            return;
        }
        throw new EOFException();
    }

    /**
     * end is set to -1 only just before a refill in the slow path of readLine, so this is true
     * after that refill hit the end of the stream.
     */
    public boolean isEndOfStream() {
        return this.end == -1;
    }

    public String readLine() throws IOException {
        synchronized (this.in) {
            if (this.buf != null) {
                if (this.pos >= this.end) {
                    fillBuf();
                }
                for (int index = this.pos; index != this.end; index++) {
                    byte[] buffer = this.buf;
                    if (buffer[index] == 10) {
                        int start = this.pos;
                        // The index == start test keeps the lookback inside the current line; for
                        // bytes "ab\r\n" with pos 0 the LF is at 3, byte 2 is CR, so lineEnd is 2
                        // and "ab" is returned.
                        int lineEnd = (index == start || buffer[index - 1] != 13) ? index : index - 1;
                        String line = new String(buffer, start, lineEnd - start, this.charset.name());
                        this.pos = index + 1;
                        return line;
                    }
                }
                // collects a line spanning several buffer fills; a trailing CR is dropped
                ByteArrayOutputStream out = new ByteArrayOutputStream((this.end - this.pos) + 80) {
                    @Override
                    public String toString() {
                        // Dropping the CR here covers a CR written in one fill whose LF arrives at
                        // the start of the next: out holds "ab\r", nothing more is written, and
                        // "ab" results.
                        int length = (count > 0 && buf[count - 1] == 13) ? count - 1 : count;
                        try {
                            return new String(buf, 0, length, LineReader.this.charset.name());
                        } catch (UnsupportedEncodingException e) {
                            throw new AssertionError(e);
                        }
                    }
                };
                while (true) {
                    out.write(this.buf, this.pos, this.end - this.pos);
                    // If fillBuf then throws EOFException, end stays -1, isEndOfStream turns true,
                    // and the bytes gathered in out are not returned.
                    this.end = -1;
                    fillBuf();
                    for (int index = this.pos; index != this.end; index++) {
                        if (this.buf[index] == 10) {
                            int start = this.pos;
                            if (index != start) {
                                out.write(this.buf, start, index - start);
                            }
                            // Moving pos past the LF makes the next call start at the following
                            // line, reusing the rest of this fill.
                            this.pos = index + 1;
                            return out.toString();
                        }
                    }
                }
            } else {
                throw new IOException("LineReader is closed");
            }
        }
    }
}
