/*
 * Pairs a board Dimension with a GomokuRuleConfig and converts both to and from a comma-separated
 * settings string of rows, columns and rule name.
 */
package com.rensalix.serializable.settings;

import com.rensalix.serializable.tile.Dimension;

import java.util.Arrays;

import java.util.Objects;

public class GomokuDimensionConfig {
    private final Dimension dimension;
    private final GomokuRuleConfig ruleConfig;

    public GomokuDimensionConfig(Dimension dimension, GomokuRuleConfig ruleConfig) {
        this.dimension = dimension;
        this.ruleConfig = ruleConfig;
    }

    /**
     * Returns null for null input and for any RuntimeException while parsing, such as a
     * non-numeric size, fewer than two fields or an unknown rule name; "15,15" yields a 15 by 15
     * board with FREE_GOMOKU_5, and any fields after the third are ignored.
     */
    public static GomokuDimensionConfig fromCustomSettingsString(String customSettings) {
        if (customSettings == null) {
            return null;
        }

        try {
            String[] split = customSettings.split(",");
            int rows = Integer.parseInt(split[0]);
            int cols = Integer.parseInt(split[1]);
            GomokuRuleConfig ruleConfig = (split.length >= 3) ? GomokuRuleConfig.valueOf(split[2])
                                          : GomokuRuleConfig.FREE_GOMOKU_5;

            return new GomokuDimensionConfig(Dimension.of(rows, cols), ruleConfig);

        } catch (RuntimeException re) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GomokuDimensionConfig that = (GomokuDimensionConfig) o;
        return Objects.equals(dimension, that.dimension) && ruleConfig == that.ruleConfig;
    }

    /**
     * Always writes all three fields, so fromCustomSettingsString reads back the same rows,
     * columns and rule.
     */
    public String getCustomSettingsString() {
        return dimension.getNumberOfRows() + "," + dimension.getNumberOfColumns() + "," +
               ruleConfig.name();
    }

    public Dimension getDimension() {
        return dimension;
    }

    public GomokuRuleConfig getRuleConfig() {
        return ruleConfig;
    }

    public int getSize() {
        return dimension.getSize();
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, which keeps hashCode consistent with
        // equals.
        return Arrays.hashCode(new Object[]{dimension, ruleConfig});
    }

    @Override
    public String toString() {
        return "GomokuDimensionConfig{" +
                "dimension=" + dimension +
                '}';
    }
}
