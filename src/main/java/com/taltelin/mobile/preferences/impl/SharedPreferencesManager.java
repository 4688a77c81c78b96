/*
 * Stores and reads app settings in one named Android SharedPreferences file, with typed getters
 * and setters keyed by string. Every read asks getPreferences for the store again. Every write
 * opens an editor from that store and commits it at once, so each setter persists its value before
 * returning. Doubles are kept as decimal strings, and getLong and getDouble fall back to another
 * stored type when the saved value does not match the type asked for. Every method reaches the
 * store through the protected context and store-name hooks, so a subclass can override those hooks
 * to redirect it.
 */
package com.taltelin.mobile.preferences.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltelin.mobile.preferences.TaltelinPreferencesManager;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.inject.Inject;

/**
 * {@code TaltelinPreferencesManager} implementation of the Android Shared Preferences system.
 */
public class SharedPreferencesManager implements TaltelinPreferencesManager {

    /**
     * Name of the shared preferences store.
     */
    private static final String STORE_NAME = "com.taltelin.mobile";

    /**
     * Held as passed in; getPreferences resolves the store through it on every call instead of
     * keeping a SharedPreferences instance.
     */
    private final Context mApplicationContext;

    @Inject
    public SharedPreferencesManager(Context context) {
        mApplicationContext = context;
    }

    @Override
    public boolean exists(String key) {
        return getPreferences().contains(key);
    }

    @Override
    public void remove(String key) {
        SharedPreferences.Editor editor = getEditor();
        editor.remove(key);
        editor.commit();
    }

    @Override
    public void removeAll() {
        // Each key goes through remove, so every key gets its own editor and commit; with three
        // keys stored, three separate commits run.
        Map<String, ?> items = getAll();
        Set<String> keys = items.keySet();

        for (String key : keys) {
            remove(key);
        }
    }

    @Override
    public Map<String, ?> getAll() {
        SharedPreferences preferences = getPreferences();
        return preferences.getAll();
    }

    @Override
    public String getString(String key) {
        // A missing key reads as the empty string here, while a key holding a non-string value
        // makes the platform throw ClassCastException.
        return getString(key, "");
    }

    @Override
    public String getString(String key, String defValue) {
        SharedPreferences preferences = getPreferences();
        return preferences.getString(key, defValue);
    }

    @Override
    public void setString(String key, String value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(key, value);
        editor.commit();
    }

    @Override
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        SharedPreferences preferences = getPreferences();
        return preferences.getBoolean(key, defValue);
    }

    @Override
    public void setBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(key, value);
        editor.commit();
    }

    @Override
    public long getLong(String key) {
        return getLong(key, 0);
    }

    @Override
    public long getLong(String key, long defValue) {
        SharedPreferences preferences = getPreferences();
        // A value stored under another type makes getLong throw ClassCastException, and the
        // fallback then tries it as a string, so a key saved with setString(key, "42") still reads
        // as 42.
        try {
            return preferences.getLong(key, defValue);
        } catch (ClassCastException e) {
            try {
                String val = getString(key);
                // If it looks like we are shifted on to a new type take that
                return Long.parseLong(val);
            } catch (NumberFormatException ignored) {
            } catch (ClassCastException ignored) {
            }
        }
        // Reached when the stored text is not a whole number, such as "4.5" or "abc", or when the
        // value is neither a long nor a string, such as a boolean; both failures are swallowed and
        // defValue is returned.
        return defValue;
    }

    @Override
    public void setLong(String key, long value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putLong(key, value);
        editor.commit();
    }

    @Override
    public int getInteger(String key) {
        return getInteger(key, 0);
    }

    @Override
    public int getInteger(String key, int defValue) {
        SharedPreferences preferences = getPreferences();
        return preferences.getInt(key, defValue);
    }

    @Override
    public void setInteger(String key, int value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(key, value);
        editor.commit();
    }

    @Override
    public double getDouble(String key) {
        return getDouble(key, 0);
    }

    @Override
    public double getDouble(String key, double defValue) {
        SharedPreferences preferences = getPreferences();
        // A value saved by setFloat makes getString throw ClassCastException, and the catch
        // rereads it as a float widened to double, with defValue narrowed to float for that
        // lookup.
        try {
            // setDouble writes strings, so the string slot is read first; null means the key is
            // absent and yields defValue, while a string that is not a number lets
            // NumberFormatException reach the caller.
            String result = preferences.getString(key, null);
            return result == null ? defValue : Double.parseDouble(result);
        } catch (ClassCastException e) {
            // If it is not a string, maybe it is a float
            return preferences.getFloat(key, (float) defValue);
        }
    }

    @Override
    public void setDouble(String key, double value) {
        SharedPreferences.Editor editor = getEditor();
        // Double.toString keeps full double precision, which putFloat would lose; for 1.5 the
        // stored text is "1.5", and getDouble parses it back.
        editor.putString(key, Double.toString(value));
        editor.commit();
    }

    @Override
    public float getFloat(String key) {
        return getFloat(key, 0);
    }

    @Override
    public float getFloat(String key, float defValue) {
        SharedPreferences preferences = getPreferences();
        return preferences.getFloat(key, defValue);
    }

    @Override
    public void setFloat(String key, float value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putFloat(key, value);
        editor.commit();
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defValues) {
        SharedPreferences preferences = getPreferences();
        return preferences.getStringSet(key, defValues);
    }

    @Override
    public void registerOnChangeListener(
            SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // The platform keeps registered listeners only by weak reference, so the caller must hold
        // its own reference or callbacks can stop after garbage collection.
        getPreferences().registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnChangeListener(
            SharedPreferences.OnSharedPreferenceChangeListener listener) {
        getPreferences().unregisterOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public Set<String> getKeysContain(String subString) {
        Set<String> allKeys = getAll().keySet();
        // A TreeSet returns the matches sorted and without duplicates; an empty subString matches
        // every key because String.contains("") is true, and a null one throws
        // NullPointerException.
        Set<String> results = new TreeSet<String>();

        for (String key : allKeys) {
            if (key.contains(subString)) {
                results.add(key);
            }
        }

        return results;
    }

    @Override
    public void setStringSet(String key, Set<String> values) {
        SharedPreferences.Editor editor = getEditor();
        editor.putStringSet(key, values);
        editor.commit();
    }

    /**
     *
     * @return Taltelin {@code SharedPreferences}.
     */
    protected SharedPreferences getPreferences() {
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to the app.
        return getApplicationContext().getSharedPreferences(getStoreName(), 0);
    }

    /**
     *
     * @return editor for the Taltelin {@code SharedPreferences}.
     */
    protected SharedPreferences.Editor getEditor() {
        // A new editor is made for each write, and every setter commits its own editor, so no
        // changes are batched across calls.
        return getPreferences().edit();
    }

    protected Context getApplicationContext() {
        return mApplicationContext;
    }

    /**
     * Overriding this in a subclass points every read, write, listener and key search at a
     * different file.
     */
    protected String getStoreName() {
        return STORE_NAME;
    }
}
