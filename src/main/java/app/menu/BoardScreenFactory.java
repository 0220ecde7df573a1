/*
 * Builds PieceSetChooserScreen instances. Six dependencies come from injected providers, which are
 * read again on each create call, and two come from the caller. Every provider and argument is
 * null-checked, and a null raises a NullPointerException naming its 1-based argument index.
 */
package app.menu;

import navigation.NavigationHost;
import geometry.Dimensions;

import app.events.Event;
import app.events.EventDispatcher;
import app.util.TextFormat;
import app.widgets.WidgetFactory;
import chess.promo.Assets;
import chess.promo.Toggle;
import javax.inject.Provider;

public final class BoardScreenFactory {
   public final Provider<WidgetFactory> resourcesProvider;
   public final Provider<EventDispatcher<Event>> scheduleProvider;
   public final Provider<BoardPieceSetList> catalogProvider;
   public final Provider<SessionCallbacks> pieceSetsProvider;
   public final Provider<Assets> assetsProvider;
   public final Provider<Toggle> skinProvider;

   /**
    * Each provider is checked before it is stored, so a constructed factory never holds a null
    * provider. The index matches the provider's position in this parameter list.
    */
   public BoardScreenFactory(Provider<WidgetFactory> resourcesProvider, Provider<EventDispatcher<Event>> scheduleProvider, Provider<BoardPieceSetList> catalogProvider, Provider<SessionCallbacks> pieceSetsProvider, Provider<Assets> assetsProvider, Provider<Toggle> skinProvider) {
      requireNonNullArgument(resourcesProvider, 1);
      this.resourcesProvider = resourcesProvider;
      requireNonNullArgument(scheduleProvider, 2);
      this.scheduleProvider = scheduleProvider;
      requireNonNullArgument(catalogProvider, 3);
      this.catalogProvider = catalogProvider;
      requireNonNullArgument(pieceSetsProvider, 4);
      this.pieceSetsProvider = pieceSetsProvider;
      requireNonNullArgument(assetsProvider, 5);
      this.assetsProvider = assetsProvider;
      requireNonNullArgument(skinProvider, 6);
      this.skinProvider = skinProvider;
   }

   /** The same check, under the name the navigator's inlined board-screen factory calls. */
   public static <T> T checkNotNull(T value, int index) {
      return requireNonNullArgument(value, index);
   }

   /**
    * Returns the value unchanged so the check can sit inline inside an argument list. On null the
    * message ends with the index, e.g. 3 for the piece-set list provider.
    */
   public static <T> T requireNonNullArgument(T value, int index) {
      if (value == null) {
         throw new NullPointerException(TextFormat.concat("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ", index));
      } else {
         return value;
      }
   }

  /**
   * Calls get on every provider for each screen built. If a provider does not cache, two screens
   * can therefore receive different instances. The caller's host and world size are checked as
   * arguments 7 and 8.
   */
  public PieceSetChooserScreen create(NavigationHost rewardHandler, Dimensions worldSize) {
    return new PieceSetChooserScreen(
        requireNonNullArgument(resourcesProvider.get(), 1),
        requireNonNullArgument(scheduleProvider.get(), 2),
        requireNonNullArgument(catalogProvider.get(), 3),
        requireNonNullArgument(pieceSetsProvider.get(), 4),
        requireNonNullArgument(assetsProvider.get(), 5),
        requireNonNullArgument(skinProvider.get(), 6),
        requireNonNullArgument(rewardHandler, 7),
        requireNonNullArgument(worldSize, 8));
  }
}
