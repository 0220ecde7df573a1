/*
 * Bundles a board's look as final values set once: texture names, a grid flag, a flag for names
 * prefixed by the dimension, and the square frames.
 */
package config;

import app.board.SquareFrames;

/**
 * How a board looks: one texture (then no grid), or a grid of square textures; an optional front
 * texture; texture names prefixed by rows x columns; the squares' frames.
 */
public final class BoardSpec {

  public final String textureName;
  public final String frontTextureName;
  public final boolean gridEnabled;
  public final boolean dimensionTexture;
  public final SquareFrames frames;

  public BoardSpec(String textureName, String frontTextureName, boolean gridEnabled, boolean dimensionTexture, SquareFrames frames) {
    this.textureName = textureName;
    this.frontTextureName = frontTextureName;
    this.gridEnabled = gridEnabled;
    this.dimensionTexture = dimensionTexture;
    this.frames = frames;
  }

}
