// Stand-in for an obfuscated games SDK internal: a controller that runs queued work in order, as
// AdsDispatchTask kind 5 queues it; nothing in the project creates one.
package hb;

import java.util.ArrayDeque;
import java.util.Queue;

public final class ScreenController {
    public final Queue<Runnable> queue = new ArrayDeque<>();

    public void enqueue(Runnable work) {
        queue.add(work);
    }
}
