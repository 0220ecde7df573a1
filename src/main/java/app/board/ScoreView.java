/*
 * Runs the two player panels of a board screen: names with scores and stars, avatars,
 * remaining-time labels, blinking timer icons, and a dimmed overlay that carries a centred result
 * message. ScoreView implements BoardSceneHost and receives state through updateScores,
 * updateTimers, updateSide and showResult. Each side-based update finds its panel through
 * getPanel, so the seat switch decides which panel a side lands on. The overlay reaches a stage
 * only after setBoard, and a result label is attached only if a board is set when showResult runs.
 * Avatars are reloaded on every name-label update and on each PLAYER_AVATAR_CHANGED event; the
 * event path uses the difficulties stored by the last updateScores call.
 */
package app.board;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.side.GameSide;

import ui.Placement;
import filters.EventFilter;
import app.events.Event;
import app.events.EventDispatcher;
import app.events.EventType;
import app.events.PredicatedRunnable;
import app.widgets.WidgetFactory;
import navigation.NavigationHost;
import app.align.Anchor;
import input.ClickListener;
import images.ImageUtils;
import app.util.LocaleUtil;
import app.assets.AssetLoader;
import app.assets.TextureLoader;
import geometry.Dimensions;
import players.PlayerSlot;
import outcome.CheckState;
import config.GameConfig;
import scores.StarRules;
import app.menu.AvatarList;
import app.menu.ScreenRegistry;
import colors.ColorUtils;
import sides.SideNames;
import app.observable.Observable;
import app.layout.Alignment;
import app.layout.LayoutOffset;
import text.TextUtils;
import logging.LogWriter;
import logging.Logger;
import logging.LogWriterFactory;

@AutoFactory
public final class ScoreView implements BoardSceneHost {

    /**
     * The logger is also cast to LogWriter in updateScores, so any logger the factory returns must
     * be a LogWriter, or that call throws ClassCastException.
     */
    public final Logger logger;
    public final PlayerPanel firstPanel;
    public final PlayerPanel secondPanel;
    public final Actor overlay;
    public final ThemeProvider themeProvider;
    public final WidgetFactory uiFactory;
    public final SeatSwitch seatSwitch;
    public final SideNames sideNamer;
    public final AssetManager assets;
    /**
     * Read only in showResult, where the current level value is captured for the result label's
     * style supplier.
     */
    public final Level level;
    public final BoardLayer layer;
    public final GameConfig strings;
    /**
     * Set by updateScores and read again by the avatar-changed listener. Null means a human
     * player, so until the first updateScores call that event loads the human avatars for both
     * sides.
     */
    public AIDifficulty player1Difficulty;
    public AIDifficulty player2Difficulty;
    public final ScreenRegistry screenRegistry;
    public final StarRules starRules;
    public final SettingsStore settingsStore;
    /**
     * Holds the label from the latest showResult call. The previous label is removed before a new
     * one is made, so at most one result label is attached at a time.
     */
    public Label resultLabel;
    /**
     * Null until setBoard runs. showResult and updateOverlaySize check for null, so they can be
     * called before a board exists.
     */
    public BoardScene<?, ?, ?> stage;

    public ScoreView(
            @Provided LogWriterFactory loggerFactory,
            @Provided SideNames sideNamer,
            @Provided AssetManager assets,
            @Provided GameConfig strings,
            @Provided WidgetFactory uiFactory,
            @Provided ThemeProvider themeProvider,
            @Provided SeatSwitch seatSwitch,
            @Provided BoardLayer layer,
            @Provided Level level,
            @Provided Observable<NavigationHost> adRewardHandlerObservable,
            @Provided EventDispatcher<Event> eventDispatcher,
            @Provided SettingsStore settingsStore,
            @Provided ScreenRegistry screenRegistry,
            @Provided StarRules starRules) {
        this.layer = layer;
        this.logger = loggerFactory.getLogger(ScoreView.class);
        this.sideNamer = sideNamer;
        this.themeProvider = themeProvider;
        this.assets = assets;
        this.uiFactory = uiFactory;
        this.strings = strings;
        this.level = level;
        this.settingsStore = settingsStore;
        this.screenRegistry = screenRegistry;
        this.starRules = starRules;

        // One click action is shared by both panels as their avatar and name click handler.
        var onPanelClick = new PanelClickAction(settingsStore, eventDispatcher, adRewardHandlerObservable, 3);
        // Both panels get the same onPanelClick instance and the same seat value from
        // layer.priority(). Layout then branches on that value, so both panels choose the same
        // badge placement.
        this.firstPanel = new PlayerPanel(themeProvider, logger, assets, uiFactory, onPanelClick, layer.priority());
        this.secondPanel = new PlayerPanel(themeProvider, logger, assets, uiFactory, onPanelClick, layer.priority());

        // Color.BLACK is a shared mutable libGDX constant, so it is copied before its alpha is
        // lowered to 0.6. Otherwise every other use of Color.BLACK would turn translucent.
        var black = new Color(Color.BLACK);
        black.a = 0.6f;
        this.overlay = new ColorBox(0f, black);
        // The overlay stays hidden until showResult makes it visible, and hide makes it invisible
        // again.
        this.overlay.setVisible(false);

        this.seatSwitch = seatSwitch;

        // Reload both avatars whenever a player changes theirs
        eventDispatcher.subscribe(new PredicatedRunnable(new EventFilter() {
            // The filter passes only avatar-change events. The cast assumes the dispatcher
            // delivers Event objects, which its Event type parameter guarantees.
            @Override
            public boolean apply(Object object) {
                return ((Event) object).getType() == EventType.PLAYER_AVATAR_CHANGED;
            }

            // test forwards to apply, so the filter gives the same answer through either method.
            @Override
            public boolean test(Object o) {
                return apply(o);
            }
        }, new Runnable() {
            @Override
            public void run() {
                // Both sides are reloaded whichever player changed their avatar, using the
                // difficulties stored by the last updateScores call.
                updateAvatar(GameSide.FIRST, player1Difficulty);
                updateAvatar(GameSide.SECOND, player2Difficulty);
            }
        }));
    }

    @Override
    public void showResult(CheckState result, Integer bonus) {
        // Results that are not finished are ignored, so the overlay and label change only once a
        // game has ended.
        if (!result.isFinished()) {
            return;
        }
        GameSide winner = result.winner;
        // A null winner means a draw. Both branches look the text up in the "board_common" table;
        // for a winner, the key comes from sideNamer.getWinMessage.
        String message = winner == null ? strings.getString("board_common", "Draw!") : strings.getString("board_common", sideNamer.getWinMessage(winner));
        if (bonus != null) {
            // For example, a bonus of 5 turns the message "Draw!" into "Draw! (+5)". A null bonus
            // leaves the message unchanged.
            message = message + " (+" + bonus + ")";
        }
        this.overlay.setVisible(true);
        // toFront puts the overlay above the actors already on the stage. The result label is
        // added later and also brought to front, so it draws above the overlay.
        this.overlay.toFront();
        if (this.resultLabel != null) this.resultLabel.remove();
        // The level is read once into a local, so the style supplier returns the value current at
        // this call, even if level.level is reassigned later.
        final var capturedLevel = this.level.level;
        GameConfig fonts = uiFactory.fonts;
        this.resultLabel = uiFactory.createStyledLabel(message, fonts.titleFont, () -> capturedLevel);
        // With no board set, the new label is kept in resultLabel but attached to no stage, and no
        // later shown code attaches it.
        if (stage != null) {
            this.stage.addActor(this.resultLabel);
            // This runs after addActor so the new label already has its size when it is placed at
            // the stage centre.
            updateOverlaySize();
            this.resultLabel.toFront();
        }
    }

    @Override
    public void updateScores(String firstName, AIDifficulty firstDifficulty, Integer firstScore,
                             String secondName, AIDifficulty secondDifficulty, Integer secondScore) {
        this.player1Difficulty = firstDifficulty;
        this.player2Difficulty = secondDifficulty;
        ((LogWriter) logger).write("Update player 1 score " + firstScore + " player 2 score " + secondScore, new Object[0]);
        // Each name-label update also reloads that side's avatar, so a score change refreshes
        // avatars too.
        updateNameLabel(GameSide.FIRST, firstName, firstDifficulty, firstScore);
        updateNameLabel(GameSide.SECOND, secondName, secondDifficulty, secondScore);
    }

    @Override
    public void updateTimers(boolean isPlaying, int firstTimeRemaining, int secondTimeRemaining) {
        // Each side's label goes through getPanel, so after a seat switch the times follow their
        // sides to the other panels.
        updateTimeLabel(getTimeLabel(GameSide.FIRST), isPlaying, firstTimeRemaining);
        updateTimeLabel(getTimeLabel(GameSide.SECOND), isPlaying, secondTimeRemaining);
    }

    @Override
    public PanelGroup getScene() {
        // Returns the root of secondPanel, not the panel that getPanel maps to any side.
        return secondPanel.root;
    }

    @Override
    public void setBoard(BoardScene<?, ?, ?> root) {
        this.stage = root;
        // The overlay is added before the LayoutHook is registered and is placed at the stage
        // origin. updateOverlaySize later stretches it to the stage size.
        this.stage.addActor(this.overlay);
        this.overlay.setPosition(0f, 0f);
        this.overlay.toFront();
        // Registers a LayoutHook bound to this view on the board's listener list. Each setBoard
        // call adds another one.
        this.stage.listeners.add(new LayoutHook(this, 1));
    }

    @Override
    public void hide() {
        this.overlay.setVisible(false);
        if (this.resultLabel != null) {
            // The label is detached but stays in the field. libGDX's Actor.remove returns false
            // without error when there is no parent, so a later hide or showResult can remove it
            // again.
            this.resultLabel.remove();
        }
    }

    @Override
    public void onSettingChanged(GameSettingsType type, String value) {
    }

    @Override
    public void animateSides(boolean first, boolean second) {
        // true makes a side's timer icon blink and false fades it back in, so callers pass which
        // sides are currently active.
        fadeActor(getTimerIcon(GameSide.FIRST), first);
        fadeActor(getTimerIcon(GameSide.SECOND), second);
    }

    @Override
    public PanelGroup getOverlay() {
        // Returns the root of firstPanel, the counterpart of getScene.
        return firstPanel.root;
    }

    @Override
    public void updateSide(GameSide winner, boolean flag, boolean playing) {
        // The winner argument is the side compared against, and each call updates one panel side.
        // The visibility rule is in the updateSideVisibility comment.
        updateSideVisibility(winner, GameSide.FIRST, playing);
        updateSideVisibility(winner, GameSide.SECOND, playing);
        // Sides that the layer accepts have their name label hidden, and their timer icon is
        // hidden as well, overriding what updateSideVisibility set just above.
        boolean firstAccepted = this.layer.accepts(GameSide.FIRST);
        boolean secondAccepted = this.layer.accepts(GameSide.SECOND);
        getNameLabel(GameSide.FIRST).setVisible(!firstAccepted);
        if (firstAccepted) {
            getTimerIcon(GameSide.FIRST).setVisible(false);
        }
        getNameLabel(GameSide.SECOND).setVisible(!secondAccepted);
        if (secondAccepted) {
            getTimerIcon(GameSide.SECOND).setVisible(false);
        }
    }

    @Override
    public void layoutPanels() {
        this.firstPanel.layout();
        this.secondPanel.layout();
    }

    @Override
    public void storeSideState() {
        // Hands each side's badge group to the layer, with the side resolved through getPanel so
        // the seat switch is respected.
        this.layer.render(GameSide.FIRST, getPanel(GameSide.FIRST).badge);
        this.layer.render(GameSide.SECOND, getPanel(GameSide.SECOND).badge);
    }

    // The panels trade sides when the seats are switched
    public final PlayerPanel getPanel(GameSide side) {
        if (side == GameSide.FIRST) {
            return this.seatSwitch.isSwapped() ? this.firstPanel : this.secondPanel;
        } else if (this.seatSwitch.isSwapped()) {
            return this.secondPanel;
        } else {
            return this.firstPanel;
        }
    }

    public Label getNameLabel(GameSide side) {
        return getPanel(side).nameLabel;
    }

    public Image getTimerIcon(GameSide side) {
        return getPanel(side).timerIcon;
    }

    public final Label getTimeLabel(GameSide side) {
        return getPanel(side).timeLabel;
    }

    public final void updateOverlaySize() {
        if (this.stage != null) {
            // The overlay is resized to cover the whole stage. It was already placed at the origin
            // in setBoard.
            this.overlay.setSize(this.stage.getWidth(), this.stage.getHeight());
            if (this.resultLabel != null) {
                // The label is placed at the stage centre; for an 800 by 480 stage that point is
                // (400, 240).
                Placement.place(this.resultLabel, this.stage.getWidth() / 2f, this.stage.getHeight() / 2f);
            }
        }
    }

    public final void fadeActor(Actor actor, boolean playing) {
        // Clearing first stops a blink loop from a previous call, since Actions.forever would
        // otherwise keep running next to the new action.
        actor.clearActions();
        // While playing, the actor loops through a 0.2 s fade out, a 0.2 s fade in and a 0.2 s
        // pause, so one blink cycle lasts 0.6 s. Otherwise a single 0.2 s fade in restores full
        // alpha.
        actor.addAction(playing
                ? Actions.forever(Actions.sequence(Actions.fadeOut(0.2f), Actions.fadeIn(0.2f), Actions.delay(0.2f)))
                : Actions.fadeIn(0.2f));
    }

    public final void updateAvatar(GameSide side, AIDifficulty difficulty) {
        Image avatar = getPanel(side).avatarImage;
        String path;
        // A non-null difficulty selects a computer avatar for either side; null means a human,
        // whose chooser depends on the side.
        if (difficulty != null) {
            // Any selection must be an AvatarItem, otherwise these casts throw ClassCastException.
            var chooser = this.screenRegistry.screens.get(PlayerSlot.COMPUTER);
            // The difficulty ordinal is appended before ".png". With no selection and an ordinal
            // of 2 the path is "AIAvatar2.png"; with a selection it is the item's suffix, then 2,
            // then ".png".
            path = (chooser.selected == null ? "AIAvatar" : ((AvatarList.AvatarItem) chooser.selected).suffix) + difficulty.ordinal() + ".png";
        } else if (side == GameSide.FIRST) {
            var chooser = this.screenRegistry.screens.get(PlayerSlot.PLAYER_1);
            // Human avatars use no ordinal: the selected item's suffix plus ".png", or a fixed
            // default name for each side when nothing is selected.
            path = chooser.selected == null ? "humanAvatar.png" : ((AvatarList.AvatarItem) chooser.selected).suffix + ".png";
        } else {
            var chooser = this.screenRegistry.screens.get(PlayerSlot.PLAYER_2);
            path = chooser.selected == null ? "humanAvatar2.png" : ((AvatarList.AvatarItem) chooser.selected).suffix + ".png";
        }
        // The texture loads synchronously through TextureLoader on every call, with no check
        // whether the path changed.
        ImageUtils.setTexture(avatar, TextureLoader.load(logger, this.assets, path, Texture.class));
    }

    public final void updateNameLabel(GameSide side, String name, AIDifficulty difficulty, Integer score) {
        String label;
        // With no name, the label falls back to the localized side name, followed by the
        // difficulty's star description when the side has a difficulty.
        if (name == null) {
            label = strings.getString("board_common", sideNamer.getSideName(side));
            if (difficulty != null) {
                label += " " + difficulty.getStarDescription();
            }
        } else {
            // A given name is passed through TextUtils.truncate with a limit of 10, and no
            // difficulty text is added.
            label = TextUtils.truncate(name, 10);
        }
        if (score != null) {
            // For a score of 7, " (7) " is appended, then a star character styled with the colour
            // that starRules.lookup(7) returns. A null score adds nothing.
            label = label + " (" + score + ")" + " " + TextUtils.styled("\u2605", this.starRules.lookup(score.intValue()).color);
        }

        getPanel(side).nameLabel.setText(label);
        // The avatar is refreshed after the text, using the same difficulty, so a change between
        // computer and human shows on both at once.
        updateAvatar(side, difficulty);
    }

    /**
     * The first argument is the side being compared against and the second is the panel side being
     * updated. The timer icon shows only when not playing, the two sides match and the layer does
     * not accept that side; the other side's time label is dimmed to half alpha.
     */
    public final void updateSideVisibility(GameSide first, GameSide second, boolean play) {
        // A side the layer accepts never shows its timer icon through this method, whatever the
        // other arguments are.
        boolean accepted = this.layer.accepts(second);
        getPanel(second).timerIcon.setVisible(!play && second == first && !accepted);
        float alpha = second == first ? 1.0f : 0.5f;
        Label timeLabel = getPanel(second).timeLabel;
        // Actions.alpha without a duration takes effect when the label next acts, not at once. A
        // reading of the label's alpha before that still sees the old value.
        timeLabel.addAction(Actions.alpha(alpha));
        timeLabel.setVisible(!play);
        // While playing, the time label and the panel background are both hidden; the name label
        // and avatar are not changed here.
        getPanel(second).background.setVisible(!play);
    }

    public final void updateTimeLabel(Label timeLabel, boolean isPlaying, int timeRemaining) {
        // While playing, the text is blanked; otherwise the remaining seconds are formatted by
        // TextUtils.formatSeconds.
        timeLabel.setText(isPlaying ? "" : TextUtils.formatSeconds(timeRemaining));
        // setColor replaces alpha too, so the current alpha is saved and restored. This keeps the
        // 0.5 dimming that updateSideVisibility applies to the inactive side.
        float alpha = timeLabel.getColor().a;
        // 10 or more seconds, or any time while playing, uses the theme text colour. For example,
        // 9 seconds when not playing switches to the warning colour.
        if (isPlaying || timeRemaining >= 10) {
            timeLabel.setColor(ColorUtils.toColor(themeProvider.current().text()));
        } else {
            timeLabel.setColor(ColorUtils.toColor(themeProvider.current().warning()));
        }
        timeLabel.getColor().a = alpha;
    }

    /**
     * One side's panel group. It is built once with fixed sizes and placed by layout, and
     * ScoreView updates its text, images and visibility.
     */
    public static class PlayerPanel {
        public final PanelGroup root = new PanelGroup();
        public final Actor background;
        public final Label timeLabel;
        public final Label nameLabel;
        public final Image timerIcon;
        public final Image avatarImage;
        public final PanelGroup badge;
        /**
         * Chooses which badge placement layout uses: seat 1 in the right-to-left branch and seat 2
         * in the left-to-right branch take the special case.
         */
        public final int seat;

        public PlayerPanel(ThemeProvider themeProvider, Logger logger, AssetManager assets, WidgetFactory uiFactory, Runnable onAvatarClick, int seat) {
            // Children are added in draw order: background first at the back, then time label,
            // name label, timer icon and avatar, with the badge on top.
            this.background = new ColorBox(8f, ColorUtils.toColor(themeProvider.current().background()));
            this.background.setSize(160.0f, 100.0f);
            this.root.addActor(this.background);
            this.timeLabel = uiFactory.createLabelWithFont("00:00", uiFactory.fonts.defaultFont());
            this.timeLabel.setColor(ColorUtils.toColor(themeProvider.current().text()));
            this.root.addActor(this.timeLabel);
            this.nameLabel = uiFactory.createLabelWithFont("Player Name (XX)", uiFactory.fonts.defaultFont());
            // The name label and the avatar both carry the same click action, so a tap on either
            // one runs it.
            this.nameLabel.addListener(new ClickListener(onAvatarClick));
            this.root.addActor(this.nameLabel);
            this.timerIcon = new Image(AssetLoader.loadChecked(logger, assets, "timerIcon.png", Texture.class, true));
            this.timerIcon.setSize(64.0f, 64.0f);
            this.root.addActor(this.timerIcon);
            this.avatarImage = new Image(AssetLoader.loadChecked(logger, assets, "humanAvatar.png", Texture.class, true));
            this.avatarImage.addListener(new ClickListener(onAvatarClick));
            this.avatarImage.setSize(140.0f, 140.0f);
            this.root.addActor(this.avatarImage);
            // The BoardListener gets this panel; the listener is registered before the badge is
            // created.
            this.root.listeners.add(new BoardListener(this));
            this.badge = new PanelGroup();
            this.badge.setSize(110.0f, 80.0f);
            this.root.addActor(this.badge);
            this.seat = seat;
        }

        // Places each child against the panel: start anchor of the child, end anchor of the panel
        public void layout() {
            // Each child below is placed the same way. A base position is adjusted by the target
            // alignment of the end anchor, which subtracts half or all of the parent size, and by
            // the self alignment of the start anchor, which adds half or all of the child's size.
            Alignment mid = Alignment.MID;
            Alignment trailing = Alignment.TRAILING;
            Dimensions parent = Placement.dimensionsOf(this.root);
            // The right-to-left branch positions children relative to the parent centre; the
            // left-to-right branch uses fixed offsets from the parent edges.
            if (LocaleUtil.isRightToLeft()) {
                float halfHeight = parent.height / 2.0f;
                // For a parent 600 high, halfHeight is 300 and top is 150. The name label and
                // avatar share this vertical offset.
                float top = halfHeight - 150.0f;

                Label nameLabel = this.nameLabel;
                Dimensions nameSize = Placement.dimensionsOf(nameLabel);
                Anchor nameSelf = Anchor.ofStart();
                Anchor nameTarget = Anchor.ofEnd();
                Alignment nameSelfH = (Alignment) nameSelf.horizontal;
                Alignment nameTargetH = (Alignment) nameTarget.horizontal;
                Alignment nameSelfV = (Alignment) nameSelf.vertical;
                Alignment nameTargetV = (Alignment) nameTarget.vertical;
                // Before the alignment corrections the label's centre lies 166 to the right of the
                // parent centre. For a parent 400 wide and a label 100 wide, the base x is 200 -
                // 50 + 166 = 316.
                float nameX = parent.width / 2.0f - nameSize.width / 2.0f + 166.0f;
                if (nameTargetH == mid) {
                    nameX -= parent.width / 2.0f;
                } else if (nameTargetH == trailing) {
                    nameX -= parent.width;
                }
                if (nameSelfH == mid) {
                    nameX += nameSize.width / 2.0f;
                } else if (nameSelfH == trailing) {
                    nameX += nameSize.width;
                }
                float nameY = parent.height / 2.0f - nameSize.height / 2.0f + top;
                if (nameTargetV == mid) {
                    nameY -= parent.height / 2.0f;
                } else if (nameTargetV == trailing) {
                    nameY -= parent.height;
                }
                if (nameSelfV == mid) {
                    nameY += nameSize.height / 2.0f;
                } else if (nameSelfV == trailing) {
                    nameY += nameSize.height;
                }
                Placement.place(nameLabel, nameX, nameY);

                Image avatarImage = this.avatarImage;
                Dimensions avatarSize = Placement.dimensionsOf(avatarImage);
                Anchor avatarSelf = Anchor.ofStart();
                Anchor avatarTarget = Anchor.ofEnd();
                Alignment avatarSelfH = (Alignment) avatarSelf.horizontal;
                Alignment avatarTargetH = (Alignment) avatarTarget.horizontal;
                Alignment avatarSelfV = (Alignment) avatarSelf.vertical;
                Alignment avatarTargetV = (Alignment) avatarTarget.vertical;
                // The avatar's base centre lies 120 left of the parent centre, on the opposite
                // side from the name label.
                float avatarX = parent.width / 2.0f - avatarSize.width / 2.0f + -120.0f;
                if (avatarTargetH == mid) {
                    avatarX -= parent.width / 2.0f;
                } else if (avatarTargetH == trailing) {
                    avatarX -= parent.width;
                }
                if (avatarSelfH == mid) {
                    avatarX += avatarSize.width / 2.0f;
                } else if (avatarSelfH == trailing) {
                    avatarX += avatarSize.width;
                }
                float avatarY = parent.height / 2.0f - avatarSize.height / 2.0f + top;
                if (avatarTargetV == mid) {
                    avatarY -= parent.height / 2.0f;
                } else if (avatarTargetV == trailing) {
                    avatarY -= parent.height;
                }
                if (avatarSelfV == mid) {
                    avatarY += avatarSize.height / 2.0f;
                } else if (avatarSelfV == trailing) {
                    avatarY += avatarSize.height;
                }
                Placement.place(avatarImage, avatarX, avatarY);

                // The badge x comes from LayoutOffset using the badge and parent widths. Only the
                // base y differs between seats: 200 here and 0 in the other case.
                if (seat == 1) {
                    PanelGroup badge = this.badge;
                    Dimensions badgeSize = Placement.dimensionsOf(badge);
                    Anchor badgeSelf = Anchor.ofStart();
                    Anchor badgeTarget = Anchor.ofEnd();
                    LayoutOffset badgeX = new LayoutOffset(badgeSize.width, (Alignment) badgeSelf.horizontal,
                            parent.width, (Alignment) badgeTarget.horizontal);
                    Alignment badgeSelfV = (Alignment) badgeSelf.vertical;
                    Alignment badgeTargetV = (Alignment) badgeTarget.vertical;
                    float badgeY = 200.0f;
                    if (badgeTargetV == mid) {
                        badgeY -= parent.height / 2.0f;
                    } else if (badgeTargetV == trailing) {
                        badgeY -= parent.height;
                    }
                    if (badgeSelfV == mid) {
                        badgeY += badgeSize.height / 2.0f;
                    } else if (badgeSelfV == trailing) {
                        badgeY += badgeSize.height;
                    }
                    Placement.place(badge, badgeX.startOffset(), badgeY);
                } else {
                    PanelGroup badge = this.badge;
                    Dimensions badgeSize = Placement.dimensionsOf(badge);
                    Anchor badgeSelf = Anchor.ofStart();
                    Anchor badgeTarget = Anchor.ofEnd();
                    LayoutOffset badgeX = new LayoutOffset(badgeSize.width, (Alignment) badgeSelf.horizontal,
                            parent.width, (Alignment) badgeTarget.horizontal);
                    Alignment badgeSelfV = (Alignment) badgeSelf.vertical;
                    Alignment badgeTargetV = (Alignment) badgeTarget.vertical;
                    float badgeY = 0.0f;
                    if (badgeTargetV == mid) {
                        badgeY -= parent.height / 2.0f;
                    } else if (badgeTargetV == trailing) {
                        badgeY -= parent.height;
                    }
                    if (badgeSelfV == mid) {
                        badgeY += badgeSize.height / 2.0f;
                    } else if (badgeSelfV == trailing) {
                        badgeY += badgeSize.height;
                    }
                    Placement.place(badge, badgeX.startOffset(), badgeY);
                }

                // For a parent 600 high, bottom is 300 - 330 = -30, which puts the background and
                // time label below the name row.
                float bottom = halfHeight - 330.0f;

                Actor background = this.background;
                Dimensions backgroundSize = Placement.dimensionsOf(background);
                Anchor backgroundSelf = Anchor.ofStart();
                Anchor backgroundTarget = Anchor.ofEnd();
                Alignment backgroundSelfH = (Alignment) backgroundSelf.horizontal;
                Alignment backgroundTargetH = (Alignment) backgroundTarget.horizontal;
                Alignment backgroundSelfV = (Alignment) backgroundSelf.vertical;
                Alignment backgroundTargetV = (Alignment) backgroundTarget.vertical;
                // The background and the time label both use a base centre 30 right of the parent
                // centre and the same bottom offset, so before alignment they share a centre.
                float backgroundX = parent.width / 2.0f - backgroundSize.width / 2.0f + 30.0f;
                if (backgroundTargetH == mid) {
                    backgroundX -= parent.width / 2.0f;
                } else if (backgroundTargetH == trailing) {
                    backgroundX -= parent.width;
                }
                if (backgroundSelfH == mid) {
                    backgroundX += backgroundSize.width / 2.0f;
                } else if (backgroundSelfH == trailing) {
                    backgroundX += backgroundSize.width;
                }
                float backgroundY = parent.height / 2.0f - backgroundSize.height / 2.0f + bottom;
                if (backgroundTargetV == mid) {
                    backgroundY -= parent.height / 2.0f;
                } else if (backgroundTargetV == trailing) {
                    backgroundY -= parent.height;
                }
                if (backgroundSelfV == mid) {
                    backgroundY += backgroundSize.height / 2.0f;
                } else if (backgroundSelfV == trailing) {
                    backgroundY += backgroundSize.height;
                }
                Placement.place(background, backgroundX, backgroundY);

                Label timeLabel = this.timeLabel;
                Dimensions timeSize = Placement.dimensionsOf(timeLabel);
                Anchor timeSelf = Anchor.ofStart();
                Anchor timeTarget = Anchor.ofEnd();
                Alignment timeSelfH = (Alignment) timeSelf.horizontal;
                Alignment timeTargetH = (Alignment) timeTarget.horizontal;
                Alignment timeSelfV = (Alignment) timeSelf.vertical;
                Alignment timeTargetV = (Alignment) timeTarget.vertical;
                float timeX = parent.width / 2.0f - timeSize.width / 2.0f + 30.0f;
                if (timeTargetH == mid) {
                    timeX -= parent.width / 2.0f;
                } else if (timeTargetH == trailing) {
                    timeX -= parent.width;
                }
                if (timeSelfH == mid) {
                    timeX += timeSize.width / 2.0f;
                } else if (timeSelfH == trailing) {
                    timeX += timeSize.width;
                }
                float timeY = parent.height / 2.0f - timeSize.height / 2.0f + bottom;
                if (timeTargetV == mid) {
                    timeY -= parent.height / 2.0f;
                } else if (timeTargetV == trailing) {
                    timeY -= parent.height;
                }
                if (timeSelfV == mid) {
                    timeY += timeSize.height / 2.0f;
                } else if (timeSelfV == trailing) {
                    timeY += timeSize.height;
                }
                Placement.place(timeLabel, timeX, timeY);

                Image timerIcon = this.timerIcon;
                Dimensions timerSize = Placement.dimensionsOf(timerIcon);
                Anchor timerSelf = Anchor.ofStart();
                Anchor timerTarget = Anchor.ofEnd();
                Alignment timerSelfH = (Alignment) timerSelf.horizontal;
                Alignment timerTargetH = (Alignment) timerTarget.horizontal;
                Alignment timerSelfV = (Alignment) timerSelf.vertical;
                Alignment timerTargetV = (Alignment) timerTarget.vertical;
                // The timer icon sits 100 further down than the background and time label, but
                // uses the same 30 horizontal offset.
                float timerTop = bottom - 100.0f;
                float timerX = parent.width / 2.0f - timerSize.width / 2.0f + 30.0f;
                if (timerTargetH == mid) {
                    timerX -= parent.width / 2.0f;
                } else if (timerTargetH == trailing) {
                    timerX -= parent.width;
                }
                if (timerSelfH == mid) {
                    timerX += timerSize.width / 2.0f;
                } else if (timerSelfH == trailing) {
                    timerX += timerSize.width;
                }
                float timerY = parent.height / 2.0f - timerSize.height / 2.0f + timerTop;
                if (timerTargetV == mid) {
                    timerY -= parent.height / 2.0f;
                } else if (timerTargetV == trailing) {
                    timerY -= parent.height;
                }
                if (timerSelfV == mid) {
                    timerY += timerSize.height / 2.0f;
                } else if (timerSelfV == trailing) {
                    timerY += timerSize.height;
                }
                Placement.place(timerIcon, timerX, timerY);
            } else {
                Actor background = this.background;
                Dimensions backgroundSize = Placement.dimensionsOf(background);
                Anchor backgroundSelf = Anchor.ofStart();
                Anchor backgroundTarget = Anchor.ofEnd();
                Alignment backgroundSelfH = (Alignment) backgroundSelf.horizontal;
                Alignment backgroundTargetH = (Alignment) backgroundTarget.horizontal;
                LayoutOffset backgroundY = new LayoutOffset(backgroundSize.height, (Alignment) backgroundSelf.vertical,
                        parent.height, (Alignment) backgroundTarget.vertical);
                // Right-aligned with a 30 margin. For a parent 400 wide and the 160-wide
                // background, the base x is 400 - 160 - 30 = 210.
                float backgroundX = parent.width - backgroundSize.width - 30.0f;
                if (backgroundTargetH == mid) {
                    backgroundX -= parent.width / 2.0f;
                } else if (backgroundTargetH == trailing) {
                    backgroundX -= parent.width;
                }
                if (backgroundSelfH == mid) {
                    backgroundX += backgroundSize.width / 2.0f;
                } else if (backgroundSelfH == trailing) {
                    backgroundX += backgroundSize.width;
                }
                Placement.place(background, backgroundX, backgroundY.startOffset());

                Label timeLabel = this.timeLabel;
                Dimensions timeSize = Placement.dimensionsOf(timeLabel);
                Anchor timeSelf = Anchor.ofStart();
                Anchor timeTarget = Anchor.ofEnd();
                Alignment timeSelfH = (Alignment) timeSelf.horizontal;
                Alignment timeTargetH = (Alignment) timeTarget.horizontal;
                LayoutOffset timeY = new LayoutOffset(timeSize.height, (Alignment) timeSelf.vertical,
                        parent.height, (Alignment) timeTarget.vertical);
                // The time label gets a 52 margin from the right edge, 22 more than the
                // background, which puts it inside the background area.
                float timeX = parent.width - timeSize.width - 52.0f;
                if (timeTargetH == mid) {
                    timeX -= parent.width / 2.0f;
                } else if (timeTargetH == trailing) {
                    timeX -= parent.width;
                }
                if (timeSelfH == mid) {
                    timeX += timeSize.width / 2.0f;
                } else if (timeSelfH == trailing) {
                    timeX += timeSize.width;
                }
                Placement.place(timeLabel, timeX, timeY.startOffset());

                Image timerIcon = this.timerIcon;
                Dimensions timerSize = Placement.dimensionsOf(timerIcon);
                Anchor timerSelf = Anchor.ofStart();
                Anchor timerTarget = Anchor.ofEnd();
                Alignment timerSelfH = (Alignment) timerSelf.horizontal;
                Alignment timerTargetH = (Alignment) timerTarget.horizontal;
                LayoutOffset timerY = new LayoutOffset(timerSize.height, (Alignment) timerSelf.vertical,
                        parent.height, (Alignment) timerTarget.vertical);
                // With the 64-wide icon and a parent 400 wide, the base x is 400 - 64 - 210 = 126,
                // to the left of the background.
                float timerX = parent.width - timerSize.width - 210.0f;
                if (timerTargetH == mid) {
                    timerX -= parent.width / 2.0f;
                } else if (timerTargetH == trailing) {
                    timerX -= parent.width;
                }
                if (timerSelfH == mid) {
                    timerX += timerSize.width / 2.0f;
                } else if (timerSelfH == trailing) {
                    timerX += timerSize.width;
                }
                Placement.place(timerIcon, timerX, timerY.startOffset());

                Label nameLabel = this.nameLabel;
                Dimensions nameSize = Placement.dimensionsOf(nameLabel);
                Anchor nameSelf = Anchor.ofStart();
                Anchor nameTarget = Anchor.ofEnd();
                Alignment nameSelfH = (Alignment) nameSelf.horizontal;
                Alignment nameTargetH = (Alignment) nameTarget.horizontal;
                LayoutOffset nameY = new LayoutOffset(nameSize.height, (Alignment) nameSelf.vertical,
                        parent.height, (Alignment) nameTarget.vertical);
                // The name label starts at a fixed 186 from the left edge, which leaves room for
                // the 140-wide avatar placed at 30.
                float nameX = 186.0f;
                if (nameTargetH == mid) {
                    nameX -= parent.width / 2.0f;
                } else if (nameTargetH == trailing) {
                    nameX -= parent.width;
                }
                if (nameSelfH == mid) {
                    nameX += nameSize.width / 2.0f;
                } else if (nameSelfH == trailing) {
                    nameX += nameSize.width;
                }
                Placement.place(nameLabel, nameX, nameY.startOffset());

                Image avatarImage = this.avatarImage;
                Dimensions avatarSize = Placement.dimensionsOf(avatarImage);
                Anchor avatarSelf = Anchor.ofStart();
                Anchor avatarTarget = Anchor.ofEnd();
                Alignment avatarSelfH = (Alignment) avatarSelf.horizontal;
                Alignment avatarTargetH = (Alignment) avatarTarget.horizontal;
                LayoutOffset avatarY = new LayoutOffset(avatarSize.height, (Alignment) avatarSelf.vertical,
                        parent.height, (Alignment) avatarTarget.vertical);
                float avatarX = 30.0f;
                if (avatarTargetH == mid) {
                    avatarX -= parent.width / 2.0f;
                } else if (avatarTargetH == trailing) {
                    avatarX -= parent.width;
                }
                if (avatarSelfH == mid) {
                    avatarX += avatarSize.width / 2.0f;
                } else if (avatarSelfH == trailing) {
                    avatarX += avatarSize.width;
                }
                Placement.place(avatarImage, avatarX, avatarY.startOffset());

                // Seat 2 takes both badge coordinates from LayoutOffset; any other seat value uses
                // a fixed right margin for x.
                if (seat == 2) {
                    PanelGroup badge = this.badge;
                    Dimensions badgeSize = Placement.dimensionsOf(badge);
                    Anchor badgeSelf = Anchor.ofStart();
                    Anchor badgeTarget = Anchor.ofEnd();
                    LayoutOffset badgeX = new LayoutOffset(badgeSize.width, (Alignment) badgeSelf.horizontal,
                            parent.width, (Alignment) badgeTarget.horizontal);
                    LayoutOffset badgeY = new LayoutOffset(badgeSize.height, (Alignment) badgeSelf.vertical,
                            parent.height, (Alignment) badgeTarget.vertical);
                    Placement.place(badge, badgeX.startOffset(), badgeY.startOffset());
                } else {
                    PanelGroup badge = this.badge;
                    Dimensions badgeSize = Placement.dimensionsOf(badge);
                    Anchor badgeSelf = Anchor.ofStart();
                    Anchor badgeTarget = Anchor.ofEnd();
                    Alignment badgeSelfH = (Alignment) badgeSelf.horizontal;
                    Alignment badgeTargetH = (Alignment) badgeTarget.horizontal;
                    LayoutOffset badgeY = new LayoutOffset(badgeSize.height, (Alignment) badgeSelf.vertical,
                            parent.height, (Alignment) badgeTarget.vertical);
                    // With the 110-wide badge and a parent 800 wide, the base x is 800 - 110 - 310
                    // = 380.
                    float badgeX = parent.width - badgeSize.width - 310.0f;
                    if (badgeTargetH == mid) {
                        badgeX -= parent.width / 2.0f;
                    } else if (badgeTargetH == trailing) {
                        badgeX -= parent.width;
                    }
                    if (badgeSelfH == mid) {
                        badgeX += badgeSize.width / 2.0f;
                    } else if (badgeSelfH == trailing) {
                        badgeX += badgeSize.width;
                    }
                    Placement.place(badge, badgeX, badgeY.startOffset());
                }
            }
        }
    }
}
