/*
 * A one-method hook that maps one grid size to another before the board is sized.
 */
package app.menu;

import grid.GridSize;

public interface BoardSizeTransform {
   GridSize transform(GridSize size);
}
