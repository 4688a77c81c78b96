package com.fenrolor.injectablehelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one instance of each {@link InjectableHelper}, created on first request with its no-argument
 * constructor.
 */
public final class HelperManager {
    private static final Map<Class<?>, InjectableHelper> services = new HashMap<>();

    private HelperManager() {
    }

    public static synchronized <T extends InjectableHelper> T getService(Class<T> type) {
        InjectableHelper service = services.get(type);
        if (service == null) {
            try {
                service = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create helper " + type.getName(), e);
            }
            services.put(type, service);
        }
        return type.cast(service);
    }

    /** Passes a memory-trim level on to every helper created so far. */
    public static synchronized void onTrimMemory(int level) {
        for (InjectableHelper service : services.values()) {
            service.onTrimMemory(level);
        }
    }
}
