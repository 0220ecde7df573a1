/*
 * Renders a lambda from the first generic interface its class declares. For example,
 * Function1<String, Unit> from kotlin.jvm.functions loses its package prefix.
 */
package reflect;

/** Renders without Kotlin reflection: a lambda shows as the function interface it implements. */
public class ReflectionFactory {
  public String renderLambdaToString(Lambda<?> lambda) {
    String text = lambda.getClass().getGenericInterfaces()[0].toString();
    return text.startsWith("kotlin.jvm.functions.") ? text.substring("kotlin.jvm.functions.".length()) : text;
  }
}
