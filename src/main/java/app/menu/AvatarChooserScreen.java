/*
 * Lets one player slot pick its avatar picture as a PreferenceChooser. The slot decides which
 * option list, image file names, thumbnail label and preference key are used. Only COMPUTER gets
 * computerAvatars, and every other slot shares humanAvatars.
 */
package app.menu;

import app.events.Event;
import app.events.EventDispatcher;
import app.events.InteractionEvent;
import app.events.Signal;
import app.observable.Observable;
import chess.promo.Assets;
import chess.promo.Toggle;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import game.catalog.AppState;
import java.util.List;
import navigation.NavigationHost;
import players.PlayerSlot;

@AutoFactory
public class AvatarChooserScreen extends PreferenceChooser {
  public final AvatarList defaults;
  public final PlayerSlot player;

  public AvatarChooserScreen(
      @Provided Observable<NavigationHost> holderSource,
      @Provided EventDispatcher<Signal> eventBus,
      @Provided AppState avatarProvider,
      @Provided EventDispatcher<Event> balanceEventBus,
      @Provided Assets settingsStore,
      @Provided Toggle profileStore,
      @Provided AvatarList defaults,
      PlayerSlot player) {
    super(holderSource, eventBus, avatarProvider, balanceEventBus, settingsStore, profileStore);
    this.defaults = defaults;
    this.player = player;
  }

  @Override
  public void onSelect(PieceSetItem selection) {
    var avatar = (AvatarList.AvatarItem) selection;
  }

  @Override
  public Event createChangeCommand() {
    return new InteractionEvent(6);
  }

  @Override
  public String getPreferenceKey() {
    // The key is the enum constant's name lower-cased with "avatar" appended; a constant named
    // PLAYER_1 gives "player_1avatar". toLowerCase without a locale uses the default locale.
    return this.player.name().toLowerCase() + "avatar";
  }

  @Override
  public List<AvatarList.AvatarItem> getOptions() {
    return this.player == PlayerSlot.COMPUTER
        ? this.defaults.computerAvatars
        : this.defaults.humanAvatars;
  }

  /** The computer's pictures carry its level, the first one here. */
  @Override
  public String imagePath(PieceSetItem item) {
    // For a suffix "a", this gives "a1.png" when the slot is COMPUTER and "a.png" otherwise.
    return item.getSuffix() + (this.player == PlayerSlot.COMPUTER ? "1.png" : ".png");
  }

  @Override
  public String getThumbnailPath() {
    if (this.player == PlayerSlot.COMPUTER) {
      return this.defaults.computerLabel;
    }
    // Any slot that is neither COMPUTER nor PLAYER_1 falls through to player2Label.
    return this.player == PlayerSlot.PLAYER_1
        ? this.defaults.player1Label
        : this.defaults.player2Label;
  }
}
