package app.menu;

import app.events.Event;
import app.events.EventDispatcher;
import app.events.Signal;
import app.observable.Observable;
import chess.promo.Assets;
import chess.promo.Toggle;
import game.catalog.AppState;
import navigation.AdRewardHandler;

/**
 * Providers for AvatarChooserScreen's seven injected arguments. The player slot is passed
 * separately.
 */
public final class AvatarChooserProviders {
  public final qe.a_2<Observable<AdRewardHandler>> holderSource;

  public final qe.a_2<EventDispatcher<Signal>> eventBus;

  public final qe.a_2<AppState> avatarProvider;

  public final qe.a_2<EventDispatcher<Event>> balanceEventBus;

  public final qe.a_2<Assets> settingsStore;

  public final qe.a_2<Toggle> profileStore;

  public final qe.a_2<AvatarList> avatarList;

  public AvatarChooserProviders(
      qe.a_2<Observable<AdRewardHandler>> holderSource,
      qe.a_2<EventDispatcher<Signal>> eventBus,
      qe.a_2<AppState> avatarProvider,
      qe.a_2<EventDispatcher<Event>> balanceEventBus,
      qe.a_2<Assets> settingsStore,
      qe.a_2<Toggle> profileStore,
      qe.a_2<AvatarList> avatarList) {
    this.holderSource = requireArgument(holderSource, 1);
    this.eventBus = requireArgument(eventBus, 2);
    this.avatarProvider = requireArgument(avatarProvider, 3);
    this.balanceEventBus = requireArgument(balanceEventBus, 4);
    this.settingsStore = requireArgument(settingsStore, 5);
    this.profileStore = requireArgument(profileStore, 6);
    this.avatarList = requireArgument(avatarList, 7);
  }

  /**
   * A null provider throws NullPointerException with its 1-based index, for example 7 for
   * avatarList.
   */
  public static <T> T requireArgument(T value, int index) {
    if (value == null) {
      throw new NullPointerException(
          android.support.v4.media.a_2.e(
              "@AutoFactory method argument is null but is not marked @Nullable. Argument index: ",
              index));
    }
    return value;
  }
}
