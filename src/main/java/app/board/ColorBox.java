/*
 * Box of one solid colour whose float radius is rounded to whole pixels: 2.5 becomes 3 and 2.4
 * becomes 2.
 */
package app.board;

import com.badlogic.gdx.graphics.Color;

import widgets.ColorOverlay;

/**
 * A box filled with one colour; the first argument is the corner radius.
 */
public class ColorBox extends ColorOverlay {

  public ColorBox(float radius, Color color) {
    super(Math.round(radius), color);
  }

}
