package reflect;

import kotlin.reflect.KDeclarationContainer;

/** The container is associated with one Java class */
public interface ClassBasedDeclarationContainer extends KDeclarationContainer {

  Class<?> getJClass();
}
