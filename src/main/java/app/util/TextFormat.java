package app.util;

public final class TextFormat {
  public static String concat(String first, String second, String third) {
    return first + second + third;
  }
}
