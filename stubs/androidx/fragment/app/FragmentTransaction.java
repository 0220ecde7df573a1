// Stand-in for androidx.fragment.app.FragmentTransaction (androidx is not served here): a list of
// fragments to add; commit hands it to the FragmentManager, which runs it later on the main thread.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {

    private final FragmentManager manager;
    private final List<Add> adds = new ArrayList<>();

    private record Add(int containerViewId, Fragment fragment) {
    }

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        // The tag is dropped here; androidx keeps it for findFragmentByTag.
        adds.add(new Add(containerViewId, fragment));
        return this;
    }

    public int commit() {
        return manager.enqueue(this);
    }

    void run() {
        for (Add add : adds) {
            manager.add(add.containerViewId(), add.fragment());
        }
    }
}
