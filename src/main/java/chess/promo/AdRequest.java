package chess.promo;

import pc.TranspositionTable;

public interface AdRequest {
  public void request(
    String placement, 
    String adName, 
    long delay, 
    TranspositionTable onLoaded, 
    TranspositionTable describer, 
    Runnable onGoSuspended);
}
