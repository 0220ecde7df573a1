/*
 * A one-constant enum, so code that reads it can only ever get L1.
 */
package profile;

/**
 * The player's level on the profile page; a new player starts at L1.
 */
public enum Difficulty {
  L1
}
