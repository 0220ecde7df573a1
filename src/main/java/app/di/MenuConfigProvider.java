/*
 * Works like the layout config provider, but for Menu.Config: each get fetches the config, then
 * checks the module and the config, in that order.
 */
package app.di;

import java.util.Objects;

import javax.inject.Provider;

import app.menu.Menu;

/**
 * Hands out the Menu.Config from provider. A null result fails with a NullPointerException.
 */
public final class MenuConfigProvider implements Provider {
  public final AppComponent module;

  public final Provider<Menu.Config> provider;

  public MenuConfigProvider(AppComponent module, Provider<Menu.Config> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get() {
    AppComponent module = this.module;
    // The config is fetched before the module check, so provider runs even when module is null.
    Menu.Config config = provider.get();
    // This runs before the config check, so a null module hides whether the config was also null.
    Objects.requireNonNull(module);
    Objects.requireNonNull(config, "Cannot return null from a non-@Nullable @Provides method");
    return config;
  }
}
