/*
 * A plain enum with no behaviour; the code that switches on it decides what each mode does.
 */
package launcher;

/**
 * The play mode of this build: against the computer, or two players on one device.
 */
public enum PlayMode {
  ONE_PLAYER, TWO_PLAYER
}
