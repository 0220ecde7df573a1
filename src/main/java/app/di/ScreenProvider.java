/*
 * Passes through or builds screen-level objects from one delegate provider, chosen by switchId.
 * Most ids cast the delegate's value and require it to be non-null, throwing NullPointerException
 * with the shown message. Id 5 builds a RandomMovePlayer from a factory's providers, and id 6
 * builds a slideshow screen factory. Ids above 6, and negative ones, fall to the NullProgress
 * case.
 */
package app.di;

import java.util.ArrayList;
import java.util.Objects;

import ai.DifficultyConfig;
import app.actions.NullProgress;
import app.menu.TutorialPageFactory;
import game.catalog.Game;
import interaction.InteractionProvider;
import javax.inject.Provider;
import app.menu.GameScreenProvider;

public final class ScreenProvider implements Provider {
  public final AppComponent component;
  public final int switchId;
  public final Provider provider;

  public ScreenProvider(AppComponent component, Provider provider, int switchId){
    this.switchId = switchId;
    this.component = component;
    this.provider = provider;
  }

  @Override
  public Object get(){
    switch (this.switchId) {
      case 0:
        return Objects.requireNonNull((PieceSideResolver)this.provider.get(), "Cannot return null from a non-@Nullable @Provides method");
      case 1:
        return Objects.requireNonNull((DifficultyConfig)this.provider.get(), "Cannot return null from a non-@Nullable @Provides method");
      case 2:
        return Objects.requireNonNull((GameScreenProvider)this.provider.get(), "Cannot return null from a non-@Nullable @Provides method");
      case 3:
        return Objects.requireNonNull((AntichessRules)this.provider.get(), "Cannot return null from a non-@Nullable @Provides method");
      case 4:
        return Objects.requireNonNull((InteractionProvider)this.provider.get(), "Cannot return null from a non-@Nullable @Provides method");
      case 5: {
        // The provider's value must be a RandomMovePlayerFactory, or the cast throws.
        RandomMovePlayerFactory factory = (RandomMovePlayerFactory)this.provider.get();
        // Each argument is checked with its position, 1 for the rules and 2 for the controller.
        // The player is then built with automatic set to false, so its isReady reports false.
        Game rules = factory.rulesProvider.get();
        RandomMovePlayerFactory.requireNonNullArg(rules, 1);
        AntichessGameController controller = factory.controllerProvider.get();
        RandomMovePlayerFactory.requireNonNullArg(controller, 2);
        return new RandomMovePlayer(rules, controller, false);
      }
      case 6: {
        TutorialPageFactory pageFactory = (TutorialPageFactory)this.provider.get();
        // The names run from Slide1.jpeg to Slide7.jpeg, in that order, and are handed to the
        // screen factory as its slide list.
        ArrayList list = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
          list.add("Slide" + i + ".jpeg");
        }
        return new SlideshowScreenFactory(pageFactory, list);
      }
      default:
        return Objects.requireNonNull((NullProgress)this.provider.get(), "Cannot return null from a non-@Nullable @Provides method");
    }
  }
}
