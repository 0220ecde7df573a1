/*
 * Builds LeaderboardScreen instances from injected providers plus the caller's host and world
 * size. Every provider and argument is null-checked, and a null raises a NullPointerException
 * naming its 1-based index.
 */
package app.menu;

import geometry.Dimensions;

import navigation.NavigationHost;

import app.util.TextFormat;
import app.widgets.WidgetFactory;
import config.GameConfig;
import javax.inject.Provider;
import platform.AppContext;
import scores.ScoreStore;

public final class PlayScreenFactory {
   public final Provider<WidgetFactory> resourcesProvider;
   public final Provider<GameConfig> soundProvider;
   public final Provider<AppContext> platformProvider;
   public final Provider<ScoreStore> servicesProvider;

   /**
    * Each of the four providers is checked before it is stored, so a null is rejected at
    * construction with its position in this list.
    */
   public PlayScreenFactory(Provider<WidgetFactory> resourcesProvider, Provider<GameConfig> soundProvider, Provider<AppContext> platformProvider, Provider<ScoreStore> servicesProvider) {
      requireNonNullArgument(resourcesProvider, 1);
      this.resourcesProvider = resourcesProvider;
      requireNonNullArgument(soundProvider, 2);
      this.soundProvider = soundProvider;
      requireNonNullArgument(platformProvider, 3);
      this.platformProvider = platformProvider;
      requireNonNullArgument(servicesProvider, 4);
      this.servicesProvider = servicesProvider;
   }

   /**
    * Returns its input so that checks can be nested inside the constructor call.
    */
   public static <T> T requireNonNullArgument(T value, int index) {
      if (value == null) {
         throw new NullPointerException(TextFormat.concat("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ", index));
      } else {
         return value;
      }
   }

   /**
    * Provider values are fetched on every call and numbered 1 to 4 in screen-constructor order.
    * Index 2 here therefore means the score store, not the second factory parameter.
    */
   public LeaderboardScreen create(NavigationHost rewardHandler, Dimensions worldSize) {
      return new LeaderboardScreen(
            requireNonNullArgument(resourcesProvider.get(), 1),
            requireNonNullArgument(servicesProvider.get(), 2),
            requireNonNullArgument(rewardHandler, 3),
            requireNonNullArgument(worldSize, 4));
   }
}
