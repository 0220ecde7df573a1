/*
 * Passes through one delegate provider's value, using switchId to choose which type to cast it to.
 * Ids 0 to 5 cover the difficulty menu, rendering configurator, game, board adapter, layer and
 * validator types, and any other id casts to AntichessRules. Each value goes through
 * requireNonNull, so a null from the delegate throws NullPointerException with the shown message
 * instead of reaching the caller. A value of the wrong type throws ClassCastException. The id is
 * fixed at construction, so one instance always yields the same kind of object.
 */
package app.di;

import com.rensalix.serializable.settings.DefaultAIDifficultyRenderingConfigurator;

import java.util.Objects;

import app.board.EmptyLayer;
import app.menu.DifficultyMenuProvider;
import moves.MoveValidator;
import javax.inject.Provider;

public final class MultiProvider implements Provider {
  public final AppComponent component;
  public final int switchId;
  public final Provider provider;

  public MultiProvider(AppComponent component, Provider provider, int switchId){
    this.switchId = switchId;
    this.component = component;
    this.provider = provider;
  }

  @Override
  public Object get(){
    switch (this.switchId) {
      case 0:
        return Objects.requireNonNull((DifficultyMenuProvider)this.provider.get(), "Cannot return null from a non-@Nullable @Provides method");
      case 1:
        return Objects.requireNonNull((DefaultAIDifficultyRenderingConfigurator)this.provider.get(), "Cannot return null from a non-@Nullable @Provides method");
      case 2:
        return Objects.requireNonNull((AntichessGame)this.provider.get(), "Cannot return null from a non-@Nullable @Provides method");
      case 3:
        return Objects.requireNonNull((AntichessBoardAdapter)this.provider.get(), "Cannot return null from a non-@Nullable @Provides method");
      case 4:
        return Objects.requireNonNull((EmptyLayer)this.provider.get(), "Cannot return null from a non-@Nullable @Provides method");
      case 5:
        return Objects.requireNonNull((MoveValidator)this.provider.get(), "Cannot return null from a non-@Nullable @Provides method");
      default:
        return Objects.requireNonNull((AntichessRules)this.provider.get(), "Cannot return null from a non-@Nullable @Provides method");
    }
  }
}
