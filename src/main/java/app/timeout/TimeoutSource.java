package app.timeout;

import java.io.IOException;

public class TimeoutSource implements DataSource {
    public final DataSource delegate;
    public final AsyncTimeout timeout;

    public TimeoutSource(AsyncTimeout timeout, DataSource delegate) {
        this.timeout = timeout;
        this.delegate = delegate;
    }

    @Override
    public long read(SegmentedBuffer sink, long byteCount) throws IOException {
        // Becomes true only after a successful read, so a timeout raised in exit never hides the
        // delegate's exception.
        boolean throwOnTimeout = false;
        timeout.enter();
        try {
            long bytesRead = delegate.read(sink, byteCount);
            throwOnTimeout = true;
            return bytesRead;
        } catch (IOException e) {
            // Exceptions caused by the timeout are wrapped; all others are rethrown unchanged.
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
        return "AsyncTimeout.source(" + delegate + ")";
    }
}
