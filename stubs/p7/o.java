// Stand-in for an obfuscated Firebase components internal (a lazily filled set: pending providers
// in a, values in b) that StrictModeTask kind 1 adds to; nothing in the project creates one.
package p7;

import java.util.HashSet;
import java.util.Set;

public final class o {
    public final Set<Object> a = new HashSet<>();
    public Set<Object> b;
}
