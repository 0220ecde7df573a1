package android.support.v4.media;

/** String helpers: {@code e(s, i)} is s followed by i. */
public final class a_2 {
  public static String e(String s, int i) {
    return s + i;
  }
}
