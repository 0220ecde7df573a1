/*
 * Holds only a Reversi board Dimension and converts it to and from a "rows,cols" settings string.
 */
package com.rensalix.serializable.settings;

import com.rensalix.serializable.tile.Dimension;

public class ReversiRuleConfig {
    private final Dimension dimension;
    public ReversiRuleConfig(Dimension dimension) {
        this.dimension = dimension;
    }

    /**
     * Any RuntimeException during parsing, including one from a single field such as "8", makes
     * this return null instead of throwing; "8,8" gives an 8 by 8 board, and anything after the
     * second comma is ignored.
     */
    public static ReversiRuleConfig fromCustomSettingsString(String customSettings) {
        if (customSettings == null) {
            return null;
        }

        try {
            String[] split = customSettings.split(",");
            int rows = Integer.parseInt(split[0]);
            int cols = Integer.parseInt(split[1]);

            return new ReversiRuleConfig(Dimension.of(rows, cols));

        } catch (RuntimeException re) {
            return null;
        }
    }

    public String getCustomSettingsString() {
        return dimension.getNumberOfRows() + "," + dimension.getNumberOfColumns();
    }

    public Dimension getDimension() {
        return dimension;
    }

    public int getSize() {
        return dimension.getSize();
    }

    @Override
    public String toString() {
        return "ReversiRuleConfig{" +
                "dimension=" + dimension +
                '}';
    }
}
