/*
 * Builds buttons, labels and scroll panes from shared style fields and the theme. Each new widget
 * is wrapped in an actor handle and subscribed to one or two buses, so later signals can restyle
 * or sync it. The suppliers given to the build methods are kept by those subscribers and reread on
 * every signal, which is how theme and style changes reach existing widgets. The constructor hooks
 * resource and style loading signals to dispatch tasks, addActor defers focus registration until a
 * stage exists, and updateFontColors recolors the shared styles in place.
 */
package app.widgets;

import app.actions.FocusStage;

import clicks.ClickHandler;

import colors.ColorUtils;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import config.GameConfig;

import controls.DependencyProvider;
import controls.ImageButtonWidget;
import controls.TextButtonWidget;
import controls.IconButtonWidget;
import controls.WidgetFlags;

import drawables.Drawables;

import app.events.Event;
import app.events.EventDispatcher;
import app.events.PredicatedRunnable;
import app.events.Signal;

import handles.ActorHandle.ActorHandleFactory;

import input.ClickListener;

import labels.LabelSync;

import filters.ButtonStyleFilters;
import filters.StyleFilters;

import logging.Logger;
import logging.LogWriterFactory;

import app.observable.Observable;

import chess.promo.Assets;
import chess.promo.Toggle;

import filters.EventFilters;

import support.ImageStyleSupplier;
import support.WidgetCallback;

import suppliers.ValueSupplier;

import sync.WidgetSync;

import theme.Theme;
import theme.ThemeColors;

import topics.Topic;

import java.util.Objects;

/**
 * Builds scene2d widgets from shared styles and the theme, and subscribes each widget to a bus so
 * it is restyled on signals. The style fields are set when the skin is loaded (the STYLE_REFRESH
 * signal); they must be assigned before any build method or updateFontColors runs, since these
 * dereference them.
 */
public final class WidgetFactory {

  public final Logger log;

  public final GameConfig fonts;

  public final AssetManager assets;

  public final EventDispatcher<Event> stateBus;

  /**
   * Its isCompact value picks the text button scale and, together with the prefs toggle, the
   * global compact flag.
   */
  public final Assets settings;

  public final ValueProvider intProvider;

  public final Theme theme;

  public final DependencyProvider dependencies;

  public final EventDispatcher<Signal> eventBus;

  /**
   * Wraps each built widget in a handle; the stylers and syncs subscribed for that widget hold the
   * handle.
   */
  public final ActorHandleFactory handleFactory;

  public final Observable<Stage> stageHolder;

  public Skin skin;

  public TextButton.TextButtonStyle baseTextButtonStyle;

  /**
   * The suppliers return this object itself, not a copy, and updateFontColors edits it in place.
   * It is null until assigned.
   */
  public TextButton.TextButtonStyle buttonStyle;

  /**
   * Template only: the image style methods copy it before adding per-button drawables.
   */
  public ImageButton.ImageButtonStyle imageButtonStyle;

  public TextButton.TextButtonStyle highlightButtonStyle;

  public TextButton.TextButtonStyle disabledButtonStyle;

  public TextButton.TextButtonStyle checkedButtonStyle;

  public CheckBox.CheckBoxStyle checkBoxStyle;

  public SelectBox.SelectBoxStyle selectBoxStyle;

  public ScrollPane.ScrollPaneStyle scrollPaneStyle;

  public WidgetFactory(final LogWriterFactory logger,
      final GameConfig fonts,
      final AssetManager localAssets,
      final EventDispatcher<Event> stateBus,
      final Assets settings,
      final EventDispatcher<Signal> eventBus,
      final ValueProvider intProvider,
      final Theme theme,
      final DependencyProvider dependencies,
      final Toggle prefs,
      final ActorHandleFactory handleFactory,
      final Observable<Stage> stageHolder) {
    this.log = logger.getLogger(WidgetFactory.class);
    this.fonts = fonts;
    this.assets = localAssets;
    this.stateBus = stateBus;
    this.settings = settings;
    this.intProvider = intProvider;
    this.theme = theme;
    this.dependencies = dependencies;
    this.eventBus = eventBus;
    this.handleFactory = handleFactory;
    this.stageHolder = stageHolder;
    // Both tasks receive this factory while its style fields are still null.
    eventBus.subscribe(new PredicatedRunnable(EventFilters.LOAD_RESOURCES_SIGNAL, new task.dispatch.WidgetDispatchTask(this, 10)));
    eventBus.subscribe(new PredicatedRunnable(StyleFilters.STYLES_LOADED, new task.dispatch.ScreenDispatchTask(this, 10)));
    // WidgetFlags.enabled is static and is only ever set to true here, so once any factory meets
    // both conditions, the flag stays on.
    if (prefs.isEnabled() && settings.isCompact()) {
      WidgetFlags.enabled = true;
    }
  }

  public final void addActor(final Actor actor) {
    // The stage, when present, must be a FocusStage or the cast throws; a null stage casts to null
    // and takes the else branch.
    final FocusStage stage = (FocusStage) actor.getStage();
    if (stage != null) {
      stage.addFocusable(actor);
    } else {
      // the actor is not on a stage yet, so it is added once one is available
      this.stageHolder.subscribe(new WidgetCallback(actor, 11));
    }
  }

  /**
   * The same style and color suppliers give the first look and are kept by the ButtonStyler, so
   * each TEXT_BUTTON_STYLE signal reapplies their current values. afterClick may be null, as the
   * three shortcuts below pass.
   */
  public final TextButtonWidget buildTextButton(final String text,
      final Runnable onClick,
      final ValueSupplier<TextButton.TextButtonStyle> style,
      final ValueSupplier<Integer> color,
      final Runnable afterClick) {
    // The last constructor argument is 0.7 in compact settings, otherwise 0.9.
    var btn = new TextButtonWidget(text, style.get(), afterClick, settings.isCompact()
        ? 0.7f : 0.9f);
    btn.addListener(new ClickListener(new ClickHandler(this, btn, onClick, 6)));
    // A null color makes intValue throw here, before either subscription is made.
    btn.setColor(ColorUtils.toColor(color.get().intValue()));

    // One handle serves both subscriptions. Neither is removed here, so each button adds one
    // subscriber to each bus.
    var handle = this.handleFactory.create(btn);
    this.eventBus.subscribe(new PredicatedRunnable(ButtonStyleFilters.TEXT_BUTTON_STYLE, new ButtonStyler(handle, style, color, 0)));
    this.stateBus.subscribe(new PredicatedRunnable(Topic.TEXT_BUTTON, new ActorSync(this, handle, 0)));
    return btn;
  }

  public TextButtonWidget createTextButton(final String text, final Runnable action) {
    // FontColorSupplier kind 2 supplies the checked button style; a WidgetCallback supplies the
    // color.
    return this.buildTextButton(text, action, new FontColorSupplier(this, 2), new WidgetCallback(this, 10),  null);
  }

  public TextButtonWidget createAltTextButton(final String text, final Runnable action) {
    // ButtonColorSupplier kind 3 falls to its default branch, the normal button style. The color
    // is the normal theme color tinted by 10.
    return this.buildTextButton(text, action, new ButtonColorSupplier(this, 3), new LabelColorSupplier(this, 1),  null);
  }

  public TextButtonWidget createCheckedTextButton(final String text, final Runnable action) {
    // Highlight style, with the highlight color tinted by 30.
    return this.buildTextButton(text, action,  new StyleSupplier(this, 1), new ButtonColorSupplier(this, 2), null);
  }

  public Label createHeaderLabel(final String text) {
    // The color is read once, and the lambda returns that fixed int, so later LABEL_COLORS signals
    // reapply this same color, not a changed theme color.
    final int color = this.theme.colors.label().normalColor();
    final GameConfig config = this.fonts;
    // Throws when no label font is configured, before any label or subscription exists.
    Objects.requireNonNull(config.labelFont);
     return this.createStyledLabel(text, config.labelFont, () -> {
       return color;
    });
  }

  public ImageButtonWidget createImageButton(final Texture texture, final Runnable action) {
    // A null size keeps the texture drawable's own minimum size.
    return this.createSizedImageButton(texture, action, null);
  }

  public ImageButtonWidget createSizedImageButton(final Texture texture,
      final Runnable action,
      final Float size) {

    // The copy keeps the per-button drawables out of the shared template.
    var style = new ImageButton.ImageButtonStyle(this.imageButtonStyle);
    var drawable = Drawables.fromTexture(texture);
    if (size != null) {
      drawable.setMinHeight(size);
      drawable.setMinWidth(size);
    }
    // One drawable fills all four image slots, so the icon looks the same up, over, down and
    // checked.
    style.imageUp = drawable;
    style.imageChecked = drawable;
    style.imageOver = drawable;
    style.imageDown = drawable;
    final ValueSupplier styleSupplier = new ImageStyleSupplier(style, 11);
    final ValueSupplier color = new FontColorSupplier(this, 1);

    var btn = new ImageButtonWidget((ImageButton.ImageButtonStyle) styleSupplier.get(), null);
    btn.addListener(new ClickListener(new ClickHandler(this, btn, action, 7)));
    btn.setColor(ColorUtils.toColor(((Integer) color.get()).intValue()));
    var handle = this.handleFactory.create(btn);
    // Kind 1 selects ButtonStyler's image button branch.
    this.eventBus.subscribe(new PredicatedRunnable(ButtonStyleFilters.IMAGE_BUTTON_STYLE, new ButtonStyler(handle, styleSupplier, color, 1)));
    this.stateBus.subscribe(new PredicatedRunnable(Topic.IMAGE_BUTTON, new ActorSync(this, handle, 2)));
    return btn;
  }

  public Label createLabel(final String text) {
    return this.createLabelWithFont(text, this.fonts.defaultFont());
  }

  public Label createLabelWithFont(final String text, final BitmapFont font) {
    // Kind 0 is the theme's label color, reread on each LABEL_COLORS signal.
    final ValueSupplier color = new FontColorSupplier(this, 0);
    return this.createStyledLabel(text, font, color);
  }

  public Label createStyledLabel(final String text,
      final BitmapFont font,
      final ValueSupplier<Integer> color) {
    // A fresh LabelStyle per label lets each label's color change alone.
    Label.LabelStyle style = new Label.LabelStyle();
    style.font = font;
    style.fontColor = ColorUtils.toColor(color.get().intValue());
    Label label = new Label(text, style);
    var handle = this.handleFactory.create(label);
    this.eventBus.subscribe(new PredicatedRunnable(StyleFilters.LABEL_COLORS, new LabelSync(handle, color, 10)));
    return label;
  }

  public Label createCaptionLabel(final String text) {
    return this.createLabelWithFont(text, this.fonts.smallFont());
  }

  public IconButtonWidget createIconButton(final float size, final int icon, final Runnable action) {
    final DependencyProvider provider = this.dependencies;
    // The cast to char keeps only the low 16 bits of the glyph, giving a one-character string; for
    // example, 65 becomes "A".
    final String text = Character.toString((char) app.util.StringTable.glyph(icon));
    Objects.requireNonNull(provider);
    // every dependency of the widget is checked before it is built
    final LogWriterFactory loggerFactory = provider.loggerProvider.get();
    DependencyProvider.checkNotNull(loggerFactory, 1);
    final EventDispatcher<Signal> signalBus = provider.eventBusProvider.get();
    DependencyProvider.checkNotNull(signalBus, 2);
    final AssetManager manager = provider.assetManagerProvider.get();
    DependencyProvider.checkNotNull(manager, 3);
    // The widget gets the provider's factory, passed instead of this.
    final WidgetFactory factory = provider.widgetFactoryProvider.get();
    DependencyProvider.checkNotNull(factory, 4);
    final EventDispatcher<Event> stateEvents = provider.stateBusProvider.get();
    DependencyProvider.checkNotNull(stateEvents, 5);
    DependencyProvider.checkNotNull(action, 10);
    final IconButtonWidget btn = new IconButtonWidget(loggerFactory,
        signalBus,
        manager,
        factory,
        stateEvents,
        size,
        null,
        null,
        text,
        action);
    // The accent is read from the theme once, at build time.
    btn.setAccent(this.theme.colors.accent());
    // Two separate handles wrap the same button, one for each bus.
    var clickHandle=this.handleFactory.create(btn);
    this.eventBus.subscribe(new PredicatedRunnable(Topic.ICON_BUTTON, new ActorSync(this, clickHandle, 1)));
    var stateHandle=this.handleFactory.create(btn);
    this.stateBus.subscribe(new PredicatedRunnable(Topic.ICON_BUTTON_STATE,
        new WidgetSync(this, stateHandle, btn, 3)));
    return btn;
  }

  /**
   * Builds the image style as createSizedImageButton does but adds no subscriptions. For a button
   * built by that method, its ButtonStyler still holds the original style supplier, so the next
   * IMAGE_BUTTON_STYLE signal applies that supplier's style.
   */
  public void applyImageStyle(final ImageButtonWidget button,
      final Texture texture,
      final Float size) {

    var style = new ImageButton.ImageButtonStyle(this.imageButtonStyle);
    var drawable = Drawables.fromTexture(texture);
    if (size != null) {
      drawable.setMinHeight(size);
      drawable.setMinWidth(size);
    }
    style.imageUp = drawable;
    style.imageChecked = drawable;
    style.imageOver = drawable;
    style.imageDown = drawable;
    button.setStyle(style);
  }

  /**
   * Edits the shared style objects rather than replacing them, so anything holding them sees the
   * new colors. Every style used here must be set first or this throws.
   */
  public final void updateFontColors() {
    ThemeColors colors = this.theme.colors;
    this.buttonStyle.fontColor = ColorUtils.toColor(colors.normal().normalColor());
    this.highlightButtonStyle.fontColor = ColorUtils.toColor(colors.highlight().normalColor());
    this.disabledButtonStyle.fontColor = ColorUtils.toColor(colors.disabled().normalColor());
    this.checkBoxStyle.fontColor = ColorUtils.toColor(colors.checked().normalColor());
    this.checkBoxStyle.checkedFontColor = ColorUtils.toColor(colors.checked().checkedColor());
    // Must follow the disabled line above, and it shares that same Color instance.
    this.checkedButtonStyle.fontColor = this.disabledButtonStyle.fontColor;
  }

  public ScrollPane wrapInScrollPane(final Actor content) {
    var scrollPane = new ScrollPane(content, this.scrollPaneStyle);
    // Horizontal scrolling is off and vertical is on; with fading off, the scroll bars stay
    // visible.
    scrollPane.setScrollingDisabled(true, false);
    scrollPane.setSmoothScrolling(true);
    scrollPane.setFlickScroll(true);
    scrollPane.setFadeScrollBars(false);
    return scrollPane;
  }
}
