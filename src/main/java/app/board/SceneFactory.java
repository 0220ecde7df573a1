/*
 * Creates a board scene host for the given on-screen dimensions.
 */
package app.board;

import geometry.Dimensions;

public interface SceneFactory {
  BoardSceneHost createScene(Dimensions dimensions);
}
