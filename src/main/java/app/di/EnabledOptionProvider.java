/*
 * Supplies a new GamePresenter.GameFlags built with true on each get call, so callers never share
 * one instance.
 */
package app.di;

import app.boardgame.GamePresenter;
import javax.inject.Provider;

public final class EnabledOptionProvider implements Provider {
  public final AppComponent component;


  public EnabledOptionProvider(AppComponent component) {
    this.component = component;
  }


  @Override
  public Object get() {
    return new GamePresenter.GameFlags(true);
  }
}
