/*
 * Maps an index to one NavigationHost call when run. Indexes 1 and 2 open the menu, 3 shows
 * invitations, 6 the theme hub and 7 the background chooser. Indexes 0, 4 and 5, and any other
 * value, go back.
 */
package app.menu;

import navigation.NavigationHost;

/** Runs one of the handler's menu actions, chosen by index. */
public final class MenuActionRunnable implements Runnable {
    public final int index;
    public final NavigationHost target;

    public MenuActionRunnable(NavigationHost owner, int id) {
        this.index = id;
        this.target = owner;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0: this.target.goBack(); return;
            case 1: this.target.openMenu(); return;
            case 2: this.target.openMenu(); return;
            case 3: this.target.showInvitations(); return;
            case 4: this.target.goBack(); return;
            case 5: this.target.goBack(); return;
            case 6: this.target.showThemeHub(); return;
            case 7: this.target.showBackgroundChooser(); return;
            default: this.target.goBack();
        }
    }
}
