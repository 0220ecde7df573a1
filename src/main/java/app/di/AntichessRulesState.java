/*
 * Position contract for antichess rules that adds a typed copy and a piece list to Position and
 * AntichessGame.
 */
package app.di;

import com.rensalix.serializable.antichess.models.AntichessPieceMove;
import com.rensalix.serializable.antichess.models.AntichessPieceType;

import java.util.List;

import engine.Position;

public interface AntichessRulesState extends Position, AntichessGame {

  AntichessRulesState copy();

  List<AntichessPieceType> getPieces();
}
