package com.fenrolor.injectablehelper;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Only the application context is held, and getContext returns null until a non-null context is
 * registered.
 */
public class ContextHelper extends InjectableHelper {
    private Context appContext;

    /**
     * A null context is ignored, so any context registered earlier stays in place.
     */
    public void registerContext(Context context) {
        if (context == null) {
            return;
        }

        // Hold only the application context so no Activity is leaked.
        appContext = context.getApplicationContext();
    }

    public @Nullable Context getContext() {
        return appContext == null ? null : appContext;
    }
}
