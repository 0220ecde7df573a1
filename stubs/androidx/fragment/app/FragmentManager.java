// Stand-in for androidx.fragment.app.FragmentManager (androidx is not served here): keeps the added
// fragments and runs committed transactions, posted on the main looper or at the activity's onStart,
// whichever comes first.
package androidx.fragment.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {

    final FragmentActivity activity;
    final List<Fragment> added = new ArrayList<>();
    private final List<FragmentTransaction> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public boolean executePendingTransactions() {
        boolean ran = !pending.isEmpty();
        while (!pending.isEmpty()) {
            pending.remove(0).run();
        }
        return ran;
    }

    int enqueue(FragmentTransaction transaction) {
        pending.add(transaction);
        handler.post(this::executePendingTransactions);
        // androidx's commit returns a negative number for a transaction not added to the back
        // stack; here it gives the number of transactions still pending, so 1 or more.
        return pending.size();
    }

    /** Attaches the fragment to the activity and puts its view into the container with that id. */
    void add(int containerId, Fragment fragment) {
        ViewGroup container = null;
        if (containerId != View.NO_ID) {
            container = activity.findViewById(containerId);
            if (container == null) {
                throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId)
                        + " for fragment " + fragment);
            }
        }
        fragment.host = activity;
        fragment.onAttach(activity);
        fragment.onCreate(null);
        View view = fragment.onCreateView(activity.getLayoutInflater(), container, (Bundle) null);
        if (view != null && container != null) {
            container.addView(view);
        }
        added.add(fragment);
    }
}
