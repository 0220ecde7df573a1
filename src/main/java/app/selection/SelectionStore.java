/*
 * Keeps no state of its own: save hands the suffix straight to the shared image namer's
 * setBasePath.
 */
package app.selection;

import app.image.ImageNamer;

/**
 * The piece set last chosen (its file-name suffix), handed to the piece namer that the board draws
 * its pieces with.
 */
public class SelectionStore {
  public final ImageNamer<?> pieceNames;

  public SelectionStore(ImageNamer<?> pieceNames) {
    this.pieceNames = pieceNames;
  }

  public void save(String suffix) {
    pieceNames.setBasePath(suffix);
  }
}
