/*
 * A raw Provider, so get returns Object and callers must cast. Each get makes a new empty
 * Observable, whatever the id.
 */
package wiring;

import javax.inject.Provider;
import app.observable.Observable;

import java.util.Objects;

public final class EmptyObservableFactory implements Provider {
  public final int id;
  public final Module module;

  public EmptyObservableFactory(Module module, int id) {
    this.id = id;
    this.module = module;
  }

  /**
   * Both ids give the same result: a new empty Observable on every call. A null module throws
   * before anything is built.
   */
  public Observable createEmpty() {
    switch (id) {
      case 0: {
        Objects.requireNonNull(module);
        return new Observable<>();
      }
      default: {
        Objects.requireNonNull(module);
        return new Observable<>();
      }
    }
  }

  @Override
  public Object get() {
    // Any id, negative ones included, reaches createEmpty.
    switch (id) {
      case 0:
        return createEmpty();
      default:
        return createEmpty();
    }
  }
}
