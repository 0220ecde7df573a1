/*
 * Reuses one chooser screen for every player slot. show swaps in the registry's screen for the
 * slot and lays out again at the size it last recorded.
 */
package app.menu;

import navigation.NavigationHost;

import app.events.Event;
import app.events.EventDispatcher;
import app.widgets.WidgetFactory;

import chess.promo.Assets;
import chess.promo.Toggle;

import geometry.Dimensions;

import players.PlayerSlot;

/**
 * The avatar chooser of one player slot at a time: show(slot) picks whose avatar is chosen.
 */
public class PlayerAvatarChooser extends ChooserScreen {
  public final ScreenRegistry registry;
  public Dimensions size;

  public PlayerAvatarChooser(WidgetFactory uiFactory, EventDispatcher<Event> eventBus, ScreenRegistry registry,
      SessionCallbacks balanceSource, Assets assets, Toggle toggle, NavigationHost handler, Dimensions size) {
    // Starts on PLAYER_1's screen until show picks another slot.
    super(uiFactory, eventBus, registry.screenFor(PlayerSlot.PLAYER_1), balanceSource, assets, toggle,
        "Avatar Chooser", handler, size);
    this.registry = registry;
    this.size = size;
  }

  public void show(PlayerSlot slot) {
    // Replaces the inherited chooser, then repeats the layout so the new screen is placed at the
    // current size.
    chooser = registry.screenFor(slot);
    relayout(size);
  }

  @Override
  public void relayout(Dimensions size) {
    // Records the size so a later show can lay out again without being handed one.
    this.size = size;
    super.relayout(size);
  }
}
