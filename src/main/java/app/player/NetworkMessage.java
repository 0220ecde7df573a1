/*
 * Value holder for one outgoing turn; the constructor stores each field as given and checks none
 * of them, so any reference may be null.
 */
package app.player;

/**
 * A turn sent to the other player of an online match: the match, who sends it and to whom, the
 * encoded game, its place in the match and free-form metadata.
 */
public final class NetworkMessage {
  public final String matchId;
  public final String senderId;
  public final String recipientId;
  /**
   * The caller's array itself is kept, not a copy, so changing it afterwards changes this message
   * too.
   */
  public final byte[] payload;
  public final int sequence;
  public final String metadata;

  public NetworkMessage(String matchId, String senderId, String recipientId, byte[] payload, int sequence, String metadata) {
    this.matchId = matchId;
    this.senderId = senderId;
    this.recipientId = recipientId;
    this.payload = payload;
    this.sequence = sequence;
    this.metadata = metadata;
  }
}
