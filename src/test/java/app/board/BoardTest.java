/*
 * Builds a real Board through its factory inside a headless libGDX application whose GL calls all
 * go to a dynamic proxy, then checks pixel positions and animation timing. startGdx, stopGdx and
 * board are public and static so other test classes reuse this setup.
 */
package app.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Align;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import action.Task;
import app.events.ExecutorEventDispatcher;
import app.observable.Observable;
import app.scene.BaseScene;
import changes.BoardDiff;
import moves.MoveOutcome;
import pieces.PiecePosition;
import app.actions.NullProgress;
import config.BoardSpec;
import config.BoardView;
import config.OverlaySpec;
import game.catalog.Game;
import layouts.LayoutFactory;
import logging.LogConfig;
import logging.LogWriterFactory;
import pieces.Piece;
import pieces.PieceActor;

/**
 * The board view built as Board.BoardFactory builds it: pieces are placed on their cells, and a
 * move's tasks animate them.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardTest {
  /**
   * Shared across test classes; stopGdx exits it, and a later startGdx overwrites it.
   */
  public static HeadlessApplication app;

  enum P implements Piece {
    /**
     * getId returns the ordinal, so WhiteKnight is 0 and BlackPawn is 1.
     */
    WhiteKnight, BlackPawn;

    @Override
    public int getId() {
      return ordinal();
    }
  }

  @BeforeClass
  public static void startGdx() {
    app = new HeadlessApplication(new ApplicationAdapter() {});
    // This proxy answers every GL20 method. Int buffers passed in get 1 written at index 0, so
    // generated handles and status queries read 1. Int results are 1, booleans true, floats 0,
    // strings empty and anything else null, which lets textures and shaders be created with no
    // GPU.
    Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(),
        new Class<?>[] {GL20.class}, (proxy, method, args) -> {
          if (args != null) for (Object a : args) if (a instanceof IntBuffer) ((IntBuffer) a).put(0, 1);
          Class<?> r = method.getReturnType();
          return r == int.class ? 1 : r == boolean.class ? true : r == float.class ? 0f
              : r == String.class ? "" : null;
        });
  }

  @AfterClass
  public static void stopGdx() {
    app.exit();
  }

  public static Board<P> board() {
    LogWriterFactory logs = new LogWriterFactory(new LogConfig());
    // Asset names resolve to local files under src/main/assets, so the tests must run from the
    // project root.
    AssetManager assets = new AssetManager(name -> Gdx.files.local("src/main/assets/" + name));
    LayoutFactory layouts = new LayoutFactory();
    Board.BoardSize size = new Board.BoardSize(1, 1);
    ExecutorEventDispatcher events = new ExecutorEventDispatcher(Runnable::run);
    Board.BoardFactory<P> factory = new Board.BoardFactory<>(logs,
        new BoardGroup.BoardGroupDeps<>(new PieceActor.Factory<>(logs, assets, p -> p + ".png"),
            c -> c, size, p -> 1f, layouts),
        c -> c, f -> f, assets, new BoardSpec(null, null, true, false, null), size,
        new SquareGroup.SquareGroupDeps(logs, assets, size, layouts, events), null,
        new OverlaySpec(false, false, 0, 0, null), new StatusBar.Deps(logs, assets, size, layouts, events),
        events, null, new NullProgress(), layouts, Game.UPDATE_ON_CHANGE);
    // An 8 by 8 board sized to 800 pixels gives 100-pixel squares, which every position checked
    // below relies on.
    Board<P> board = (Board<P>) factory.create(Dimension.of(8, 8));
    board.setSize(800, 800);
    return board;
  }

  /** A knight on b1 (id 1), a pawn on c3 (id 2). */
  static final BoardView<P, Cell, Dimension> POSITION = new BoardView<P, Cell, Dimension>() {
    public boolean isEmpty(Cell c) {
      return pieceAt(c) == null;
    }

    public P pieceAt(Cell c) {
      return c.equals(Cell.of(0, 1)) ? P.WhiteKnight : c.equals(Cell.of(2, 2)) ? P.BlackPawn : null;
    }

    // Returns 2 for every cell other than (0, 1), so the id is only meaningful where pieceAt finds
    // a piece.
    public int pieceIdAt(Cell c) {
      return c.equals(Cell.of(0, 1)) ? 1 : 2;
    }
  };

  @Test
  public void piecesStandOnTheirSquaresAndAMoveIsAnimated() {
    Board<P> board = board();
    board.populate(POSITION);
    assertEquals(64, board.grid.getChildren().size);
    assertEquals(2, board.pieces.getChildren().size);
    PieceActor<P> knight = board.pieces.views.get(1);
    assertEquals(P.WhiteKnight, knight.piece);
    // The knight's cell, row 0 and column 1, centres at x = 1 * 100 + 50 = 150 and y = 0 * 100 +
    // 50 = 50.
    assertEquals(150f, knight.getX(Align.center), 0.01f);
    assertEquals(50f, knight.getY(Align.center), 0.01f);
    assertEquals(100f, knight.getWidth(), 0.01f);
    // The same size again (each refresh sends it) keeps the pieces where they stand.
    board.setDimension(Dimension.of(8, 8));
    assertEquals(2, board.pieces.getChildren().size);
    assertEquals(knight, board.pieces.views.get(1));

    // Knight takes the pawn, as the rules report it: the pawn (id 2) leaves, the knight moves to
    // c3. The scene fades the pawn out while the knight slides.
    Observable<BoardScene<P, Cell, Dimension>> holder = new Observable<>();
    holder.setValue(board);
    BaseScene<P> scene = new BaseScene<>(holder, new LogWriterFactory(new LogConfig()), null, null, null);
    PieceActor<P> pawn = board.pieces.views.get(2);
    // The diff's second list moves id 1 to (2, 2) and its third removes id 2; the first and last
    // lists are empty.
    scene.onMoveMade(new MoveOutcome(new BoardDiff<P>(List.of(),
        List.of(new PiecePosition<>(Cell.of(2, 2), P.WhiteKnight, 1)), List.of(2), List.of())));
    board.act(0.1f);
    assertTrue(pawn.getColor().a < 1f);
    // Ten more steps of 0.1 s, 1.1 s in all, are enough for the fade and the slide to end, and the
    // pawn is then detached.
    for (int i = 0; i < 10; i++) board.act(0.1f);
    assertNull(pawn.getParent());
    // The knight now centres on (2, 2): 2 * 100 + 50 = 250 on both axes.
    assertEquals(250f, knight.getX(Align.center), 0.01f);
    assertEquals(250f, knight.getY(Align.center), 0.01f);
  }

  @Test
  public void tasksMadeBeforeTheBoardIsRepopulatedDoNotRun() {
    Board<P> board = board();
    board.populate(POSITION);
    // The move task is made and given its handler against the first population, before the board
    // is filled again.
    Task stale = board.attachHandler(board.movePiece(1, Cell.of(4, 4)));
    boolean[] completed = {false};
    stale.addListener(() -> completed[0] = true);
    board.populate(POSITION);
    // The knight view is fetched after repopulating, so it is the one currently on the board.
    PieceActor<P> knight = board.pieces.views.get(1);
    stale.start();
    // Skipped, it still completes, so a chain or group waiting on it goes on.
    assertTrue(completed[0]);
    for (int i = 0; i < 5; i++) board.act(0.1f);
    assertFalse(knight.hasActions());
    // The knight never left (0, 1), so its centre x stays at 150.
    assertEquals(150f, knight.getX(Align.center), 0.01f);
  }
}
