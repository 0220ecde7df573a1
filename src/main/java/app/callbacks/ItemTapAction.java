/*
 * Answers a piece-choice popup when run: it leaves the popup's screen through the dialog's host,
 * then passes the piece to the request.
 */
package app.callbacks;

import app.choice.ChoiceRequest;
import app.menu.PopupDialog;
import pieces.Piece;

/**
 * A tap on one of the choice popup's pieces: the popup closes and the piece is the answer. The
 * kind names the popup's item (2: a piece).
 */
public final class ItemTapAction implements Runnable {
  public final ChoiceRequest request;
  public final Piece piece;
  public final PopupDialog dialog;
  public final int kind;

  public ItemTapAction(ChoiceRequest request, Piece piece, PopupDialog dialog, int kind) {
    this.request = request;
    this.piece = piece;
    this.dialog = dialog;
    this.kind = kind;
  }

  @Override
  public void run() {
    // The popup is left before choose runs, so the answer is handled after the popup has gone.
    dialog.host.goBack();
    request.choose(piece);
  }
}
