package app.sound;

import app.events.EventListener;

/**
 * Plays the sound of each game and UI event it hears (GameSoundPlayer).
 */
@SuppressWarnings("rawtypes")
public interface SoundPlayer extends EventListener {
}
