/*
 * Interface for showing a text message to the player; the implementation decides how it looks.
 */
package controls;

/**
 * Shows a short message to the player.
 */
public interface Toaster {

    void show(String text);
}
