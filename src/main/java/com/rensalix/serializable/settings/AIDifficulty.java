/*
 * Five AI strength levels, each holding a level number from 1 to 5 that is used to pick one of
 * five caller-supplied values or to build a star rating.
 */
package com.rensalix.serializable.settings;

import text.TextUtils;

public enum AIDifficulty {
    VERY_EASY(1),
    EASY(2),
    MEDIUM(3),
    HARD(4),
    EXPERT(5);

    private final int difficultyLevel;

    AIDifficulty(int difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    /**
     * Returns the argument whose position matches the level, e.g. HARD returns four; EXPERT and
     * any unmatched constant return five, and a null difficulty throws NullPointerException at the
     * switch.
     */
    public static int get(AIDifficulty aiDifficulty, int one, int two, int three, int four,
                          int five) {
        switch (aiDifficulty) {
            case VERY_EASY:
                return one;
            case EASY:
                return two;
            case MEDIUM:
                return three;
            case HARD:
                return four;
            case EXPERT:
            default:
                return five;
        }
    }

    public static <E> E getObject(AIDifficulty aiDifficulty, E one, E two, E three, E four, E five) {
        switch (aiDifficulty) {
            case VERY_EASY:
                return one;
            case EASY:
                return two;
            case MEDIUM:
                return three;
            case HARD:
                return four;
            case EXPERT:
            default:
                return five;
        }
    }

    /**
     * Repeats the escaped character difficultyLevel times, e.g. MEDIUM yields three copies.
     */
    public String getStarDescription() {
        return TextUtils.repeat("\u2605", difficultyLevel);
    }
}
