package android.support.v4.media;

/** StringBuilder helpers: {@code c(s)} starts a builder, {@code b(sb, a, b)} appends two parts and ends it. */
public final class b_2 {
  public static StringBuilder c(String s) {
    return new StringBuilder(s);
  }

  public static String b(StringBuilder sb, String a, String b) {
    return sb.append(a).append(b).toString();
  }
}
