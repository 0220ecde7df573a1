// Stand-in for a Play Core internal: the latch a blocking wait on a task shares with its success
// and failure listeners (app.billing.Row.awaitResult).
package app.concurrent;

import java.util.concurrent.CountDownLatch;

public final class ValueHolder {
    public final Object latch = new CountDownLatch(1);

    public ValueHolder(byte[] unused) {
    }
}
