package services;

import jc.SettingsStore;

/**
 * The settings store under the name the board scene module gives it (ScoreView's twelfth argument).
 */
public class Timer extends SettingsStore {
}
