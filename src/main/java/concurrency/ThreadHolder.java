/*
 * The field is public and static, and null until assigned.
 */
package concurrency;

import threading.ThreadWrapper;

/**
 * The global handle of the main thread, set by the launcher.
 */
public final class ThreadHolder {

    public static ThreadWrapper<?> instance;

    private ThreadHolder() {
    }
}
