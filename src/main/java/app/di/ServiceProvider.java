/*
 * Passes through one delegate provider's value, chosen by switchId. Ids 0 to 3 cast to
 * DefaultMenuProvider, AntichessRules, AntichessGameController or GameDescriptionProvider and
 * reject null with NullPointerException. Any other id yields a new Count(2).
 */
package app.di;

import java.util.Objects;

import app.menu.Count;
import app.menu.DefaultMenuProvider;
import app.boardgame.GameDescriptionProvider;
import counts.CountConfig;
import javax.inject.Provider;

public final class ServiceProvider implements Provider {
  public final AppComponent component;
  public final int switchId;
  public final Provider provider;

  public ServiceProvider(AppComponent component, Provider provider, int switchId){
    this.switchId = switchId;
    this.component = component;
    this.provider = provider;
  }

  @Override
  public Object get(){
    switch (this.switchId) {
      case 0:
        // The cast runs first, so a value of the wrong type throws ClassCastException before the
        // null check.
        return Objects.requireNonNull((DefaultMenuProvider)this.provider.get(), "Cannot return null from a non-@Nullable @Provides method");
      case 1:
        return Objects.requireNonNull((AntichessRules)this.provider.get(), "Cannot return null from a non-@Nullable @Provides method");
      case 2:
        return Objects.requireNonNull((AntichessGameController)this.provider.get(), "Cannot return null from a non-@Nullable @Provides method");
      case 3:
        return Objects.requireNonNull((GameDescriptionProvider)this.provider.get(), "Cannot return null from a non-@Nullable @Provides method");
      default:
        CountConfig config = (CountConfig)this.provider.get();
        return new Count(2);
    }
  }
}
