// Stand-in for a library internal that app.billing.Row implements: makes a new empty queue.
package app.collect;

public interface QueueFactory {
    Object newQueue();
}
