/*
 * Function reference with no bound receiver, passing every other constructor argument to
 * FunctionReference.
 */
package reflect;

public class AdaptedFunctionReference extends FunctionReference {
  public AdaptedFunctionReference(int arity, Class owner, String name, String signature, int flags) {
    super(arity, NoReceiver.INSTANCE, owner, name, signature, flags);
  }
}
