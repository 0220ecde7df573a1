/*
 * Checks that refreshing a PieceTypeSource fills an 8 × 8 board with its starting pieces, tells
 * each registered listener once, and maps piece ids to image file names.
 */
package app.di;

import static org.junit.Assert.assertEquals;

import com.rensalix.serializable.antichess.models.AntichessPieceType;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class PieceTypeSourceTest {
  @Test
  public void refreshSetsUpTheStartAndTellsTheListeners() {
    PieceTypeSource source = new PieceTypeSource(null, AntichessRules.BOARD_DIMENSION,
        new PieceImageNamer(), new InitialBoardSetup());
    AtomicInteger told = new AtomicInteger();
    // Each notification increments the counter, so its final value is the number of times the
    // listeners were called.
    source.listeners.add(told::incrementAndGet);

    source.refreshBoard();

    assertEquals(1, told.get());
    assertEquals(6, source.getPieceIds(GameSide.FIRST).size());
    assertEquals(8, source.getMaxPieces());
    int pieces = 0;
    // All 64 cells are scanned, and 32 occupied cells are expected after one refresh.
    for (int row = 0; row < 8; row++) {
      for (int column = 0; column < 8; column++) {
        if (source.board.getPiece(Cell.of(row, column)) != null) {
          pieces++;
        }
      }
    }
    assertEquals(32, pieces);
    assertEquals("WhiteKing.png", source.getPieceName(AntichessPieceType.WHITE_KING.getId()));
  }
}
