/*
 * Progress that always reports zero and is never enabled.
 */
package app.actions;

public class NullProgress implements Progress {
    @Override
    public float getProgress() {
        return 0;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
