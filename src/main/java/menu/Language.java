/*
 * An immutable description of the offered languages: a list of entries, each with a code, an
 * integer value and the set of marks it shows.
 */
package menu;

import com.google.common.collect.ImmutableList;
import java.util.Set;

/**
 * The languages the game offers, each by its code, with the marks shown in that language.
 */
public class Language {

  /** A mark a language shows on the board. */
  public enum Mark {
    CHECK, CAPTURED, NO_MOVE
  }

  /** One language: its code ("" for the default), a number, and its marks. */
  public static final class Entry {
    public final String code;
    public final int value;
    /**
     * The constructor stores the set as given, so a caller that changes the set later changes the
     * entry.
     */
    public final Set<Mark> marks;

    public Entry(String code, int value, Set<Mark> marks) {
      this.code = code;
      this.value = value;
      this.marks = marks;
    }
  }

  public final ImmutableList<Entry> entries;

  public Language(ImmutableList<Entry> entries) {
    this.entries = entries;
  }
}
