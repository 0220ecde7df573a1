/*
 * Holds a single value that is assigned once and notifies listeners of it; subscribers arriving
 * after assignment are called at once, while earlier ones are queued until setValue runs.
 */
package app.observable;

import app.callback.Callback;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class Observable<T> {

    public List<Listener<T>> listeners = new ArrayList<>();
    public T value = null;

    public interface Listener<T> {
        void onChanged(T value);
    }

    public T getValue() {
        // Throws if read before setValue has assigned a value.
        return Objects.requireNonNull(value);
    }

    public void subscribe(Callback<T> changedListener) {
        if (value != null) {
            changedListener.accept(getValue());
        } else {
            Listener<T> listener = item -> changedListener.accept(item);
            listeners.add(listener);
        }
    }

    public void setValue(T value) {
        // Requires a non-null value and fails on a second assignment, so queued listeners fire at
        // most once.
        Preconditions.checkState(value != null && this.value == null);
        this.value = value;
        for (Listener<T> listener : listeners) {
            listener.onChanged(this.value);
        }
    }
}
