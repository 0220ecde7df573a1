// Stand-in for com.google.android.gms.tasks.Task (Play services are not served here): a task that is
// complete when it is made, with a result or a failure; listeners added later are called at once.
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.concurrent.Executor;

public final class Task<T> {

    private final T result;
    private final Exception failure;

    private Task(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public static <T> Task<T> succeeded(T result) {
        return new Task<>(result, null);
    }

    public static <T> Task<T> failed(Exception failure) {
        return new Task<>(null, failure);
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        if (failure == null) {
            // Runs at once on the calling thread in this stub, while Play services delivers
            // listeners added without an executor on the main thread.
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<T> addOnFailureListener(Activity activity, OnFailureListener listener) {
        if (failure != null) {
            listener.onFailure(failure);
        }
        return this;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    /** The listener runs on the executor; the task is already complete. */
    public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        executor.execute(() -> listener.onComplete(this));
        return this;
    }

    public boolean isComplete() {
        return true;
    }

    public boolean isCanceled() {
        return false;
    }

    public boolean isSuccessful() {
        return failure == null;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return failure;
    }
}
