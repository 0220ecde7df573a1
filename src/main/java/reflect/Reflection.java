package reflect;

import java.util.Objects;

import kotlin.jvm.internal.ClassReference;
import kotlin.reflect.KClass;

public class Reflection {

  // Attempt to load optional reflection class
  static {
    ReflectionFactory factory;
    try {
      factory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
    } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
      // Any of these failures falls back to the plain ReflectionFactory, so FACTORY is never null.
      factory = null;
    }
    FACTORY = factory != null ? factory : new ReflectionFactory();
  }
  public static final ReflectionFactory FACTORY;
  public static final KClass[] EMPTY_CLASSES = new KClass[0];

  public static KClass createClass(Class type) {
    Objects.requireNonNull(FACTORY);
    // Each call wraps the type in a new Kotlin ClassReference. Nothing is cached.
    return new ClassReference(type);
  }
}
