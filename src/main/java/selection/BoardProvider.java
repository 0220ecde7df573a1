package selection;

import boards.BoardView;

public interface BoardProvider<TYPE, COORD, DIM> {
  BoardView<TYPE, COORD, DIM> getBoard();
}
