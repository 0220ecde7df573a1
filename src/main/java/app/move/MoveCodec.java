/*
 * Groups the MoveEncoder interface, which declares no members.
 */
package app.move;

/**
 * Named by the game provider for its MoveEncoder; nothing reads a member of either yet.
 */
public final class MoveCodec {

  public interface MoveEncoder {
  }

}
