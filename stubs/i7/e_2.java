// Stand-in for FirebaseApp under the shortened name that RemoteConfigPreferences uses, i7.e_2
// (Firebase is not served here): b() is the default app, a() checks it is usable, and d.a(type)
// fetches a component from the same registry as com.google.firebase.FirebaseApp.
package i7;

import com.google.firebase.FirebaseApp;

public final class e_2 {

    /** The app's components. */
    public static final class Components {
        public <T> T a(Class<T> type) {
            return FirebaseApp.getInstance().get(type);
        }
    }

    private static final e_2 DEFAULT = new e_2();

    public final Components d = new Components();

    public static e_2 b() {
        return DEFAULT;
    }

    public void a() {
        // The default app is never deleted, so it is always usable.
    }
}
