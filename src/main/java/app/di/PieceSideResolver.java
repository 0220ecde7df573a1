/*
 * Reads a piece's side by casting the piece to AntichessPieceType, so any other Piece throws
 * ClassCastException.
 */
package app.di;

import com.rensalix.serializable.antichess.models.AntichessPieceType;
import com.rensalix.serializable.side.GameSide;

import pieces.Piece;
import pieces.SideResolver;

public class PieceSideResolver implements SideResolver<Piece> {
  @Override
  public GameSide sideOf(Piece piece) {
    return ((AntichessPieceType)piece).getSide();
  }
}
