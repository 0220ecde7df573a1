package app.timeout;

import java.io.IOException;

public class TimeoutSink implements DataSink {
    public final DataSink delegate;
    public final AsyncTimeout timeout;

    public TimeoutSink(AsyncTimeout timeout, DataSink sink) {
        this.timeout = timeout;
        delegate = sink;
    }

    @Override
    public void write(SegmentedBuffer source, long byteCount) throws IOException {
        // byteCount must not exceed source.size, so the segment walk below never runs off the end
        // of the list.
        ByteChecks.checkOffsetAndCount(source.size, 0, byteCount);
        long remaining = byteCount;

        while (remaining > 0L) {
            // Count how many bytes to write. This loop guarantees we split on a segment boundary.
            long toWrite = 0L;
            // Whole segments are added until at least 65536 bytes are counted. With 8192-byte
            // segments and 100000 remaining, this writes 65536 and leaves 34464. Uneven segments
            // can go past the limit: 60000 + 10000 gives 70000.
            for (BufferSegment s = source.head; toWrite < 65536L; s = s.next) {
                int segmentSize = s.limit - s.pos;
                toWrite += (long) segmentSize;
                if (toWrite >= remaining) {
                    toWrite = remaining;
                    break;
                }
            }

            // Emit one write.
            boolean throwOnTimeout = false;
            timeout.enter();
            try {
                delegate.write(source, toWrite);
                // remaining shrinks only after the delegate accepts the bytes.
                remaining -= toWrite;
                // Set only on success, so exit never replaces an exception that is already
                // propagating.
                throwOnTimeout = true;
            } catch (IOException e) {
                // A failure caused by the timeout is rethrown as a timeout exception, keeping the
                // original as its cause.
                throw timeout.isTimedOut() ? timeout.newTimeoutException(e) : e;
            } finally {
                timeout.exit(throwOnTimeout);
            }
        }
    }

    @Override
    public void flush() throws IOException {
        boolean throwOnTimeout = false;
        timeout.enter();
        try {
            delegate.flush();
            throwOnTimeout = true;
        } catch (IOException e) {
            throw timeout.isTimedOut() ? timeout.newTimeoutException(e) : e;
        } finally {
            timeout.exit(throwOnTimeout);
        }
    }

    @Override
    public void close() throws IOException {
        boolean throwOnTimeout = false;
        timeout.enter();
        try {
            delegate.close();
            throwOnTimeout = true;
        } catch (IOException e) {
            throw timeout.isTimedOut() ? timeout.newTimeoutException(e) : e;
        } finally {
            timeout.exit(throwOnTimeout);
        }
    }

    @Override
    public String toString() {
        return "AsyncTimeout.sink(" + delegate + ")";
    }
}
