package layouts;

import com.rensalix.serializable.tile.Dimension;

import geometry.Dimensions;
import geometry.Vec2;

/**
 * Lays a grid out in an area. The size is the share of the area's width and height the grid may
 * take (1, 1 for all of it).
 */
public class LayoutFactory {

  public Layout create(Dimension grid, Vec2 size, Dimensions area) {
    // The largest side that fits both ways, so cells stay square; e.g. area 400x300, size (1, 1)
    // and an 8x8 grid give min(50, 37.5) = 37.5.
    float side = Math.min(area.width * size.x / grid.getNumberOfColumns(),
        area.height * size.y / grid.getNumberOfRows());
    // The leftover space is split in halves: here (400 - 300) / 2 = 50 across and 0 up.
    return new Layout(grid, new Dimensions(side, side), area,
        (area.width - side * grid.getNumberOfColumns()) / 2f,
        (area.height - side * grid.getNumberOfRows()) / 2f);
  }

}
