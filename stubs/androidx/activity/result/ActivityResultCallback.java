// Stand-in for androidx.activity.result.ActivityResultCallback (androidx is not served here):
// receives the parsed result of an activity-result launcher.
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
