/*
 * Describes a Weiqi game by its board Dimension, scoring method and komi, and converts all three
 * to and from a four-field comma-separated settings string.
 */
package com.rensalix.serializable.settings;

import com.rensalix.serializable.tile.Dimension;

public class WeiqiRuleConfig {
    /**
     * Komi used by the two-argument constructor.
     */
    private static final double STANDARD_KOMI = 6.5;

    private final Dimension dimension;
    private final WeiqiScoringMethod scoringMethod;
    private final double komi;

    public WeiqiRuleConfig(Dimension dimension, WeiqiScoringMethod weiqiScoringMethod,
                           double komi) {

        this.dimension = dimension;
        scoringMethod = weiqiScoringMethod;
        this.komi = komi;
    }

    public WeiqiRuleConfig(Dimension dimension, WeiqiScoringMethod scoringMethod) {
        this(dimension, scoringMethod, STANDARD_KOMI);
    }

    /**
     * All four fields are required: "19,19,AREA" throws on split[3] and returns null, as does an
     * unknown scoring name, while "19,19,TERRITORY,7.5" gives a 19 by 19 TERRITORY config with
     * komi 7.5.
     */
    public static WeiqiRuleConfig fromCustomSettingsString(String customSettings) {
        if (customSettings == null) {
            return null;
        }

        try {
            String[] split = customSettings.split(",");
            int rows = Integer.parseInt(split[0]);
            int cols = Integer.parseInt(split[1]);
            WeiqiScoringMethod scoringMethod = WeiqiScoringMethod.valueOf(split[2]);
            double komi = Double.parseDouble(split[3]);
            return new WeiqiRuleConfig(Dimension.of(rows, cols), scoringMethod, komi);

        } catch (RuntimeException re) {
            return null;
        }
    }

    /**
     * Komi is written by double concatenation, so 6.5 gives "6.5" and 7 gives "7.0", and
     * Double.parseDouble reads both back.
     */
    public String getCustomSettingsString() {
        return dimension.getNumberOfRows() + "," + dimension.getNumberOfColumns() + "," +
               scoringMethod.name() + "," + komi;
    }

    public Dimension getDimension() {
        return dimension;
    }

    public double getKomi() {
        return komi;
    }

    public WeiqiScoringMethod getScoringMethod() {
        return scoringMethod;
    }

    public int getSize() {
        return dimension.getSize();
    }

    @Override
    public String toString() {
        return "WeiqiRuleConfig{" +
                "dimension=" + dimension +
                '}';
    }

    /**
     * Constant names are stored in the settings string and read back with valueOf, so renaming one
     * makes saved strings fail to parse.
     */
    public enum WeiqiScoringMethod {
        AREA, TERRITORY
    }
}
