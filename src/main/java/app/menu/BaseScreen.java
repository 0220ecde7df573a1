package app.menu;

import app.util.StringBuilders;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import geometry.Dimensions;

/**
 * Base for menu screens. toString gives "Screen " plus the title, for example "Screen Main".
 */
public abstract class BaseScreen extends Table {
   public abstract boolean isModal();

   public abstract String getTitle2();

   public abstract void onShow();

   /**
    * The default only validates. Subclasses that rebuild their cells override this.
    */
   public void relayout(Dimensions worldSize) {
      this.validate();
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilders.create("Screen ");
      builder.append(this.getTitle2());
      return builder.toString();
   }
}
