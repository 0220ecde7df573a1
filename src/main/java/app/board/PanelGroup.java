package app.board;

import scenes.Scene;

/**
 * A group of actors laid out together, such as one player's panel or its badge; its size
 * listeners run when it is resized.
 */
public class PanelGroup extends Scene {
}
