/*
 * Declares one method for requesting an ad by placement and name, with callbacks.
 */
package chess.promo;

public interface AdRequest {
  public void request(
    String placement, 
    String adName, 
    long delay, 
    AdCallback onLoaded, 
    AdCallback describer, 
    Runnable onGoSuspended);
}
