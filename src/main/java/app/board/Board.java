/*
 * Builds and drives one board's scene2d view. The constructor stacks its child actors in this
 * order: an input-blocking container, an optional overlay (spinner or colour overlay), the main
 * actor (a board texture image or a cell grid), the piece group, an optional front image and a
 * status bar. Most piece operations do not act at once; they return Task objects that pair a piece
 * lookup with an action supplier, so a caller can run them later in sequence. populate and
 * setDimension rebuild the piece group. sizeChanged lays out every child, recomputes the
 * projection and dispatches event 0. BoardFactory holds the shared dependencies and creates
 * boards, applying any configured initial frames.
 */
package app.board;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.serializable.tile.DimensionType;

import java.util.Objects;

import action.ActorAction;
import action.AbstractTask;
import action.RunnableTask;
import action.Task;
import pieces.PieceActor;
import app.actions.Progress;
import app.boardgame.FadeOutActionProvider;
import app.events.Event;
import app.events.EventDispatcher;
import assets.TextureAssets;
import config.BoardSpec;
import config.BoardView;
import config.OverlaySpec;
import game.catalog.Game;
import geometry.Vec2;
import handlers.LabelHandler;
import images.ImageUtils;
import indexing.CellIndexer;
import layouts.CellCenter;
import geometry.Dimensions;
import layouts.Layout;
import layouts.LayoutFactory;
import layouts.Projection;
import logging.LogWriter;
import logging.Logger;
import logging.LogWriterFactory;
import pieces.Piece;
import scale.FloatTransform;
import store.CellStore;
import text.StringUtils;
import com.badlogic.gdx.graphics.Color;
import widgets.ColorOverlay;
import widgets.Spinner;
import widgets.SpinnerFactory;

public final class Board<TYPE extends Piece>
    extends BoardScene {

  /**
   * Shared dependencies; later methods keep reading boardSpec, overlaySpec, layoutFactory and
   * progress from here.
   */
  public final BoardFactory<TYPE> context;
  /**
   * Null when a board texture is configured or the grid is disabled; setFrame does nothing in that
   * case.
   */
  public final SquareGroup grid;
  public final Group container;
  public final BoardGroup<TYPE> pieces;
  /**
   * Either the textured Image or the grid; it can be null when there is no texture and no grid.
   */
  public final Actor mainActor;
  public final Actor frontImage;
  public final Actor overlay;
  public final StatusBar statusBar;
  /**
   * Replaced by a random string on every populate; attachHandler passes the current value to each
   * LabelHandler.
   */
  public String label = "BLANK";
  /**
   * The unqualified name; qualifyTexture adds the size prefix only when the texture is loaded.
   */
  public String textureName = "";
  public final Logger log;
  /**
   * Rebuilt by updateProjection whenever the size or the dimension changes; cell bounds and the
   * viewport are read from it.
   */
  public Projection projection;
  public Dimension dimension;

  public Board(
      BoardFactory<TYPE> context,
      Dimension dimension,
      BoardFrontImage frontImage) {
    this.context = context;
    this.log = context.loggerFactory.getLogger(Board.class);
    this.dimension = dimension;
    container = new Group();
    container.setTouchable(Touchable.disabled);
    addActor(container);

    BoardSpec boardSpec = context.boardSpec;
    // Texture branch: the image must load under its qualified name, so the grid is never created
    // here.
    if (boardSpec.textureName != null) {
      this.textureName = boardSpec.textureName;
      final String textureName = qualifyTexture(this.textureName);
      Texture texture = TextureAssets.findTexture(log, context.assets, textureName, Texture.class, false);
      if (texture == null) {
        // A missing board texture fails construction instead of producing a board with no image.
        throw new RuntimeException("Texture is null. Texturename: " + textureName);
      }
      this.mainActor = new Image(texture);
      this.grid = null;
      if (boardSpec.frontTextureName != null) {
        Texture frontTexture = TextureAssets.loadTexture(log, context.assets, boardSpec.frontTextureName, Texture.class);
        this.frontImage = new BoardFrontImage(this, frontTexture, context);
      } else this.frontImage = null;
    } else {
      this.frontImage = null;
      if (boardSpec.gridEnabled) {
        this.grid = new SquareGroup(context.squareGroupDeps, this.dimension);
      } else {
        this.grid = null;
      }
      mainActor = grid;
    }

    // Overlay
    OverlaySpec overlaySpec = context.overlaySpec;
    if (overlaySpec.enabled) {
      if (overlaySpec.spinner) {
        SpinnerFactory spinnerFactory = context.spinnerFactory;
        float padding = overlaySpec.padding;
        Objects.requireNonNull(spinnerFactory);
        // Reads Spinner's static field before creating one
        Object lock = Spinner.LOCK;
        AssetManager manager = spinnerFactory.assetManagerProvider.get();
        SpinnerFactory.checkNotNull(manager, 1);
        LogWriterFactory spinnerLoggerFactory = spinnerFactory.loggerFactoryProvider.get();
        SpinnerFactory.checkNotNull(spinnerLoggerFactory, 2);
        Spinner spinner = new Spinner(manager, spinnerLoggerFactory, padding);
        // The spinner starts stopped, and update is called once so it takes that state before it
        // is shown.
        spinner.running = false;
        spinner.update();
        this.overlay = spinner;
      } else {
        this.overlay = new ColorOverlay(overlaySpec.size, Color.valueOf(overlaySpec.colorName));
      }
      // The overlay is decoration only and must not take touches meant for the board.
      overlay.setTouchable(Touchable.disabled);
      addActor(overlay);
    }
    else this.overlay = null;

    // Children are drawn in the order they were added, so pieces draw over the main actor, and the
    // front image and status bar draw over the pieces.
    if (mainActor != null) addActor(mainActor);
    BoardGroup.BoardGroupDeps<TYPE> boardGroupDeps = context.boardGroupDeps;
    Objects.requireNonNull(boardGroupDeps);
    this.pieces = new BoardGroup<>(boardGroupDeps, this.dimension);
    addActor(pieces);
    if (this.frontImage != null) addActor(this.frontImage);

    addListener(new NoopTouchListener(this));

    // Uses the current width and height; sizeChanged recomputes the projection once real bounds
    // are known.
    updateProjection();

    this.statusBar = new StatusBar(context.statusBarDeps, this.dimension);
    this.addActor(this.statusBar);
  }

  /**
   * With dimensionTexture set, the row and column counts are prefixed: 8 rows, 10 columns and
   * "wood" give "8x10wood"; otherwise the name is returned unchanged.
   */
  public final String qualifyTexture(String textureName) {
    String newName = context.boardSpec.dimensionTexture
            ? dimension.getNumberOfRows() + "x" + dimension.getNumberOfColumns() + textureName
            : textureName;
    Objects.requireNonNull(context.boardSpec);
    return newName;
  }

  /**
   * Only AbstractTask instances receive a LabelHandler built from the current label; any other
   * Task is returned untouched.
   */
  public Task attachHandler(Task task) {
    if (task instanceof AbstractTask) {
      ((AbstractTask) task).condition = new LabelHandler(this, label, 9);
    }
    return task;
  }

  /**
   * Two lookups for the same piece are built with modes 0 and 1: mode 1 is the action target, and
   * mode 0 is handed to the scale supplier along with a fixed target scale.
   */
  public Task scaleAction(int pieceId, double targetScale, float duration) {
    PieceScaleLookup scaleLookup = new PieceScaleLookup(this, pieceId, 0);
    return ActorAction.of(
        new PieceScaleLookup(this, pieceId, 1),
        new ScaleToSupplier(this, scaleLookup, () -> Double.valueOf(targetScale), duration),
        "Scale " + pieceId);
  }

  /**
   * Stores the sprite index in the flat square index at the position CellIndexer gives. If the
   * stored value already equals the new one it returns early, so the cell's texture is not
   * reloaded.
   */
  public void setFrame(Cell coordinate, int spriteCoordinate) {
    SquareGroup squareGroup = grid;
    if (squareGroup == null) return;

    int pieceId = squareGroup.squareIndex.values[CellIndexer.indexOf(coordinate, squareGroup.squareIndex.dimension)];
    if (pieceId == spriteCoordinate) return;
    squareGroup.squareIndex.values[CellIndexer.indexOf(coordinate, squareGroup.squareIndex.dimension)] = spriteCoordinate;
    ImageUtils.setTexture((Image) squareGroup.squareMap.get(coordinate), squareGroup.textureFor(coordinate));
  }

  /**
   * A null view is ignored. Otherwise every existing piece actor, cell slot and view entry is
   * cleared, then one PieceActor is made for each non-empty cell and registered both by cell and
   * by the view's piece id.
   */
  public void populate(BoardView<TYPE, Cell, Dimension> boardView) {
    if (boardView == null) return;
    // The label changes on every populate, so handlers attached before this call carry the old
    // label.
    label = StringUtils.randomString();

    BoardGroup<TYPE> pieceGroup = pieces;
    pieceGroup.clear();
    CellStore cellMap = pieceGroup.cellMap;
    // Empties each slot in place, so the same CellStore instance stays in use.
    for (int index = 0; index < cellMap.dimension.getSize(); index++) cellMap.cells.set(index, null);
    pieceGroup.views.clear();
    for (Cell cell : pieceGroup.dimension) {
      if (!boardView.isEmpty(cell)) {
        TYPE piece = boardView.pieceAt(cell);
        final PieceActor actor = new PieceActor(pieceGroup.deps.viewFactory, piece);
        pieceGroup.cellMap.put(cell, actor);
        actor.setTouchable(Touchable.disabled);
        int index = boardView.pieceIdAt(cell);
        pieceGroup.views.put(index, actor);
        pieceGroup.addActor(actor);
      }
    }
    // Runs after all actors are added, so each piece is positioned in a single pass.
    pieceGroup.placeAll();
  }

  public final void updateProjection() {
    final float width = getWidth();
    final float height = getHeight();
    Dimensions size = new Dimensions(width, height);
    this.projection = context.layoutFactory.create(this.dimension, context.size.sizeValue, size);
  }

  /**
   * Returns a task; nothing is dimmed until that task runs.
   */
  @Override
  public Task dimPiece(int pieceId) {
    return ActorAction.of(
        new PieceLookup(this, pieceId, 1),
        new DimmingActionSupplier(this),
        "Dimming " + pieceId);
  }

  /**
   * The coordinate must be a Cell; any other Coordinate type fails the cast.
   */
  @Override
  public Task newPiece(int pieceId, Piece pieceType, Coordinate coordinate) {
    return new RunnableTask(
        new PieceSpawner(this, (Cell) coordinate, pieceType, pieceId),
        "New piece for type " + pieceType + " pieceId " + pieceId);
  }

  @Override
  public Task setPieceType(int pieceId, Piece pieceType) {
    return new RunnableTask(new TextureLoadTask(this, pieceId, pieceType),
        "Set piece type for piece " + pieceId + " to type " + pieceType);
  }

  @Override
  public Task movePiece(int pieceId, Coordinate coordinate) {
    // The target is normalized through the cell mapper, while the task description keeps the cell
    // as it was passed in.
    final Cell cell = (Cell) coordinate;
    final Cell target = context.cellMapper.normalize(cell);
    PieceLookup pieceLookup = new PieceLookup(this, pieceId, 0);
    return ActorAction.of(pieceLookup, new MoveActionSupplier(this, pieceLookup, target, 0.2f, 0.1f), "Moving " + pieceId + " to " + cell);
  }

  @Override
  public Task removePiece(int pieceId) {
    // Unlike the other piece tasks, this one uses the ActorAction constructor directly with its
    // boolean flag set to true.
    return new ActorAction(new PieceByIdSupplier(this, pieceId), new FadeOutActionProvider(this, 1), "Removing " + pieceId, true);
  }

  @Override
  public float getOffsetX() {
    return this.getX() + 20;
  }

  @Override
  public float getOverlayPadding() {
    // Without an overlay there is no padding, even if the spec sets one.
    return overlay != null ? this.context.overlaySpec.padding : 0;
  }

  @Override
  public float getMargin() {
    return context.progress.getProgress();
  }

  @Override
  public void sizeChanged() {
    ((LogWriter) log).write("Size changed %s %s", new Object[] {getWidth(), getHeight()});
    // Only a size of exactly 0 by 0 is skipped; 0 by 100 is laid out.
    if (getWidth() == 0 && getHeight() == 0) {
      ((LogWriter) log).write("Ignore size changed 0, 0", new Object[0]);
      return;
    }
    container.setBounds(0, 0, getWidth(), getHeight());
    pieces.setBounds(0, 0, getWidth(), getHeight());
    if (mainActor != null) mainActor.setBounds(0, 0, getWidth(), getHeight());
    if (statusBar != null) statusBar.setBounds(0, 0, getWidth(), getHeight());
    if (frontImage != null) frontImage.setBounds(0, 0, getWidth(), getHeight());
    // The overlay extends past every edge by the padding: with padding 10, a 400 by 300 board
    // gives bounds (-10, -10, 420, 320).
    if (overlay != null) {
      int padding = context.overlaySpec.padding;
      overlay.setBounds(-padding, -padding, getWidth() + (padding * 2), getHeight() + (padding * 2));
    }
    // The projection has to follow the new bounds before the superclass and event listeners react
    // to the resize.
    updateProjection();

    super.sizeChanged();

    // Dispatched last, so listeners see the finished layout and projection.
    app.events.GameEvents.dispatch(0, this.context.events);
  }

  public Dimensions getViewport() {
    // Assumes the layout factory produced a Layout; any other Projection fails this cast.
    return ((Layout) projection).viewport;
  }

  @Override
  public void setLabel(String textureName) {
    this.textureName = textureName;
    if (context.boardSpec.gridEnabled) {
      SquareGroup squareGroup = grid;
      if (squareGroup.prefix.equals(textureName)) return;
      squareGroup.prefix = textureName;
      for (Cell cell : squareGroup.dimension) {
        ImageUtils.setTexture((Image) squareGroup.squareMap.get(cell), squareGroup.textureFor(cell));
      }
    } else {
      final String textureNameQualified = qualifyTexture(textureName);
      Texture texture = TextureAssets.loadTexture(log, context.assets, textureNameQualified, Texture.class);
      final Actor imageActor = this.context.boardSpec.frontTextureName != null
          ? frontImage : mainActor;
      ImageUtils.setTexture((Image) imageActor, texture);
    }
  }

  public CellCenter cellBounds(final Cell cell) {
    return ((Layout) projection).boundsOf(cell);
  }

  public CellCenter coordinateBounds(Coordinate coordinates) {
    return cellBounds((Cell) coordinates);
  }

  @Override
  public void onReset() {
    // A reset re-runs the full layout pass, including the size event.
    sizeChanged();
  }

  @Override
  public void setDimension(DimensionType dimension) {
    // Order matters here: the label is reloaded first because a dimension texture name depends on
    // the row and column counts; then the projection, the grid and the piece group are rebuilt for
    // the new size.
    Dimension dim = (Dimension) dimension;
    // An unchanged size returns early when the update mode is UPDATE_ON_CHANGE.
    if (Objects.equals(dim, this.dimension) && this.context.updateMode == Game.UPDATE_ON_CHANGE)
      return;
    this.dimension = dim;
    if (this.context.boardSpec.dimensionTexture) setLabel(textureName);
    updateProjection();
    if (grid != null) grid.setDimension(dim);
    BoardGroup<TYPE> pieceGroup = pieces;
    // All piece actors are dropped and a new CellStore is made for the new size, so pieces only
    // reappear after the next populate.
    pieceGroup.views.clear();
    pieceGroup.clearChildren();
    pieceGroup.dimension = dim;
    pieceGroup.cellMap = new CellStore(dim);
    pieceGroup.computeLayout();
    pieceGroup.placeAll();
    if (statusBar != null) statusBar.setDimension(dim);
    // Frames are reapplied from the board spec, as BoardFactory.create does for a new board.
    if (context.boardSpec.frames != null) {
      for (Cell cell : dim) {
        setFrame(cell, context.boardSpec.frames.valueAt(cell, dim));
      }
    }
  }

  /**
   * Wraps the configured size in a Vec2 so updateProjection can pass it straight to the layout
   * factory.
   */
  public static final class BoardSize {
    public final Vec2 sizeValue;

    public BoardSize(float x, float y) {
      this.sizeValue = new Vec2(x, y);
    }
  }

  /**
   * Holds the dependencies every board needs; a Board keeps a reference to its factory as its
   * context.
   */
  public static class BoardFactory<TYPE extends Piece>
      implements BoardScene.BoardSceneFactory {
    public final LogWriterFactory loggerFactory;
    public final BoardGroup.BoardGroupDeps<TYPE> boardGroupDeps;
    public final CellMapper cellMapper;
    public final FloatTransform durationScale;
    public final AssetManager assets;
    public final BoardSpec boardSpec;
    public final BoardSize size;
    public final SquareGroup.SquareGroupDeps squareGroupDeps;
    public final PieceFactory<TYPE> pieceFactory;
    public final OverlaySpec overlaySpec;
    public final StatusBar.Deps statusBarDeps;
    public final EventDispatcher<Event> events;
    public final SpinnerFactory spinnerFactory;
    public final Progress progress;
    public final LayoutFactory layoutFactory;
    public final Game updateMode;

    public BoardFactory(LogWriterFactory loggerFactory,
                 BoardGroup.BoardGroupDeps<TYPE> boardGroupDeps,
                 CellMapper cellMapper,
                 FloatTransform durationScale,
                 AssetManager assets,
                 BoardSpec boardSpec,
                 BoardSize boardSize,
                 SquareGroup.SquareGroupDeps squareGroupDeps,
                 PieceFactory<TYPE> pieceFactory,
                 OverlaySpec overlaySpec,
                 StatusBar.Deps statusBarDeps,
                 EventDispatcher<Event> events,
                 SpinnerFactory spinnerFactory,
                 Progress progress,
                 LayoutFactory layoutFactory,
                 Game updateMode) {
      this.loggerFactory = loggerFactory;
      this.boardGroupDeps = boardGroupDeps;
      this.cellMapper = cellMapper;
      this.durationScale = durationScale;
      this.assets = assets;
      this.boardSpec = boardSpec;
      this.size = boardSize;
      this.squareGroupDeps = squareGroupDeps;
      this.pieceFactory = pieceFactory;
      this.overlaySpec = overlaySpec;
      this.statusBarDeps = statusBarDeps;
      this.events = events;
      this.spinnerFactory = spinnerFactory;
      this.progress = progress;
      this.layoutFactory = layoutFactory;
      this.updateMode = updateMode;
    }

    @Override
    public BoardScene create(DimensionType dimensionType) {
      // Boards made here never get a front image passed in; the constructor builds one from the
      // spec when a front texture is configured.
      Dimension dimension = (Dimension) dimensionType;
      Board<TYPE> board = new Board<>(this, dimension, null);
      SquareFrames frames = boardSpec.frames;
      if (frames != null) {
        // Sets each cell's initial frame, only when frames are configured.
        for (Cell c : dimension) board.setFrame(c, frames.valueAt(c, dimension));
      }
      return board;
    }
  }

  /** The board's look as the board and review screens are given it; they read no member of it yet. */
  public static class Style {
  }
}
