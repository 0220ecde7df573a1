// Stand-in for an obfuscated Firebase task internal: the promise (b_2) that StrictModeTask kind 3
// and AdsDispatchTask kind 1 complete; nothing in the project creates one.
package q7;

public final class j_2 {
    private j_2() {
    }

    public interface b_2 {
    }
}
