// Stand-in for Kotlin's intrinsics under a shortened name: j intercepts a continuation; with no
// dispatcher here it is the continuation itself.
package uf;

public final class o {
    private o() {
    }

    public static Object j(Object continuation) {
        return continuation;
    }
}
