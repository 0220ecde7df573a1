/*
 * An enum whose first two constants are board update modes and whose rest are game titles.
 * GameConfig derives bundle keys and short names from the lower-cased constant names.
 */
package game.catalog;

/**
 * One name for two sets of values that the code reads from it: when a board rebuilds for a
 * dimension (only on a change, or on every request), and the catalog's game titles (GameCatalog).
 */
public enum Game {
  UPDATE_ON_CHANGE,
  UPDATE_ALWAYS,
  CHESS, GOMOKU, CHECKERS, REVERSI, ANTICHESS, BUBBLE, CATCH_PHRASE, CHINESE_CHESS, CONNECT_FOUR,
  FOUR, FREECELL, FRUIT, GAME_2048, GO, JANGGI, LINES, MAKRUK, MINESWEEPER, MYSTERY_CHINESE_CHESS,
  OUK_CHAKTRANG, SHOGI, SITTUYIN, SOLITAIRE, SUDOKU, TIC_TAC_TOE, UXO
}
