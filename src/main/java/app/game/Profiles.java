package app.game;

import java.util.ArrayList;
import java.util.List;

public class Profiles {
  /** A root move and the line found for it; moves.get(0) is the root move. Best score first. */
  public static class Entry implements Comparable<Entry> {
    public int score;
    public int base;
    public final List<Integer> moves = new ArrayList<>();

    public Entry(int move) {
      moves.add(move);
    }

    @Override
    public int compareTo(Entry other) {
      return Integer.compare(other.score, score);
    }
  }
}
