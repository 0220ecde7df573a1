package reflect;

import java.util.Objects;

import meta.ReflectedClass;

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
  public static final ReflectedClass[] EMPTY_CLASSES = new ReflectedClass[0];

  public static ReflectedClass createClass(Class type) {
    Objects.requireNonNull(FACTORY);
    // Each call wraps the type in a new ClassHandle. Nothing is cached.
    return new ClassHandle(type);
  }
}
