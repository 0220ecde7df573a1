/*
 * Supplies a new MainMenu.BoolFlag set to false on each get call, so callers never share one flag.
 */
package app.di;

import app.menu.MainMenu;
import javax.inject.Provider;

public final class DisabledOptionProvider implements Provider {
  public final AppComponent component;


  public DisabledOptionProvider(AppComponent component) {
    this.component = component;
  }


  @Override
  public Object get() {
    return new MainMenu.BoolFlag(false);
  }
}
