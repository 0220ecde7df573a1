package app.menu;

import app.menu.GameScreen.LayoutStrategy;

import app.board2.Board;
import platform.AppContext;
import app.events.Event;
import app.events.EventDispatcher;
import javax.inject.Provider;
import logging.Logger2;
import app.widgets.WidgetFactory;
import chess.promo.Settings;
import chess.promo.Assets;
import chess.promo.InstallPrompt;
import com.rensalix.serializable.tile.Dimension;
import game.catalog.Database;
import app.util.TextFormat;

/**
 * Holds one provider per dependency. Every provider is checked for null at construction, so none
 * of these fields is ever null.
 */
public final class ScreenDependencies {
  public final Provider<Logger2> loggerFactory;

  public final Provider<AppContext> skinLoader;

  public final Provider<Database> soundPlayer;

  public final Provider<WidgetFactory> settingsStore;

  public final Provider<Dimension> screenSize;

  public final Provider<Settings> tileFactory;

  public final Provider<EventDispatcher<Event>> pieceSets;

  public final Provider<Board.BoardSize> eventBus;

  public final Provider<IntRange> pieceModel;

  public final Provider<LayoutStrategy> boardLayout;

  public final Provider<FlagHolder> dialogFactory;

  public final Provider<Count> hintProvider;

  public final Provider<InstallPrompt> scoreRules;

  public final Provider<Assets> levelProvider;

  public ScreenDependencies(
      Provider<Logger2> loggerFactory,
      Provider<AppContext> skinLoader,
      Provider<Database> soundPlayer,
      Provider<WidgetFactory> settingsStore,
      Provider<Dimension> screenSize,
      Provider<Settings> tileFactory,
      Provider<EventDispatcher<Event>> pieceSets,
      Provider<Board.BoardSize> eventBus,
      Provider<IntRange> pieceModel,
      Provider<LayoutStrategy> boardLayout,
      Provider<FlagHolder> dialogFactory,
      Provider<Count> hintProvider,
      Provider<InstallPrompt> scoreRules,
      Provider<Assets> levelProvider) {
    // Indexes are 1-based and follow parameter order. A null argument fails here and its index
    // appears in the message, so reordering the parameters means renumbering these calls.
    this.loggerFactory = checkNotNull(loggerFactory, 1);
    this.skinLoader = checkNotNull(skinLoader, 2);
    this.soundPlayer = checkNotNull(soundPlayer, 3);
    this.settingsStore = checkNotNull(settingsStore, 4);
    this.screenSize = checkNotNull(screenSize, 5);
    this.tileFactory = checkNotNull(tileFactory, 6);
    this.pieceSets = checkNotNull(pieceSets, 7);
    this.eventBus = checkNotNull(eventBus, 8);
    this.pieceModel = checkNotNull(pieceModel, 9);
    this.boardLayout = checkNotNull(boardLayout, 10);
    this.dialogFactory = checkNotNull(dialogFactory, 11);
    this.hintProvider = checkNotNull(hintProvider, 12);
    this.scoreRules = checkNotNull(scoreRules, 13);
    this.levelProvider = checkNotNull(levelProvider, 14);
  }

  /**
   * Returns the reference unchanged so it can be assigned inline. Null throws
   * NullPointerException, and the index is used only in the message.
   */
  public static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          TextFormat.concat("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ", argumentIndex));
    }
    return reference;
  }
}
