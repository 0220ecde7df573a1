package app.timeout;

import app.timing.CellIndexer;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class AsyncTimeout extends CellIndexer {

    // No timeout is scheduled by this implementation.
    public final void enter() {

    }

    /**
     * Always false here, so the wrappers never convert or raise timeout exceptions.
     */
    public final boolean isTimedOut() {
        return false;
    }

    // This base class provides no timeout exception.
    public IOException newTimeoutException(IOException cause) {
        throw null;
    }

    /**
     * Throws only after a successful operation that timed out. It never throws here, because
     * isTimedOut is always false.
     */
    public final void exit(boolean throwOnTimeout) throws IOException {
        if (isTimedOut() && throwOnTimeout) {
            throw newTimeoutException(null);
        }
    }

    public static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60);
    /**
     * 60 seconds is 60000 ms, or 60000000000 ns.
     */
    public static final long TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(TIMEOUT_MILLIS);
}
