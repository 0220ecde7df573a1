/*
 * Describes one slot operation. The loading flag tells which of onSaved and onLoaded belongs to
 * it, and data carries the game for a save.
 */
package saves;

import app.callback.Callback;

/**
 * One save or load through the slot screen: the game to save, what runs once it is saved, what
 * receives a loaded game, and which of the two it is.
 */
public final class SaveSlot {
  public final SaveData data;
  public final Runnable onSaved;
  public final Callback<SaveData> onLoaded;
  public final boolean loading;

  public SaveSlot(SaveData data, Runnable onSaved, Callback<SaveData> onLoaded, boolean loading) {
    this.data = data;
    this.onSaved = onSaved;
    this.onLoaded = onLoaded;
    this.loading = loading;
  }
}
