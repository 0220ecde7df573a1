/*
 * Delivers an AI player's finished move to the task provider when run. Only kind 4 is handled, and
 * any other kind throws IllegalArgumentException naming that kind.
 */
package tasks;

import app.player.AiPlayer;
import com.rensalix.serializable.move.PieceMove;

/** A call handed to another executor, selected by kind. */
public final class DeferredCall implements Runnable {
  public final Object owner;
  public final Object argument;
  public final Object value;
  public final int kind;

  public DeferredCall(Object owner, Object argument, Object value, int kind) {
    this.owner = owner;
    this.argument = argument;
    this.value = value;
    this.kind = kind;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void run() {
    switch (kind) {
      case 4: {
        // The computer's move goes to the game it was asked for, under the player's name.
        AiPlayer<PieceMove> player = (AiPlayer<PieceMove>) owner;
        // The provider is read at run time. argument must be a String and value a PieceMove, or
        // the casts throw ClassCastException.
        player.taskProvider.get().sendMove((String) argument, player.name, (PieceMove) value);
        return;
      }
      default:
        throw new IllegalArgumentException("kind " + kind);
    }
  }
}
