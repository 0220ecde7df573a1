/*
 * Provider that throws NullPointerException if its module is null and otherwise returns a new
 * theme option on each get.
 */
package app.di;

import java.util.Objects;

import javax.inject.Provider;

import app.menu.ThemeChooser;

/** Creates a {@link ThemeChooser.ThemeOption} for {@code background_medieval}. */
public final class BackgroundFactory implements Provider {

  public final AppComponent module;

  public BackgroundFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    Objects.requireNonNull(module);
    return new ThemeChooser.ThemeOption("background_medieval");
  }
}
