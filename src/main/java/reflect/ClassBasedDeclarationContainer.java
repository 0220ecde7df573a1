package reflect;

import meta.DeclarationContainer;

/** The container is associated with one Java class */
public interface ClassBasedDeclarationContainer extends DeclarationContainer {

  Class<?> getJClass();
}
