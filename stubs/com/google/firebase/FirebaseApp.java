// Stand-in for com.google.firebase.FirebaseApp (Firebase is not served here): the default app, whose
// components (classes with a no-argument constructor) are made on first request and kept.
package com.google.firebase;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {

    private static final FirebaseApp DEFAULT = new FirebaseApp();

    private final Map<Class<?>, Object> components = new HashMap<>();

    public static FirebaseApp getInstance() {
        // Never throws in this stub, whereas Firebase throws when the default app was not
        // initialized.
        return DEFAULT;
    }

    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No Firebase component " + type.getName(), e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }
}
