// Stand-in for an obfuscated Firebase task internal: a promise completed with a value (a) or an
// exception (b), as StrictModeTask kind 3 and AdsDispatchTask kind 1 complete it.
package q7;

public class j_2$a implements j_2.b_2 {
    public Object result;
    public Exception error;

    public void a(Object value) {
        result = value;
    }

    public void b(Exception exception) {
        error = exception;
    }
}
