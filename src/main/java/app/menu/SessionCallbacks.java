/*
 * Callbacks a session offers for purchases, unlock checks, score and persistence.
 */
package app.menu;

public interface SessionCallbacks {
  boolean tryPurchase(String model, int power);

  boolean isUnlocked(String powerName);

  int getScore();

  void load();

  void save();

  void reset();
}
