/*
 * Builds a profile screen: a band of navigation buttons on top, then name, level, experience bar
 * and balance rows, and in TWO_PLAYER mode one avatar button per player slot. The constructor
 * creates every widget once, lays them out through relayout, and subscribes to the event bus so
 * that a PLAYER_AVATAR_CHANGED event reloads the avatar textures. relayout rebuilds the table from
 * those same widgets, and reloadAvatars asks avatarName for each slot's chosen item in the
 * ScreenRegistry. The avatar fields are null outside TWO_PLAYER, and every method that touches
 * them checks mode first.
 */
package app.menu;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;

import actions.ActionBinder;
import actions.TextAction;
import app.events.Event;
import app.events.EventDispatcher;
import app.events.EventType;
import app.events.PredicatedRunnable;
import app.widgets.WidgetFactory;
import app.assets.TextureLoader;
import controls.TextButtonWidget;
import controls.ImageButtonWidget;
import controls.FocusLinks;
import chess.promo.Assets;
import commands.OpenRunnable;
import platform.AppContext;
import geometry.Dimensions;
import filters.EventFilter;
import navigation.NavigationHost;
import launcher.PlayMode;
import layout.Flow;
import logging.LogWriterFactory;
import logging.Logger;
import players.PlayerSlot;
import progress.ProgressScale;
import profile.Difficulty;
import scores.ScoreStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Profile screen showing progress, avatar and game mode UI.
 */
@AutoFactory
public class ProfilePage extends BaseScreen {
    public final PlayMode mode;
    public final Logger log;
    public final ScoreStore store;
    /** The player's profile (name and score): the score store, as showProfile reads it. */
    public final ScoreStore profile;
    public final ProgressScale levels;
    public final SessionCallbacks callbacks;
    public final AssetManager assets;
    /**
     * levels and scale come from separate ProgressScale parameters and need not be the same
     * object.
     */
    public final ProgressScale scale;
    public final ScreenRegistry playerRegistry;
    public final WidgetFactory uiBuilder;
    public final NavigationHost listener;

    public final Label nameLabel;
    public final Label rankLabel;
    public final Label expLabel;
    public final Label balanceLabel;

    public final ImageButtonWidget player1Avatar;
    public final ImageButtonWidget player2Avatar;
    public final ImageButtonWidget aiAvatar;

    public final ProgressBar expBar;
    /**
     * Top buttons in display order; relayout lays them out and links their focus in this order.
     */
    public final List<Actor> actors;

    public ProfilePage(final @Provided LogWriterFactory loggerFactory,
                        final @Provided WidgetFactory uiBuilder,
                        final @Provided ScoreStore store,
                        final @Provided Assets device,
                        final @Provided EventDispatcher<Event> events,
                        final @Provided ProgressScale levels,
                        final @Provided SessionCallbacks callbacks,
                        final @Provided AppContext platform,
                        final @Provided PlayMode mode,
                        final @Provided ScreenRegistry playerRegistry,
                        final @Provided ProgressScale scale,
                        final @Provided AssetManager assets,
                        final NavigationHost listener,
                        final Dimensions dimensions) {
        this.assets = assets;
        this.log = loggerFactory.getLogger(ProfilePage.class);
        this.store = store;
        // store and profile hold the same ScoreStore object.
        this.profile = store;
        this.levels = levels;
        this.callbacks = callbacks;
        this.scale = scale;
        this.playerRegistry = playerRegistry;
        this.listener = listener;
        final TextButtonWidget backButton =
                uiBuilder.createAltTextButton(app.util.StringTable.get(2), new HandlerAction(listener, 4));
        // This button is the first entry in actors and is flagged for default focus.
        backButton.getNavigationLinks().defaultFocus = true;
        this.uiBuilder = uiBuilder;
        // The button's style and task depend on whether ads are enabled: a checked button with an
        // OpenRunnable, or a plain alt button with a WidgetDispatchTask. Both take this page and
        // share the same label.
        final TextButtonWidget reloadAdsButton = (platform.isAdsEnabled()
                ? uiBuilder.createCheckedTextButton(app.util.StringTable.get(11), new OpenRunnable(this, 11))
                : uiBuilder.createAltTextButton(app.util.StringTable.get(11), new task.dispatch.WidgetDispatchTask(this, 6)));
        final TextButtonWidget purchaseButton =
                uiBuilder.createAltTextButton(app.util.StringTable.get(31), new TextAction(listener, 6));
        this.actors = new ArrayList<Actor>();
        this.actors.add(backButton);
        // Premium devices skip both this button and the purchase button, so actors holds two
        // buttons there and four otherwise.
        if (!device.isPremium()) {
            this.actors.add(reloadAdsButton);
            this.actors.add(purchaseButton);
        }
        this.actors.add(uiBuilder.createAltTextButton(app.util.StringTable.get(4), new ActionBinder(listener, 5)));
        // Starting text is fixed here; the constructor reads no score or level to fill these
        // labels.
        this.nameLabel = uiBuilder.createLabelWithFont("You", uiBuilder.fonts.largeFont());
        final Difficulty level = Difficulty.L1;
        this.rankLabel = uiBuilder.createLabelWithFont("Pupil", uiBuilder.fonts.defaultFont());
        this.expLabel = uiBuilder.createLabelWithFont("0/100", uiBuilder.fonts.defaultFont());
        this.mode = mode;
        // Avatar buttons exist only in TWO_PLAYER mode, and their first textures are the same
        // names reloadAvatars falls back to when a slot has no choice.
        if (mode == PlayMode.TWO_PLAYER) {
            this.player1Avatar =
                    uiBuilder.createImageButton(TextureLoader.load(log, assets, "humanAvatar.png", Texture.class),
                            new Runnable() {
                                @Override
                                public void run() {
                                    // Each click passes its slot to the listener; this page
                                    // changes the texture only when a PLAYER_AVATAR_CHANGED event
                                    // arrives.
                                    listener.setPlayerSelection(PlayerSlot.PLAYER_1);
                                }
                            });
            this.player2Avatar =
                    uiBuilder.createImageButton(TextureLoader.load(log, assets, "humanAvatar2.png", Texture.class),
                            new Runnable() {
                                @Override
                                public void run() {
                                    listener.setPlayerSelection(PlayerSlot.PLAYER_2);
                                }
                            });
            this.aiAvatar =
                    uiBuilder.createImageButton(TextureLoader.load(log, assets, "AIAvatar1.png", Texture.class),
                            new Runnable() {
                                @Override
                                public void run() {
                                    listener.setPlayerSelection(PlayerSlot.COMPUTER);
                                }
                            });
        } else {
            this.player1Avatar = null;
            this.player2Avatar = null;
            this.aiAvatar = null;
        }
        // Range 0 to 100 with a step of 0.2, horizontal, starting at 50.
        this.expBar = new ProgressBar(0, 100, 0.2f, false, uiBuilder.skin);
        expBar.setValue(50);
        this.balanceLabel = uiBuilder.createLabelWithFont("0", uiBuilder.fonts.defaultFont());
        // relayout reads balanceLabel, so it runs only after that label is built.
        relayout(dimensions);
        // The filter casts every object to Event, so the bus must deliver only Event instances to
        // it; test just forwards to apply.
        final EventFilter filter = new EventFilter() {
            @Override
            public boolean apply(Object e) {
                final Event event = (Event) e;
                return event.getType() == EventType.PLAYER_AVATAR_CHANGED;
            }

            @Override
            public boolean test(Object e) {
                return this.apply(e);
            }
        };
        final Runnable action = new Runnable() {
            @Override
            public void run() {
                reloadAvatars();
            }
        };
        // The subscription is made in the constructor, so any matching event after construction
        // runs reloadAvatars, which does nothing outside TWO_PLAYER.
        events.subscribe(new PredicatedRunnable(filter, action));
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
        // validate then clearChildren empties the table before each rebuild, so calling relayout
        // again does not stack rows.
        this.validate();
        this.clearChildren();
        final float width = dimensions.width;
        final float height = 150;
        // The button band is fixed at 150 high and spans the full width; its cell spans both
        // columns.
        final Table tbl = Flow.layout(width, height, actors);
        FocusLinks.arrange(actors, true);
        this.add(tbl).prefWidth(width).top().colspan(2);
        this.row();
        this.add(nameLabel).colspan(2);
        this.row().padTop(50f);
        final float padding = 2f;
        // Left-column labels use a preferred width of 300 and a 2-unit left pad, while the value
        // cells take the rest through expandX.
        final float fixedSize = 300f;
        this.add(uiBuilder.createLabelWithFont("Level: ", uiBuilder.fonts.defaultFont())).prefWidth(fixedSize).padLeft(padding);
        this.add(rankLabel).expandX().align(Align.left);
        rankLabel.setAlignment(Align.left);
        this.row().padTop(padding);
        this.add(uiBuilder.createLabelWithFont("EXP: ", uiBuilder.fonts.defaultFont())).prefWidth(fixedSize).padLeft(padding);
        this.add(expLabel).expandX().align(Align.left);
        expLabel.setAlignment(Align.left);
        this.row().padTop(padding);
        this.add(expBar).colspan(2).prefHeight(100f).prefWidth(600f);
        this.row().padTop(padding);
        this.add(uiBuilder.createLabelWithFont("Balance: ", uiBuilder.fonts.defaultFont())).prefWidth(fixedSize).padLeft(padding);
        this.add(balanceLabel).expandX().align(Align.left);
        balanceLabel.setAlignment(Align.left);
        this.row().padTop(padding);
        if (mode == PlayMode.TWO_PLAYER) {
            this.add(uiBuilder.createLabelWithFont("P1's Avatar: ", uiBuilder.fonts.defaultFont()))
                    .maxHeight(140f).prefWidth(fixedSize).padLeft(padding);
            // Each avatar is sized to 140 by 140, and its row is capped at 140 high.
            player1Avatar.setSize(140f, 140f);
            this.add(player1Avatar).align(Align.left).maxHeight(140f);
            this.row().maxHeight(140f).padTop(padding);
            this.add(uiBuilder.createLabelWithFont("P2's Avatar: ", uiBuilder.fonts.defaultFont()))
                    .maxHeight(140f).prefWidth(fixedSize).padLeft(padding);
            player2Avatar.setSize(140f, 140f);
            this.add(player2Avatar).align(Align.left).maxHeight(140f);
            this.row().maxHeight(140f).padTop(padding);
            this.add(uiBuilder.createLabelWithFont("AI's Avatar: ", uiBuilder.fonts.defaultFont()))
                    .maxHeight(140f).prefWidth(fixedSize).padLeft(padding);
            aiAvatar.setSize(140f, 140f);
            this.add(aiAvatar).align(Align.left).maxHeight(140f);
            this.row().maxHeight(140f).padTop(padding);
        }
        // An empty expanding actor takes the leftover height so the rows above stay at the top.
        this.add(new Actor()).expand().padBottom(5f);
    }

    /**
     * Does nothing outside TWO_PLAYER mode. The AI slot uses the suffix "1.png" where the two
     * players use ".png", in line with the "AIAvatar1.png" loaded at construction.
     */
    public final void reloadAvatars() {
        if (mode == PlayMode.TWO_PLAYER) {
            uiBuilder.applyImageStyle(player1Avatar,
                    TextureLoader.load(log, assets, avatarName(PlayerSlot.PLAYER_1, "humanAvatar") + ".png", Texture.class),
                    null);
            uiBuilder.applyImageStyle(player2Avatar,
                    TextureLoader.load(log, assets, avatarName(PlayerSlot.PLAYER_2, "humanAvatar2") + ".png", Texture.class),
                    null);
            uiBuilder.applyImageStyle(aiAvatar,
                    TextureLoader.load(log, assets, avatarName(PlayerSlot.COMPUTER, "AIAvatar") + "1.png", Texture.class),
                    null);
        }
    }

    /** The avatar chosen for a slot, or the one shown before any choice. */
    public final String avatarName(final PlayerSlot slot, final String fallback) {
        // If the lookup yields null, reading selected throws NullPointerException; only a null
        // selected uses fallback. For example, with nothing chosen for COMPUTER, reloadAvatars
        // loads "AIAvatar" + "1.png".
        final PieceSetItem chosen = playerRegistry.screens.get(slot).selected;
        return chosen == null ? fallback : chosen.getSuffix();
    }

    @Override
    public String getScreenName() {
        return "Profile Page";
    }
}
