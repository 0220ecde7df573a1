/*
 * Holds a title, a text and a mutable button list that starts empty. Buttons are added to the
 * public list after construction.
 */
package app.dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A message put to the person playing, with the buttons that answer it (each runs its action).
 */
public final class MessageDialog {
  public final String title;
  public final String text;
  public final List<Button> buttons = new ArrayList<>();

  public MessageDialog(String title, String text) {
    this.title = title;
    this.text = text;
  }

  /**
   * Both fields are final, so a button's label and action cannot change once it is built.
   */
  public static final class Button {
    public final String text;
    public final Runnable action;

    public Button(String text, Runnable action) {
      this.text = text;
      this.action = action;
    }
  }
}
