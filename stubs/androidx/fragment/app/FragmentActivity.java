// Stand-in for androidx.fragment.app.FragmentActivity (androidx is not served here): an activity
// with a FragmentManager. Committed transactions run at the latest in onStart; the added fragments
// get onResume, onPause and onDestroy with the activity.
package androidx.fragment.app;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {

    private final FragmentManager fragments = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.executePendingTransactions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (Fragment fragment : fragments.added) {
            fragment.onResume();
        }
    }

    @Override
    protected void onPause() {
        for (Fragment fragment : fragments.added) {
            fragment.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        for (Fragment fragment : fragments.added) {
            fragment.onDestroy();
        }
        super.onDestroy();
    }
}
