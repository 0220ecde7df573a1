/*
 * Event of type REFRESH_VIEW that names the board coordinate to redraw.
 */
package app.events;

import com.rensalix.serializable.tile.Coordinate;

public final class RefreshViewEvent implements Event {
  public final Coordinate coordinate;

  public RefreshViewEvent(Coordinate coordinate) {
    this.coordinate = coordinate;
  }

  @Override
  public EventType getType() {
    return EventType.REFRESH_VIEW;
  }
}
