/*
 * Main game screen. It builds a row of menu buttons, tracks the current mode, and leaves the
 * placement of the menu, the board and the board host's overlay and scene actors to a pluggable
 * LayoutStrategy. The constructor creates the buttons, sets mode 1 and collects the visible
 * buttons into children in a fixed order before setBoardDimension triggers the first layout. Both
 * relayout on a world-size change and setBoardDimension on a new dimension rebuild the table
 * through relayoutContent. DefaultLayoutStrategy fits the board into whatever space remains after
 * the menu row and any side panels are reserved.
 */
package app.menu;

import actions.MenuAction;
import app.board.Board;
import app.board.BoardScene;
import app.board.BoardSceneHost;
import app.events.Event;
import app.events.EventDispatcher;
import task.dispatch.ScreenDispatchTask;
import app.util.StringTable;
import app.widgets.WidgetFactory;
import controls.TextButtonWidget;
import controls.FocusLinks;
import chess.promo.Assets;
import chess.promo.InstallPrompt;
import chess.promo.Settings;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.rensalix.serializable.tile.Dimension;
import java.util.Objects;
import extras.ExtraAction;
import game.catalog.Database;
import geometry.Dimensions;
import grid.GridSize;
import launcher.DispatchTask;
import logging.Logger;
import logging.LogWriterFactory;
import modes.ModeAction;
import platform.AppContext;
import navigation.NavigationHost;
import layout.Flow;

import java.util.ArrayList;
import java.util.List;

@AutoFactory
public class GameScreen extends BaseScreen {
   public static final int DEFAULT_ROW = 0;
   public final Settings settings;
   public final EventDispatcher<Event> events;
   public final Board.BoardSize boardSize;
   public final FlagHolder showExtra;
   public final BoardSceneHost board;
   public final BoardScene<?, ?, ?> boardModel;
   public final NavigationHost host;
   public final TextButtonWidget statusButton;
   public final TextButtonWidget modeButton;
   public final InstallPrompt installPrompt;
   public final TextButtonWidget extraButton;
   public final TextButtonWidget instantButton;
   public final TextButtonWidget osxButton;
   public final Logger logger;
   public final WidgetFactory factory;
   public final IntRange range;
   public final List<Actor> children;
   public final LayoutStrategy layout;
   /**
    * Starts null, so the constructor's setBoardDimension call detects a change and lays out,
    * unless the injected dimension is itself null.
    */
   public Dimension boardDimension;
   public Dimensions worldSize;
   /**
    * Holds 1, 2 or 3 as set by setMode. MainScreenAction reads it to choose between restarting and
    * undoing.
    */
   public int mode;

   /**
    * Order matters here. The buttons must exist before setMode(1), because setMode writes to
    * statusButton and modeButton. children must be complete before setBoardDimension, whose layout
    * flows those buttons into the menu.
    */
   public GameScreen(@Provided LogWriterFactory loggerFactory, @Provided AppContext context, @Provided Database database, @Provided WidgetFactory factory, @Provided Dimension boardDimension, @Provided Settings settings, @Provided AppContext appContext, @Provided EventDispatcher events, @Provided Board.BoardSize boardSize, @Provided IntRange range, @Provided LayoutStrategy layout, @Provided FlagHolder showExtra, @Provided Count count, @Provided InstallPrompt installPrompt, NavigationHost host, Dimensions worldSize, BoardScene boardModel, BoardSceneHost board) {
      this.logger = loggerFactory.getLogger(GameScreen.class);
      this.settings = settings;
      this.events = events;
      this.showExtra = showExtra;
      this.layout = layout;
      this.boardSize = boardSize;
      this.factory = factory;
      this.range = range;
      this.worldSize = worldSize;
      this.host = host;
      // Its label and active state are rewritten by every setMode call, so the label given here
      // only holds until the constructor's setMode(1).
      this.modeButton = factory.createAltTextButton(StringTable.get(9), new MainScreenAction(this, 0));
      this.installPrompt = installPrompt;
      TextButtonWidget menuButton = factory.createAltTextButton(StringTable.get(8), new MenuAction(host, 1));
      // The initial label comes from currentModeText, and setMode refreshes it on every call.
      this.statusButton = factory.createAltTextButton(this.currentModeText(), new ScreenDispatchTask(this, 6));
      TextButtonWidget toggleButton = factory.createAltTextButton(StringTable.get(10), new ModeAction(this, 10));
      // The extra button exists only when count.value is 2.
      if (count.value == 2) {
         this.extraButton = factory.createAltTextButton(StringTable.get(46), new ExtraAction(this, 8));
      } else {
         this.extraButton = null;
      }

      // Only in this app context does the screen get this button. It runs MainScreenAction kind 1,
      // which calls installPrompt.launch.
      if (appContext == AppContext.GOOGLE_INSTANT) {
         this.instantButton = factory.createAltTextButton(StringTable.get(37), new MainScreenAction(this, 1));
      } else {
         this.instantButton = null;
      }

      // Both conditions must hold. With any other context or database, osxButton stays null and
      // never enters children.
      if (context == AppContext.OSX && database == Database.FREE) {
         this.osxButton = factory.createCheckedTextButton(StringTable.get(6), new DispatchTask(this, 6));
      } else {
         this.osxButton = null;
      }

      this.board = board;
      this.boardModel = boardModel;
      this.setMode(1);
      // The order of additions is the order handed to Flow.layout and FocusLinks.alignRows. It
      // runs menu, status, then the optional toggle, extra, instant and OSX buttons, with the mode
      // button always last.
      this.children = new ArrayList<>();
      this.children.add(menuButton);
      this.children.add(this.statusButton);
      if (showExtra.enabled) {
         this.children.add(toggleButton);
      }

      if (this.extraButton != null) {
         this.children.add(this.extraButton);
      }

      if (this.instantButton != null) {
         this.children.add(this.instantButton);
      }

      if (this.osxButton != null) {
         this.children.add(this.osxButton);
      }

      this.children.add(this.modeButton);
      FocusLinks.alignRows(this.children, true);
      // boardDimension is assigned only through setBoardDimension. When the value changes, that call also
      // places the board and runs the first layout.
      this.setBoardDimension(boardDimension);
   }

   /**
    * Picks one of two StringTable entries based only on showExtra. Mode has no effect on it, so
    * setMode always restores the same text.
    */
   public final String currentModeText() {
      String text;
      if (this.showExtra.enabled) {
         text = StringTable.get(53);
      } else {
         text = StringTable.get(10);
      }

      return text;
   }

   @Override
   public String getScreenName() {
      return "Main";
   }

   @Override
   public boolean isModal() {
      return true;
   }

   @Override
   public void onShow() {
   }

   /**
    * The new world size is stored before relayoutContent, which reads worldSize for the menu width
    * and the board fit. The screen must have a parent when this runs, because the parent's size is
    * read for logging.
    */
   @Override
   public void relayout(Dimensions newWorldSize) {
      this.validate();
      this.sizeChanged();
      this.logger.debug("Updating worldsize to %s", new Object[]{newWorldSize});
      this.logger.debug("My parent size %s %s", new Object[]{this.getParent().getWidth(), this.getParent().getHeight()});
      this.logger.debug("My size %s %s", new Object[]{this.getWidth(), this.getHeight()});
      this.worldSize = newWorldSize;
      this.relayoutContent();
   }

   /**
    * Mode 1 sets StringTable entry 9 with both buttons active. Mode 2 sets entry 49 with only
    * modeButton active, and mode 3 sets entry 49 with only statusButton active. Any other non-zero
    * value changes only the mode and the status text.
    */
   public void setMode(int newMode) {
      this.mode = newMode;
      this.statusButton.setText(this.currentModeText());
      if (newMode == 0) {
         throw null;
      } else {
         // Converts to a zero-based index: 1 becomes 0, 2 becomes 1, 3 becomes 2. For example,
         // setMode(2) gives index 1, which deactivates statusButton.
         int index = newMode - 1;
         if (index != 0) {
            if (index != 1) {
               if (index == 2) {
                  this.modeButton.setText(StringTable.get(49));
                  this.modeButton.setActive(false);
                  this.statusButton.setActive(true);
               }
            } else {
               this.modeButton.setText(StringTable.get(49));
               this.statusButton.setActive(false);
               this.modeButton.setActive(true);
            }
         } else {
            this.modeButton.setText(StringTable.get(9));
            this.modeButton.setActive(true);
            this.statusButton.setActive(true);
         }

      }
   }

   /**
    * Does nothing when the value equals the current one under Objects.equals, so passing null
    * while the dimension is still null skips the layout. Otherwise the board host gets boardModel
    * again before the layout runs.
    */
   public void setBoardDimension(Dimension dimension) {
      if (!Objects.equals(dimension, this.boardDimension)) {
         this.boardDimension = dimension;
         this.board.setBoard(this.boardModel);
         this.relayoutContent();
      }
   }

   /**
    * clearChildren must run first because the strategy only appends cells. Without it, each call
    * would stack another menu and board under the old ones. The menu is flowed across the full
    * world width with the value 150.
    */
   public final void relayoutContent() {
      this.clearChildren();
      float width = this.worldSize.width;
      Table menu = Flow.layout(width, 150, this.children);
      this.layout.layout(this, this.worldSize, this.boardDimension, this.boardSize, this.range, menu, this.boardModel, this.board);
   }

   /**
    * Implementations receive this screen as parent, already cleared, and add the menu, board and
    * side actors as cells.
    */
   public interface LayoutStrategy {
      void layout(Table parent, Dimensions worldSize, Dimension dimension, Board.BoardSize boardSize, IntRange range, Table menu, BoardScene<?, ?, ?> boardScene, BoardSceneHost host);
   }

   /**
    * Sizes the board from the world size, the screen type reported by Assets, and the presence of
    * the host's overlay and scene actors.
    */
   public static final class DefaultLayoutStrategy implements LayoutStrategy {
      public final Logger logger;
      public final BoardSizeTransform boardTransform;
      public final Assets settings;

      public DefaultLayoutStrategy(LogWriterFactory loggerFactory, BoardSizeTransform boardTransform, Assets settings) {
         this.logger = loggerFactory.getLogger(GameScreen.DefaultLayoutStrategy.class);
         this.boardTransform = boardTransform;
         this.settings = settings;
      }

      @Override
      public void layout(Table parent, Dimensions worldSize, Dimension dimension, Board.BoardSize boardSize, IntRange range, Table menu, BoardScene<?, ?, ?> boardScene, BoardSceneHost host) {
         this.logger.debug("Relayout with worldsize %s", new Object[]{worldSize});
         float worldWidth = worldSize.width;
         float worldHeight = worldSize.height;
         // The board size vector adds extra rows from its y and extra columns from its x. That
         // total grid passes through boardTransform before sizing.
         GridSize extraSize = new GridSize((int) boardSize.sizeValue.y, (int) boardSize.sizeValue.x);
         GridSize gridSize = new GridSize(dimension.getNumberOfRows() + extraSize.rows, dimension.getNumberOfColumns() + extraSize.columns);
         Actor overlay = host.getOverlay();
         Actor scene = host.getScene();
         float sidePanel;
         // sidePanel is 200 on large screens and 130 otherwise. margin is 40 on desktop, otherwise
         // 50 on large screens and 30 on others.
         if (this.settings.isLargeScreen()) {
            sidePanel = 200.0F;
         } else {
            sidePanel = 130.0F;
         }

         float margin;
         if (this.settings.isDesktop()) {
            margin = 40.0F;
         } else {
            margin = this.settings.isLargeScreen() ? 50 : 30;
         }

         // reservedTop covers the 160-unit menu row plus one side panel when an overlay exists in
         // a narrow layout, or one margin otherwise. reserved then adds a side panel for a scene
         // in narrow layouts, or else another margin.
         float reservedTop;
         if (overlay != null && !Flow.isWide()) {
            reservedTop = sidePanel + 160.0F;
         } else {
            reservedTop = 160.0F + margin;
         }

         float reserved = scene != null && !Flow.isWide() ? reservedTop + sidePanel : reservedTop + margin;
         Logger log = this.logger;
         GridSize boardGrid = this.boardTransform.transform(gridSize);
         int defaultRow = GameScreen.DEFAULT_ROW;
         float availableWidth = worldSize.width;
         float availableHeight = worldSize.height - reserved;
         if (log != null) {
            log.debug("Board dimension is %s", new Object[]{boardGrid});
         }

         // Worked example: world 720x1280, large non-desktop screen, narrow layout, overlay and
         // scene both present. That gives reserved = 360 + 200 = 560 and availableHeight = 720, so
         // an 8x8 grid gets maxBoardWidth = 8 * 720 / 8 = 720.
         float maxBoardWidth = boardGrid.columns * availableHeight / boardGrid.rows;
         // Width is capped by the height fit, by the world width minus range.min on each side, and
         // by range.max. Continuing the example with range 20..700: min(700, min(720, 680)) = 680.
         // Height then follows the grid's row-to-column ratio, giving 680.
         float boardWidth = Math.min(range.max, Math.min(maxBoardWidth, availableWidth - range.min * 2));
         float boardHeight = boardGrid.rows * boardWidth / boardGrid.columns;
         if (log != null) {
            log.debug("Max board width %.2f max board height %.2f board width %.2f board height %.2f", new Object[]{maxBoardWidth, availableHeight, boardWidth, boardHeight});
         }

         Dimensions boardDimensions = new Dimensions(boardWidth, boardHeight);
         this.logger.debug("Board Size %s", new Object[]{boardDimensions});
         this.logger.debug("Parent Origin %s %s size %s %s", new Object[]{parent.getOriginX(), parent.getOriginY(), parent.getWidth(), parent.getHeight()});
         // The menu always takes the first row. expand with top pins it to the top and lets it
         // absorb spare space.
         parent.add(menu).prefWidth(worldWidth).prefHeight(160.0F).expand().top();
         parent.row();
         // The overlay, scene and board actors are zeroed and detached before being added again.
         // They may still belong to an earlier cell or to the nested board row of a previous wide
         // layout.
         if (overlay != null) {
            overlay.setSize(0.0F, 0.0F);
            overlay.remove();
         }

         if (scene != null) {
            scene.setSize(0.0F, 0.0F);
            scene.remove();
         }

         if (boardScene != null) {
            boardScene.setSize(0.0F, 0.0F);
            boardScene.remove();
         }

         // In wide layouts the board sits in one row between the side actors. The leftover width
         // is split evenly when both exist, three quarters left when only the overlay exists, and
         // three quarters right otherwise. Example: width 1280 with board 680 leaves 600, so an
         // overlay alone gets 450 and the right side gets 150.
         if (Flow.isWide()) {
            float spaceLeft = worldWidth - boardWidth;
            float leftWidth;
            float rightWidth;
            if (overlay != null && scene != null) {
               leftWidth = spaceLeft / 2.0F;
               rightWidth = leftWidth;
            } else if (overlay != null) {
               leftWidth = 3.0F * spaceLeft / 4.0F;
               rightWidth = spaceLeft / 4.0F;
            } else {
               rightWidth = 3.0F * spaceLeft / 4.0F;
               leftWidth = spaceLeft / 4.0F;
            }

            this.logger.debug("Space left %s", new Object[]{spaceLeft});
            Table boardRow = new Table();
            boardRow.add(overlay).prefWidth(leftWidth).prefHeight(boardHeight);
            boardRow.add(boardScene).prefWidth(boardWidth).prefHeight(boardHeight);
            boardRow.add(scene).prefWidth(rightWidth).prefHeight(boardHeight);
            parent.add(boardRow).prefWidth(worldWidth);
         } else {
            // In narrow layouts, the height left after the board and the 160-unit menu goes to the
            // overlay above and the scene below. A lone overlay gets at least sidePanel or two
            // thirds of that height, and a lone scene gets the same share below. Example: 1280 -
            // 680 - 160 = 440, so an overlay alone with sidePanel 200 gets 293.3 and the remaining
            // 146.7 goes below.
            float spaceLeft = worldHeight - boardHeight - 160.0F;
            float topHeight;
            if (overlay == null || scene == null) {
               if (scene == null && overlay != null) {
                  topHeight = Math.max(sidePanel, 2.0F * spaceLeft / 3.0F);
               } else if (overlay == null && scene != null) {
                  topHeight = spaceLeft - Math.max(sidePanel, 2.0F * spaceLeft / 3.0F);
               } else {
                  topHeight = spaceLeft / 2.0F;
               }
            } else {
               topHeight = spaceLeft / 2.0F;
            }

            float bottomHeight = spaceLeft - topHeight;
            if (overlay != null) {
               parent.add(overlay).prefWidth(worldWidth).prefHeight(topHeight);
               parent.row();
            }

            // Uses fixed width and height rather than preferred sizes, so the table keeps the
            // computed board size exactly.
            parent.add(boardScene).width(boardWidth).height(boardHeight);
            parent.row();
            if (scene != null) {
               parent.add(scene).prefWidth(worldWidth).prefHeight(bottomHeight);
            }
         }

      }
   }
}
