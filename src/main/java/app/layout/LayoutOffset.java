/*
 * Computes a position for something of length size inside a length extent. alignOffset subtracts
 * none, half or all of extent according to endAlign, then adds none, half or all of size according
 * to startAlign. centerOffset and endOffset compute a base value and pass it through alignOffset.
 */
package app.layout;

public final class LayoutOffset {
    public final float size;
    public final Alignment startAlign;
    public final float extent;
    public final Alignment endAlign;

    public LayoutOffset(float size, Alignment startAlign, float extent, Alignment endAlign) {
        this.size = size;
        this.startAlign = startAlign;
        this.extent = extent;
        this.endAlign = endAlign;
    }

    /**
     * Example with size 10, extent 40, endAlign MID and startAlign TRAILING: an input of 15
     * becomes 15 - 20 + 10 = 5. A null alignment matches no branch, so it acts like LEADING.
     */
    public final float alignOffset(float offset) {
        Alignment trailing = Alignment.TRAILING;
        Alignment endAlignment = this.endAlign;
        Alignment mid = Alignment.MID;
        if (endAlignment == mid) {
            offset -= this.extent / 2.0f;
        } else if (endAlignment == trailing) {
            offset -= this.extent;
        }
        Alignment startAlignment = this.startAlign;
        if (startAlignment == mid) {
            return offset + (this.size / 2.0f);
        }
        return startAlignment == trailing ? offset + this.size : offset;
    }

    public float startOffset() {
        return centerOffset(0.0f);
    }

    public float centerOffset(float offset) {
        return alignOffset((this.extent / 2.0f) - (this.size / 2.0f) + offset);
    }

    public float endOffset(float offset) {
        return alignOffset((this.extent - this.size) - offset);
    }
}
