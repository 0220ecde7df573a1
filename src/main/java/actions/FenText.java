/*
 * Source of the board position's notation text, along with its mode.
 */
package actions;

/**
 * The notation of the position on the board, for copying: mode 1 has none, mode 2 is FEN, any
 * other mode SFEN.
 */
public interface FenText {
  int mode();

  String text();
}
