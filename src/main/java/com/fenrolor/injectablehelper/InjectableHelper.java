package com.fenrolor.injectablehelper;

/**
 * A helper that {@link HelperManager} creates once and hands out by its class.
 */
public abstract class InjectableHelper {
    /** Called when the system asks the app to release memory; helpers drop their caches here. */
    public void onTrimMemory(int level) {
    }
}
