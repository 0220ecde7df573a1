/*
 * Serializable record of how a two-player board game is set up: who plays each side, the AI
 * difficulty, the time control and an optional game-specific settings string. The factories create
 * the three modes and leave unused fields null, and the with methods return modified copies, while
 * the public fields can also be written directly. getPlayerTypeForSide derives each side's player
 * kind from the mode and humanSide, and isAI, isHuman and isNetworkPlayer all go through it.
 */
package com.rensalix.serializable.settings;

import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TwoPlayerMutableTimeProfile;

import com.google.common.base.Preconditions;

import app.player.PlayerKind;

import java.util.Arrays;

import java.util.Objects;

public final class TwoPlayerBoardGameSettings implements java.io.Serializable {

    public GameSettingsType type;
    public GameSide humanSide;
    public AIDifficulty difficulty;
    public TimeConstraints timeConstraints;
    public String customSettings;

    /**
     * Leaves every field null, so getPlayerTypeForSide throws and getTimeLimitMinute throws
     * NullPointerException until type and timeConstraints are assigned.
     */
    public TwoPlayerBoardGameSettings() {
        type = null;
        humanSide = null;
        difficulty = null;
        timeConstraints = null;
        customSettings = null;
    }

    private TwoPlayerBoardGameSettings(GameSettingsType type, GameSide humanSide,
                                       AIDifficulty difficulty, TimeConstraints timeConstraints,
                                       String customSettings) {
        this.type = type;
        this.humanSide = humanSide;
        this.difficulty = difficulty;
        this.timeConstraints = timeConstraints;
        this.customSettings = customSettings;
    }

    public static TwoPlayerBoardGameSettings onePlayer(GameSide humanSide, AIDifficulty difficulty,
                                                       TimeConstraints timeConstraints) {
        return new TwoPlayerBoardGameSettings(GameSettingsType.ONE_PLAYER, humanSide,
                                              difficulty, timeConstraints, null);
    }

    /**
     * Difficulty stays null; in this mode the non-human side maps to PlayerKind.NETWORK.
     */
    public static TwoPlayerBoardGameSettings online(GameSide humanSide,
                                                    TimeConstraints timeConstraints) {
        return new TwoPlayerBoardGameSettings(GameSettingsType.NETWORK, humanSide,
                                              null, timeConstraints, null);
    }

    /**
     * Both sides are human in this mode, so humanSide and difficulty stay null.
     */
    public static TwoPlayerBoardGameSettings twoPlayer(TimeConstraints timeConstraints) {
        return new TwoPlayerBoardGameSettings(GameSettingsType.TWO_PLAYER, null,
                                              null, timeConstraints, null);

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TwoPlayerBoardGameSettings.class != o.getClass()) return false;

        TwoPlayerBoardGameSettings settings = (TwoPlayerBoardGameSettings) o;
        // type, humanSide, difficulty and timeConstraints are compared with ==, and customSettings
        // with Objects.equals, so a null string matches only another null.
        return type == settings.type && humanSide == settings.humanSide
               && difficulty == settings.difficulty && timeConstraints == settings.timeConstraints
               && Objects.equals(customSettings, settings.customSettings);
    }

    public String getCustomSettings() {
        return customSettings;
    }

    public AIDifficulty getDifficulty() {
        return difficulty;
    }

    public GameSide getHumanSide() {
        return humanSide;
    }

    /**
     * NO_TIME is checked first, so getTimeLimitMinute is not called for it; otherwise the minute
     * limit times 60 is passed as both arguments, e.g. 10 minutes gives create(600, 600).
     */
    public TwoPlayerMutableTimeProfile getMutableTimeProfile() {
        return isNoTimeLimit() ? TwoPlayerMutableTimeProfile.createNoTimeLimit()
               : TwoPlayerMutableTimeProfile.create(getTimeLimitMinute() * 60,
                                                    getTimeLimitMinute() * 60);
    }

    /**
     * TWO_PLAYER makes every side human; NETWORK and ONE_PLAYER make only humanSide human and the
     * other side NETWORK or COMPUTER, e.g. onePlayer with humanSide FIRST gives COMPUTER for
     * SECOND. A null or any other type fails checkState with IllegalStateException, so the final
     * return null is not reached.
     */
    public PlayerKind getPlayerTypeForSide(GameSide side) {
        if (type == GameSettingsType.TWO_PLAYER) {
            return PlayerKind.HUMAN;
        } else if (type == GameSettingsType.NETWORK) {
            return (side == humanSide) ? PlayerKind.HUMAN : PlayerKind.NETWORK;
        } else if (type == GameSettingsType.ONE_PLAYER) {
            return (side == humanSide) ? PlayerKind.HUMAN : PlayerKind.COMPUTER;
        } else {
            Preconditions.checkState(false, "Cannot get here");
        }
        return null;
    }

    public TimeConstraints getTimeConstraints() {
        return timeConstraints;
    }

    public int getTimeLimitMinute() {
        // Throws NullPointerException when timeConstraints is null.
        return timeConstraints.getMinute();
    }

    public GameSettingsType getType() {
        return type;
    }

    /**
     * All three factories leave customSettings null, so this stays false until withCustomSettings
     * or a direct field write sets a string.
     */
    public boolean hasCustomSettings() {
        return customSettings != null;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares.
        return Arrays.hashCode(new Object[]{type, humanSide, difficulty, timeConstraints,
                customSettings});
    }

    public boolean isAI(GameSide side) {
        return getPlayerTypeForSide(side) == PlayerKind.COMPUTER;
    }

    public boolean isHuman(GameSide side) {
        return getPlayerTypeForSide(side) == PlayerKind.HUMAN;
    }

    public boolean isNetworkPlayer(GameSide side) {
        return getPlayerTypeForSide(side) == PlayerKind.NETWORK;
    }

    public boolean isNoTimeLimit() {
        return timeConstraints == TimeConstraints.NO_TIME;
    }

    @Override
    public String toString() {
        return "TwoPlayerBoardGameSettings{" +
                "type=" + type +
                ", humanSide=" + humanSide +
                ", difficulty=" + difficulty +
                ", timeConstraints=" + timeConstraints +
                ", customSettings='" + customSettings + '\'' +
                '}';
    }

    /**
     * Each with method copies the other four fields into a new object and leaves this one
     * unchanged.
     */
    public TwoPlayerBoardGameSettings withCustomSettings(String customSettings) {
        return new TwoPlayerBoardGameSettings(type, humanSide, difficulty, timeConstraints,
                                              customSettings);
    }

    public TwoPlayerBoardGameSettings withDifficulty(AIDifficulty difficulty) {
        return new TwoPlayerBoardGameSettings(type, humanSide, difficulty, timeConstraints,
                                              customSettings);
    }

    public TwoPlayerBoardGameSettings withHumanSide(GameSide humanSide) {
        return new TwoPlayerBoardGameSettings(type, humanSide, difficulty,
                                              timeConstraints, customSettings);
    }
}
