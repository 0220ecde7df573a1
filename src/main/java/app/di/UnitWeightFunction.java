/*
 * Gives every antichess piece type the same scale of 1, shared through the single INSTANCE.
 */
package app.di;

import com.rensalix.serializable.antichess.models.AntichessPieceType;

import app.board.ScaleFunction;

public final class UnitWeightFunction implements ScaleFunction<AntichessPieceType> {
  public static final UnitWeightFunction INSTANCE = new UnitWeightFunction();


  @Override
  public final float scaleOf(AntichessPieceType p) {
    return 1f;
  }
}
