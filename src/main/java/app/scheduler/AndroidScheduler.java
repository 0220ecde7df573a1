package app.scheduler;

import android.os.Handler;
import android.os.Message;

import app.disposal.EmptyHandle;
import app.errors.ErrorHandlers;
import app.handles.TaskHandle;
import app.tasks.TaskScheduler;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class AndroidScheduler extends TaskScheduler {

    public final Handler handler;

    public AndroidScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public TaskScheduler.Worker createWorker() {
        return new HandlerWorker(handler);
    }

    /**
     * Not tied to a worker, so the task can only be cancelled through the returned handle. Delays
     * are truncated to whole milliseconds.
     */
    @Override
    public TaskHandle scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        Objects.requireNonNull(run, "run == null");
        Objects.requireNonNull(unit, "unit == null");
        HandlerTask task = new HandlerTask(handler, run);
        handler.postDelayed(task, unit.toMillis(delay));
        return task;
    }

    public static final class HandlerWorker extends TaskScheduler.Worker {

        public final Handler handler;

        public volatile boolean disposed;

        public HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public TaskHandle schedule(Runnable run, long delay, TimeUnit unit) {
            EmptyHandle disabledHandle = EmptyHandle.INSTANCE;
            Objects.requireNonNull(run, "run == null");
            Objects.requireNonNull(unit, "unit == null");
            // A worker that is already disposed gives an empty handle and never posts.
            if (disposed) {
                return disabledHandle;
            }
            HandlerTask task = new HandlerTask(handler, run);
            Message message = Message.obtain(handler, task);
            // Tagging the message with this worker lets dispose remove exactly this worker's
            // pending messages.
            message.obj = this;
            handler.sendMessageDelayed(message, unit.toMillis(delay));
            // dispose may have run between the first check and the send, so disposal is checked
            // again and the task withdrawn.
            if (disposed) {
                handler.removeCallbacks(task);
                return disabledHandle;
            }
            return task;
        }

        @Override
        public void dispose() {
            disposed = true;
            // Removes every pending message whose obj is this worker.
            handler.removeCallbacksAndMessages(this);
        }
    }

    public static final class HandlerTask implements Runnable, TaskHandle {

        public final Handler handler;
        public final Runnable runnable;

        public volatile boolean disposed;

        public HandlerTask(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void dispose() {
            disposed = true;
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            // A failing task goes to ErrorHandlers instead of propagating into the handler's
            // looper.
            try {
                runnable.run();
            } catch (Throwable t) {
                ErrorHandlers.onError(t);
            }
        }
    }
}
