/*
 * Defines the scene2d Table base that every menu screen extends: each must report a modal flag and
 * a name and have a show hook, and relayout by default only revalidates.
 */
package app.menu;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import geometry.Dimensions;

public abstract class BaseScreen extends Table {
   public abstract boolean isModal();

   public abstract String getScreenName();

   public abstract void onShow();

   public void relayout(Dimensions worldSize) {
      this.validate();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("Screen ");
      builder.append(this.getScreenName());
      return builder.toString();
   }
}
