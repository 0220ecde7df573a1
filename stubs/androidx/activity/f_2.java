// Stand-in for an obfuscated androidx.activity internal that task.dispatch.WidgetDispatchTask kind 0
// hands itself to (a library lambda); nothing in the project creates one.
package androidx.activity;

public final class f_2 {
    public static void a(f_2 target) {
    }
}
