/*
 * Shows a slideshow of images from a TutorialConfig under a band of buttons, over a background
 * filled with the config's color. The constructor builds the buttons, loads the first image and
 * lays out once, and relayout rebuilds the table from those same widgets at a given width.
 * selectedIndex tracks the current slide, and start resets it to the first. The buttons hand the
 * listener or this page to task objects with numeric codes.
 */
package app.menu;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Scaling;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;

import actions.TextAction;
import app.widgets.WidgetFactory;
import controls.TextButtonWidget;
import controls.FocusLinks;
import chess.promo.Assets;
import commands.OpenRunnable;
import geometry.Dimensions;
import navigation.NavigationHost;
import layout.Drawables;
import layout.Flow;
import logging.LogWriterFactory;
import logging.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@AutoFactory
public class TutorialPage extends BaseScreen implements Refreshable {
    public final AssetManager assets;
    public final Assets device;
    public final WidgetFactory uiBuilder;
    public final Logger log;
    public final List<Button> buttons;
    public final TutorialConfig config;
    public final NavigationHost listener;
    public final Image image;
    public final Locale locale;
    public final TextButtonWidget skipButton;

    /**
     * Index of the current slide in config.imagePaths; it is 0 after construction and after start.
     */
    public int selectedIndex = 0;

    public TutorialPage(final @Provided LogWriterFactory loggerFactory,
                         final @Provided AssetManager assets,
                         final @Provided WidgetFactory uiBuilder,
                         final @Provided Assets device,
                         final @Provided Locale locale,
                         final NavigationHost listener,
                         final Dimensions dimensions,
                         final TutorialConfig config) {
        this.device = device;
        this.assets = assets;
        this.log = loggerFactory.getLogger(TutorialPage.class);
        this.config = config;
        this.listener = listener;
        this.locale = locale;
        final TextButtonWidget backButton = uiBuilder.createAltTextButton(app.util.StringTable.get(2),
                new HandlerAction(listener, 8));
        this.buttons = new ArrayList<Button>();
        backButton.getNavigationLinks().defaultFocus = true;
        this.buttons.add(backButton);
        // The two extra buttons, which take this page, are added only with at least two images; a
        // single-image tutorial gets just the first and last buttons.
        if (config.imagePaths.size() > 1) {
            this.buttons.add(uiBuilder.createAltTextButton(app.util.StringTable.get(41),
                    new OpenRunnable(this, 12)));
            buttons.add(uiBuilder.createAltTextButton(app.util.StringTable.get(40),
                    new task.dispatch.WidgetDispatchTask(this, 8)));
        }
        this.buttons.add(uiBuilder.createAltTextButton(app.util.StringTable.get(4),
                new TextAction(listener, 7)));
        this.uiBuilder = uiBuilder;
        this.setBackground(Drawables.fill(config.background));
        this.selectedIndex = 0;
        this.skipButton = uiBuilder.createCheckedTextButton(app.util.StringTable.get(45),
                new task.dispatch.ScreenDispatchTask(this, 7));
        // imagePaths must be non-empty, because get(0) on an empty List throws
        // IndexOutOfBoundsException.
        this.image =
                new Image(Drawables
                        .image(log, assets, config.imagePaths.get(0)),
                        Scaling.fit);
        // Runs last, after every field that relayout reads (buttons, config, device, skipButton,
        // image) is set.
        relayout(dimensions);
    }

    /** Shows the slideshow from its first slide. */
    public void start() {
        // Reads imagePaths.get(0) again, so the same non-empty rule holds.
        this.selectedIndex = 0;
        this.image.setDrawable(Drawables.image(log, assets, config.imagePaths.get(0)));
    }

    @Override
    public boolean isModal() {
        return false;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void relayout(final Dimensions dimensions) {
        this.validate();
        this.clearChildren();
        final float width = dimensions.width;
        final float height = 150;
        // Flow lays out the buttons in a band of fixed height 150 at full width, and the same 150
        // sizes the skip button below.
        final Table tbl = Flow.layout(width, height, buttons);
        FocusLinks.arrange(buttons, true);
        this.add(tbl).prefWidth(width).top();
        this.row();
        // The skip button is shown only when the config has a caption and the device is not
        // premium.
        if (config.caption != null && !device.isPremium()) {
            this.add(skipButton).prefSize(height).row();
        }
        // The image takes all remaining space.
        this.add(image).prefWidth(dimensions.width).expand().fill();
    }

    @Override
    public String getScreenName() {
        return "Tutorial";
    }

    /**
     * Holds slide image paths, an optional caption and a background color; this constructor always
     * sets caption to null.
     */
    public static final class TutorialConfig {
        public final List<String> imagePaths;
        public final String caption;
        public final Color background;

        public TutorialConfig(final List<String> imagePaths,
                              final Color background) {
            super();
            this.imagePaths = imagePaths;
            this.caption = null;
            this.background = background;
        }
    }
}
