/*
 * Holds the avatar option lists and slot labels that AvatarChooserScreen reads. AvatarItem adapts
 * a suffix and a rating to PieceSetItem. The lists are stored as passed in.
 */
package app.menu;

import java.util.List;

public class AvatarList {
  public final List<AvatarItem> humanAvatars;
  public final String player1Label;
  public final String player2Label;
  public final List<AvatarItem> computerAvatars;
  public final String computerLabel;

  public AvatarList(
      List<AvatarItem> humanAvatars,
      String player1Label,
      String player2Label,
      List<AvatarItem> computerAvatars,
      String computerLabel) {
    this.humanAvatars = humanAvatars;
    this.player1Label = player1Label;
    this.player2Label = player2Label;
    this.computerAvatars = computerAvatars;
    this.computerLabel = computerLabel;
  }

  public static class AvatarItem implements PieceSetItem {
    public final String suffix;
    /**
     * Exposed through getRating, which purchase code in this package reads as an item's cost.
     */
    public final int rating;

    public AvatarItem(String suffix, int rating) {
      this.suffix = suffix;
      this.rating = rating;
    }

    @Override
    public String getSuffix() {
      return this.suffix;
    }

    @Override
    public int getRating() {
      return this.rating;
    }
  }
}
