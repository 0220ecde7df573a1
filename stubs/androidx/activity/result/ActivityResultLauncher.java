// Stand-in for androidx.activity.result.ActivityResultLauncher (androidx is not served here): made by
// ComponentActivity.registerForActivityResult; launch starts the request of its contract.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    /** The options (an ActivityOptionsCompat in androidx) are not used by this stand-in. */
    public abstract void launch(I input, Object options);
}
