/*
 * Builds AvatarChooserScreen instances from seven held Providers plus a PlayerSlot supplied by the
 * caller. The constructor null-checks each Provider once, so a missing Provider fails when this
 * object is built. Each create call then asks every Provider for its value and null-checks each
 * value and the player, in constructor order, before passing them to the screen. A Provider that
 * yields null therefore fails only when create runs.
 */
package app.menu;

import players.PlayerSlot;

import javax.inject.Provider;
import app.events.Event;
import app.events.EventDispatcher;
import app.events.Signal;
import app.observable.Observable;
import chess.promo.Assets;
import chess.promo.Toggle;
import game.catalog.AppState;
import navigation.NavigationHost;
import app.util.TextFormat;

public final class AvatarChooserProviders {
  public final Provider<Observable<NavigationHost>> holderSource;

  public final Provider<EventDispatcher<Signal>> eventBus;

  public final Provider<AppState> appState;

  public final Provider<EventDispatcher<Event>> balanceEventBus;

  public final Provider<Assets> settingsStore;

  public final Provider<Toggle> profileStore;

  public final Provider<AvatarList> avatarList;

  public AvatarChooserProviders(
      Provider<Observable<NavigationHost>> holderSource,
      Provider<EventDispatcher<Signal>> eventBus,
      Provider<AppState> appState,
      Provider<EventDispatcher<Event>> balanceEventBus,
      Provider<Assets> settingsStore,
      Provider<Toggle> profileStore,
      Provider<AvatarList> avatarList) {
    this.holderSource = requireArgument(holderSource, 1);
    this.eventBus = requireArgument(eventBus, 2);
    this.appState = requireArgument(appState, 3);
    this.balanceEventBus = requireArgument(balanceEventBus, 4);
    this.settingsStore = requireArgument(settingsStore, 5);
    this.profileStore = requireArgument(profileStore, 6);
    this.avatarList = requireArgument(avatarList, 7);
  }

  /**
   * Returns value unchanged when it is non-null. Otherwise it throws NullPointerException with the
   * 1-based index, which matches the parameter position in the constructor or in create. For
   * example, index 8 in create means a null player.
   */
  public static <T> T requireArgument(T value, int index) {
    if (value == null) {
      throw new NullPointerException(
          TextFormat.concat(
              "@AutoFactory method argument is null but is not marked @Nullable. Argument index: ",
              index));
    }
    return value;
  }

  /**
   * Every create call invokes get on each Provider once, so whether two screens share a dependency
   * instance depends on how each Provider is bound.
   */
  public AvatarChooserScreen create(PlayerSlot player) {
    return new AvatarChooserScreen(
        requireArgument(holderSource.get(), 1),
        requireArgument(eventBus.get(), 2),
        requireArgument(appState.get(), 3),
        requireArgument(balanceEventBus.get(), 4),
        requireArgument(settingsStore.get(), 5),
        requireArgument(profileStore.get(), 6),
        requireArgument(avatarList.get(), 7),
        requireArgument(player, 8));
  }
}
