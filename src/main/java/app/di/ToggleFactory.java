/*
 * Provider that checks its module is non-null and then returns a new Toggle built with false on
 * every call.
 */
package app.di;

import java.util.Objects;

import javax.inject.Provider;

import app.settings.Toggles;

public final class ToggleFactory implements Provider {

  public final AppComponent module;

  public ToggleFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    Objects.requireNonNull(module);
    return new Toggles.Toggle(false);
  }
}
