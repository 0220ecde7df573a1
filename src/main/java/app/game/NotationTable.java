/*
 * Turns a compact move notation string into per-mode tables of board offsets, using two static
 * letter tables that map each piece letter to base (x, y) steps. Transitions.parse scans the
 * string left to right: lowercase letters set up mode, flag and direction state, and each piece
 * letter then writes the eight symmetric images of its steps into one of three map pairs. Mode,
 * direction and flag state are cleared after every piece letter, while the n switch and the value
 * written carry over to later letters. TransitionMap stores parsed Transitions under integer keys.
 */
package app.game;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.common.base.Predicate;
import text.TextUtils;

public class NotationTable {
    /**
     * Letters looked up only when absent from secondaryTable; a letter may list several steps, as
     * K does.
     */
    public static final Map<Character, List<Point>> primaryTable = new HashMap<>();
    /**
     * Checked first in parse, and any letter found here writes to secondMaps unless a flag letter
     * came before it.
     */
    public static final Map<Character, List<Point>> secondaryTable = new HashMap<>();

    static {
        NotationTable.primaryTable.put('A', Arrays.asList(new Point(2, 2)));
        NotationTable.primaryTable.put('C', Arrays.asList(new Point(3, 1)));
        NotationTable.primaryTable.put('D', Arrays.asList(new Point(2, 0)));
        NotationTable.primaryTable.put('F', Arrays.asList(new Point(1, 1)));
        NotationTable.primaryTable.put('G', Arrays.asList(new Point(3, 3)));
        NotationTable.primaryTable.put('H', Arrays.asList(new Point(3, 0)));
        NotationTable.primaryTable.put('J', Arrays.asList(new Point(3, 2)));
        NotationTable.primaryTable.put('K', Arrays.asList(new Point(1, 0), new Point(1, 1)));
        NotationTable.primaryTable.put('L', Arrays.asList(new Point(3, 1)));
        NotationTable.primaryTable.put('N', Arrays.asList(new Point(2, 1)));
        NotationTable.primaryTable.put('W', Arrays.asList(new Point(1, 0)));
        NotationTable.primaryTable.put('Z', Arrays.asList(new Point(3, 2)));
        NotationTable.secondaryTable.put('B', Arrays.asList(new Point(1, 1)));
        NotationTable.secondaryTable.put('Q', Arrays.asList(new Point(1, 0), new Point(1, 1)));
        NotationTable.secondaryTable.put('R', Arrays.asList(new Point(1, 0)));
    }

    /**
     * Holds three groups of maps, each with index 0 filled by m and index 1 by c. The key is an
     * encoded offset and the value is the number in force when the offset was written.
     */
    public static class Transitions {
        public Map<Integer, Integer>[] defaultMaps;
        public Map<Integer, Integer>[] secondMaps;
        public Map<Integer, Integer>[] flaggedMaps;

        public Transitions() {
            this.defaultMaps = new Map[2];
            this.secondMaps = new Map[2];
            this.flaggedMaps = new Map[2];
            for (int i = 0; i < 2; ++i) {
                this.defaultMaps[i] = new HashMap<>();
                this.secondMaps[i] = new HashMap<>();
                this.flaggedMaps[i] = new HashMap<>();
            }
        }

        /**
         * Only notation is read. Letters that are neither control, direction nor table letters,
         * such as a lone digit, are skipped.
         */
        public static Transitions parse(final String notation, final String secondary) {
            final Transitions transitions = new Transitions();
            final List<Integer> modes = new ArrayList<>();
            final List<String> directions = new ArrayList<>();
            int j = 0;
            // Once set by n, stays set for the rest of the string, so every later plain primary
            // letter writes -1.
            boolean nMode = false;
            boolean flagged = false;
            // Not reset after a piece letter, so a value set by g or a digit carries over to later
            // letters.
            int number = 0;
            while (j < notation.length()) {
                final char ch = notation.charAt(j);
                switch (ch) {
                    case 'c':
                    case 'm': {
                        // With no c or m before a piece letter, both modes are filled.
                        modes.add(ch == 'c' ? 1 : 0);
                        ++j;
                        continue;
                    }
                    case 'p':
                    case 'g': {
                        // A flag sends the next piece letter to flaggedMaps, ahead of any
                        // secondary choice.
                        flagged = true;
                        if (ch == 'g') {
                            number = 1;
                            ++j;
                            continue;
                        }
                        ++j;
                        continue;
                    }
                    case 'n': {
                        nMode = true;
                        ++j;
                        continue;
                    }
                    case 'f':
                    case 'r':
                    case 'b':
                    case 'l':
                    case 'v':
                    case 's':
                    case 'h': {
                        // A repeated letter or a letter pair across both groups forms one direction
                        if (j + 1 < notation.length()) {
                            final char next = notation.charAt(j + 1);
                            // For example, ff, fr and hf each pair up, but in fb the b is not in
                            // the second group, so f becomes ff and b is read on its own.
                            if (next == ch || ("fbvh".indexOf(ch) != -1 && "rlsh".indexOf(next) != -1) || ("rlsh".indexOf(ch) != -1 && "fbvh".indexOf(next) != -1)) {
                                directions.add("" + ch + next);
                                ++j;
                                ++j;
                                continue;
                            }
                        }
                        // A lone letter is stored doubled, so every direction has two characters
                        // for the checks below.
                        directions.add(TextUtils.repeat(String.valueOf(ch), 2));
                        ++j;
                        continue;
                    }
                    default: {
                        if (!NotationTable.primaryTable.containsKey(ch) && !NotationTable.secondaryTable.containsKey(ch)) {
                            ++j;
                            continue;
                        }
                        final List<Point> offsets = NotationTable.secondaryTable.containsKey(ch) ? NotationTable.secondaryTable.get(ch) : NotationTable.primaryTable.get(ch);
                        boolean secondaryPiece = NotationTable.secondaryTable.containsKey(ch);
                        // A digit or a repeat of the same letter right after a piece letter is
                        // consumed and routes it to secondMaps. For example N3 writes 3 into
                        // secondMaps, and NN keeps the current number.
                        if (j + 1 < notation.length() && (Character.isDigit(notation.charAt(j + 1)) || notation.charAt(j + 1) == ch)) {
                            j++;
                            secondaryPiece = true;
                            if (Character.isDigit(notation.charAt(j))) {
                                number = notation.charAt(j) - '0';
                            }
                        }
                        // A primary letter whose next character is neither a digit nor itself
                        // writes -1 once n has appeared.
                        if (!secondaryPiece && nMode) {
                            number = -1;
                        }
                        if (modes.size() == 0) {
                            modes.add(0);
                            modes.add(1);
                        }
                        for (final Point point : offsets) {
                            final List<String> expanded = new ArrayList<>();
                            for (final String dir : directions) {
                                // Only a single-step letter with y = 0, such as D at (2, 0),
                                // splits a mixed direction. fr becomes ff and rr, so each half is
                                // matched alone.
                                if (offsets.size() == 1 && point.y == 0 && dir.charAt(0) != dir.charAt(1)) {
                                    expanded.add(TextUtils.repeat(String.valueOf(dir.charAt(0)), 2));
                                    expanded.add(TextUtils.repeat(String.valueOf(dir.charAt(1)), 2));
                                } else {
                                    expanded.add(dir);
                                }
                            }
                            for (final int intValue : modes) {
                                // flagged wins over secondaryPiece when both are true.
                                final Map<Integer, Integer> map = flagged ? transitions.flaggedMaps[intValue] : (secondaryPiece ? transitions.secondMaps[intValue] : transitions.defaultMaps[intValue]);
                                // test just forwards to apply, so both give the same answer.
                                final Predicate matches = new Predicate() {
                                    @Override
                                    public boolean apply(Object o) {
                                        String value = (String) o;
                                        return expanded.contains(value);
                                    }

                                    @Override
                                    public boolean test(Object o) {
                                        return apply(o);
                                    }
                                };
                                // Each of the eight checks writes one symmetric image of the step,
                                // and an empty direction list writes all eight. The key is x * 12
                                // + y in the rotated or mirrored form. For (2, 1) the keys are 25,
                                // -25, -10, 10, 14, -14, -23 and 23. For (1, 0) the images
                                // collapse to 12, -12, 1 and -1, and put simply overwrites the
                                // repeats.
                                if (expanded.size() == 0 || matches.apply("ff") || matches.apply("vv") || matches.apply("rf") || matches.apply("rv") || matches.apply("fh") || matches.apply("rh") || matches.apply("hr")) {
                                    map.put(point.x * 12 + point.y, number);
                                }
                                if (expanded.size() == 0 || matches.apply("bb") || matches.apply("vv") || matches.apply("lb") || matches.apply("lv") || matches.apply("bh") || matches.apply("lh") || matches.apply("hr")) {
                                    map.put(-point.x * 12 - point.y, number);
                                }
                                if (expanded.size() == 0 || matches.apply("rr") || matches.apply("ss") || matches.apply("br") || matches.apply("bs") || matches.apply("bh") || matches.apply("rh") || matches.apply("hr")) {
                                    map.put(-point.y * 12 + point.x, number);
                                }
                                if (expanded.size() == 0 || matches.apply("ll") || matches.apply("ss") || matches.apply("fl") || matches.apply("fs") || matches.apply("fh") || matches.apply("lh") || matches.apply("hr")) {
                                    map.put(point.y * 12 - point.x, number);
                                }
                                if (expanded.size() == 0 || matches.apply("rr") || matches.apply("ss") || matches.apply("fr") || matches.apply("fs") || matches.apply("fh") || matches.apply("rh") || matches.apply("hl")) {
                                    map.put(point.y * 12 + point.x, number);
                                }
                                if (expanded.size() == 0 || matches.apply("ll") || matches.apply("ss") || matches.apply("bl") || matches.apply("bs") || matches.apply("bh") || matches.apply("lh") || matches.apply("hl")) {
                                    map.put(-point.y * 12 - point.x, number);
                                }
                                if (expanded.size() == 0 || matches.apply("bb") || matches.apply("vv") || matches.apply("rb") || matches.apply("rv") || matches.apply("bh") || matches.apply("rh") || matches.apply("hl")) {
                                    map.put(-point.x * 12 + point.y, number);
                                }
                                if (expanded.size() == 0 || matches.apply("ff") || matches.apply("vv") || matches.apply("lf") || matches.apply("lv") || matches.apply("fh") || matches.apply("lh") || matches.apply("hl")) {
                                    map.put(point.x * 12 - point.y, number);
                                }
                            }
                        }
                        // Clears only the per-letter state. nMode and number stay as they were.
                        modes.clear();
                        directions.clear();
                        flagged = false;
                        ++j;
                        continue;
                    }
                }
            }
            return transitions;
        }
    }

    /**
     * A HashMap from integer keys to parsed Transitions, together with a Position.
     */
    public static class TransitionMap extends HashMap<Integer, Transitions> {
        public Position context;

        /**
         * Same as put, so a repeated n replaces the earlier Transitions.
         */
        public void addEntry(int n, Transitions transitions) {
            this.put(n, transitions);
        }
    }
}
