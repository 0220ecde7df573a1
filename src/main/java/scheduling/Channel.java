/*
 * enabled is a mutable field on the shared enum constants, so a change to it is seen everywhere.
 */
package scheduling;

/**
 * The two leaderboard channels the menus open (DispatchTask kinds 7 and 9); DispatchTask kind 1
 * refreshes the enabled ones.
 */
public enum Channel {
  PRIMARY,
  SECONDARY;

  public boolean enabled = true;
}
