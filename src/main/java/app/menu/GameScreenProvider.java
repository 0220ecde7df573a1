package app.menu;

import app.events.Event;
import app.events.EventDispatcher;
import app.widgets.WidgetFactory;
import chess.promo.Assets;
import chess.promo.Toggle;
import app.menu.MainMenu.ToggleFlag;
import javax.inject.Provider;

/**
 * Holds eleven providers and passes all of them, in constructor order, to a new
 * ThemeChooserProviders on each get call.
 */
public final class GameScreenProvider implements Provider {
   public final Provider<WidgetFactory> cores;
   public final Provider<EventDispatcher<Event>> tasks;
   public final Provider<ThemeChooser> boards;
   public final Provider<SessionCallbacks> pieceSets;
   public final Provider<Assets> assets;
   public final Provider<Toggle> themes;
   public final Provider<BoardPieceSetList> pieceSetStore;
   public final Provider<ThemeSelectionScreen> settings;
   public final Provider<SkinSelectionScreen> audio;
   public final Provider<ThemeSource> stats;
   public final Provider<ToggleFlag> skins;

   public GameScreenProvider(Provider<WidgetFactory> cores, Provider<EventDispatcher<Event>> tasks, Provider<ThemeChooser> boards, Provider<SessionCallbacks> pieceSets, Provider<Assets> assets, Provider<Toggle> themes, Provider<BoardPieceSetList> pieceSetStore, Provider<ThemeSelectionScreen> settings, Provider<SkinSelectionScreen> audio, Provider<ThemeSource> stats, Provider<ToggleFlag> skins) {
      this.cores = cores;
      this.tasks = tasks;
      this.boards = boards;
      this.pieceSets = pieceSets;
      this.assets = assets;
      this.themes = themes;
      this.pieceSetStore = pieceSetStore;
      this.settings = settings;
      this.audio = audio;
      this.stats = stats;
      this.skins = skins;
   }

   @Override
   public Object get() {
      // Argument order must match the ThemeChooserProviders constructor. Every call builds a new
      // instance, and nothing is cached.
      return new ThemeChooserProviders(this.cores, this.tasks, this.boards, this.pieceSets, this.assets, this.themes, this.pieceSetStore, this.settings, this.audio, this.stats, this.skins);
   }
}
