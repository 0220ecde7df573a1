/*
 * A plain mutable holder with four per-direction target lists, each null until set, and a
 * default-focus flag that is false until set.
 */
package app.focus;

import java.util.List;

/**
 * The focus targets a Selectable names for each direction, overriding the nearest-actor search
 * (null: search), and whether it takes the focus when its screen is shown.
 */
public final class NavigationLinks {
  public List<Selectable> westTargets;
  public List<Selectable> eastTargets;
  public List<Selectable> northTargets;
  public List<Selectable> southTargets;
  public boolean defaultFocus;
}
