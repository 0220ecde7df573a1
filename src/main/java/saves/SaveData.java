/*
 * Immutable holder for a saved game's name, its raw bytes and an extra object of any type.
 */
package saves;

/**
 * A saved game: its name (the notation of the position) and its bytes.
 */
public final class SaveData {
  public final String name;
  public final byte[] bytes;
  public final Object extra;

  public SaveData(String name, byte[] bytes, Object extra) {
    this.name = name;
    this.bytes = bytes;
    this.extra = extra;
  }
}
