/*
 * A callback interface that receives the new width and height as a Dimensions value.
 */
package listeners;

import geometry.Dimensions;

/**
 * Told the new size whenever the scene it is added to is resized.
 */
public interface ResizeListener {

  void onResize(Dimensions dimensions);

}
