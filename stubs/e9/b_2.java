// Stand-in for an obfuscated Firebase provider interface (get), which StrictModeTask kind 1 reads.
package e9;

public interface b_2 {
    Object get();
}
