/*
 * create returns a new Holder whose value starts at 1 on every call.
 */
package app.game;

public class HistoryFactory {
  public Holder create() {
    Holder holder = new Holder();
    holder.value = 1;
    return holder;
  }
  
  public static final class Holder {
    public int value;
  }
}
