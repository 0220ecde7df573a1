package config;

import app.board.SearchRules;

/**
 * How a board looks: one texture (then no grid), or a grid of square textures; an optional front
 * texture; texture names prefixed by rows x columns; the squares' frames.
 */
public final class BoardSpec {

  public final String textureName;
  public final String frontTextureName;
  public final boolean gridEnabled;
  public final boolean dimensionTexture;
  public final SearchRules rules;

  public BoardSpec(String textureName, String frontTextureName, boolean gridEnabled, boolean dimensionTexture, SearchRules rules) {
    this.textureName = textureName;
    this.frontTextureName = frontTextureName;
    this.gridEnabled = gridEnabled;
    this.dimensionTexture = dimensionTexture;
    this.rules = rules;
  }

}
