package com.taltelin.mobile.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One table of the app's database: how to create and drop it, the delegates that serve its
 * content uris, and the stamp of its last change (a new stamp rebuilds the database).
 */
public abstract class SQLSchema {

    private final Map<String, BaseContentProviderUriDatabaseDelegate> delegates = new LinkedHashMap<>();

    /**
     * Adds the table's delegates through {@link #addDelegate}.
     */
    protected abstract void registerDelegates();

    public abstract String getCreateSQL();

    public abstract String getDropSQL();

    public abstract int getLastUpdate();

    /**
     * Fills a newly created table; nothing by default.
     */
    public void populateInitialData(Context context, SQLiteDatabase db) {
    }

    /**
     * Serves the content uris of {@code path} (as ApplicationContentProvider.buildPath makes it) with
     * {@code delegate}.
     */
    protected final void addDelegate(String path, BaseContentProviderUriDatabaseDelegate delegate) {
        delegates.put(path, delegate);
    }

    final Map<String, BaseContentProviderUriDatabaseDelegate> getDelegates() {
        if (delegates.isEmpty()) {
            registerDelegates();
        }
        return Collections.unmodifiableMap(delegates);
    }
}
