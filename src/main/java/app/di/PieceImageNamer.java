/*
 * Builds an image file name for a piece type. The enum constant's UPPER_UNDERSCORE name is
 * converted to UpperCamel (SOME_PIECE becomes SomePiece) and passed to StringBuilderHelpers.finish
 * with basePath and ".png".
 */
package app.di;

import com.google.common.base.CaseFormat;
import com.rensalix.serializable.antichess.models.AntichessPieceType;

import app.image.ImageNamer;

/**
 * Builds piece image names from the piece type's name.
 */
public final class PieceImageNamer implements ImageNamer<AntichessPieceType> {

  /**
   * Starts empty and is read on every nameOf call, so setBasePath affects only names made
   * afterwards.
   */
  public String basePath = "";

  @Override
  public void setBasePath(String basePath) {
    this.basePath = basePath;
  }

  @Override
  public String nameOf(AntichessPieceType type) {
    StringBuilder builder = new StringBuilder();
    return app.util.StringBuilderHelpers.finish(
        builder.append(CaseFormat.UPPER_UNDERSCORE.to(CaseFormat.UPPER_CAMEL, type.toString())), basePath, ".png");
  }
}
