package action;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.common.base.Preconditions;
import support.ShiftImpl;
import suppliers.ValueSupplier;

public abstract class AbstractTask implements Task {

  public final List<CompletionListener> listeners  = new ArrayList<>();
  public       ValueSupplier<Boolean>   condition;
  public       boolean                  done       = false;
  public       Shift                    guard      = new ShiftImpl(13);

  public abstract void execute();

  @Override
  public final void start() {
    // A null condition always runs; a false one skips execute and completes at once, so a chain
    // or group waiting on this task goes on.
    if (condition == null || condition.get()) {
      execute();
    } else {
      complete();
    }
  }

  @Override
  public final void addListener(CompletionListener listener) {
    Preconditions.checkState(!done);
    listeners.add(listener);
  }

  @Override
  public final Task then(Task next) {
    return new ThenTask(this, this, next);
  }

  public final void complete() {
    Preconditions.checkState(!done);
    // Listeners run before done is set, in the order they were added.
    for (CompletionListener listener : listeners) {
      listener.onComplete();
    }
    Objects.requireNonNull((ShiftImpl) guard);
    done = true;
  }

}
