/*
 * Maps letters to antichess piece types: uppercase letters give white pieces and lowercase letters
 * give black pieces. Any other character, including '.', has no entry, so InitialBoardSetup leaves
 * that cell empty. The filled map is passed to CharMap together with 6.
 */
package app.di;

import com.rensalix.serializable.antichess.models.AntichessPieceType;

import app.charmap.CharMap;
import java.util.HashMap;

public final class PieceCharMap extends CharMap {

  public PieceCharMap() {
    super(createMap(), 6);
  }

  private static HashMap<Character, AntichessPieceType> createMap() {
    HashMap<Character, AntichessPieceType> map = new HashMap<>(16);
    map.put('K', AntichessPieceType.WHITE_KING);
    map.put('B', AntichessPieceType.WHITE_BISHOP);
    map.put('N', AntichessPieceType.WHITE_KNIGHT);
    map.put('Q', AntichessPieceType.WHITE_QUEEN);
    map.put('R', AntichessPieceType.WHITE_ROOK);
    map.put('P', AntichessPieceType.WHITE_PAWN);

    map.put('k', AntichessPieceType.BLACK_KING);
    map.put('b', AntichessPieceType.BLACK_BISHOP);
    map.put('n', AntichessPieceType.BLACK_KNIGHT);
    map.put('q', AntichessPieceType.BLACK_QUEEN);
    map.put('r', AntichessPieceType.BLACK_ROOK);
    map.put('p', AntichessPieceType.BLACK_PAWN);
    return map;
  }
}
