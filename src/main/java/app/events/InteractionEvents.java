package android.support.v4.media;

/** String helpers: {@code e(s, i)} is s followed by i. Also the coded InteractionEvent helper. */
public final class a_2 {
  public static String e(String s, int i) {
    return s + i;
  }

  /** Dispatches the InteractionEvent of code n on the bus. */
  @SuppressWarnings("unchecked")
  public static void f(int n, app.events.EventDispatcher bus) {
    bus.dispatch(new app.events.InteractionEvent(n));
  }
}
