/*
 * Shows a single splash image over a background filled with the SplashConfig's color, with
 * Scaling.fit keeping the image's aspect ratio. The constructor builds the image once, and
 * relayout only clears the table and re-adds that same image at the new width.
 */
package app.menu;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;

import geometry.Dimensions;
import layout.Drawables;
import logging.LogWriterFactory;
import logging.Logger;

@AutoFactory
public class SplashPage extends BaseScreen {
	public final Image image;
	public final Logger log;
	public final SplashConfig splashInfo;

    public SplashPage(final @Provided LogWriterFactory loggerFactory,
                       final @Provided AssetManager assets, final Dimensions dimensions,
                       final SplashConfig splash) {
		this.log = loggerFactory.getLogger(SplashPage.class);
		this.splashInfo = splash;
		this.image = new Image(Drawables.image(log, assets, splash.imagePath), Scaling.fit);
        setBackground(Drawables.fill(splash.background));
        // validate then clearChildren leaves the table empty before the image is added, the same
        // steps relayout repeats.
        this.validate();
        this.clearChildren();
        this.add(image).prefWidth(dimensions.width);
	}

	@Override
	public boolean isModal() {
		return false;
	}

	@Override
	public void onShow() {
	}

	@Override
	public void relayout(final Dimensions dimensions) {
		this.validate();
		this.clearChildren();
        this.add(image).prefWidth(dimensions.width);
	}

	@Override
	public String getScreenName() {
		return "Splash";
	}
}
