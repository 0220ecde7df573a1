/*
 * Contract for queueing sounds by path, finishing their loading and playing them.
 */
package app.sound;

public interface SoundLoader {

    void finishLoading();

    void preload(String path);

    boolean play(String path);
}
