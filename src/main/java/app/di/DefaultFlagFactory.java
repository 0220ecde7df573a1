/*
 * Provider that checks its module is non-null and then returns a new MainMenu feature flag built
 * with false on every call.
 */
package app.di;

import java.util.Objects;

import javax.inject.Provider;

import app.menu.MainMenu;

public final class DefaultFlagFactory implements Provider {

  public final AppComponent module;

  public DefaultFlagFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    Objects.requireNonNull(module);
    return new MainMenu.FeatureFlag(false);
  }
}
