package com.taltelin.mobile.preferences;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.Set;

/**
 * This class wraps the tedious task of getting a preference with a default value to a simpler method
 * call.
 */
public interface TaltelinPreferencesManager {
	/**
	 * Interface fields are implicitly public static final and shared by every implementation.
	 * Changing one changes the fallback for every caller of the one-argument getters. A stored
	 * value equal to the default can't be told from a missing key, so use exists() when that
	 * matters.
	 */
	String DEFAULT_STRING_VALUE = "";
	/**
	 * getInteger(key) returns 0 both for a missing key and for a stored 0.
	 */
	int DEFAULT_INTEGER_VALUE = 0;
	/**
	 * A key never written reads as 0L through getLong(key). Treat 0 as "unset" only if 0 is never
	 * a real stored value.
	 */
	long DEFAULT_LONG_VALUE = 0L;
	/**
	 * getFloat(key) yields 0.0F when absent. Pass a distinct defaultValue to tell absence from a
	 * stored zero.
	 */
	float DEFAULT_FLOAT_VALUE = 0.0F;
	/**
	 * getDouble(key) falls back to 0.0 when absent, the same as a stored 0.0.
	 */
	double DEFAULT_DOUBLE_VALUE = 0.0;
	/**
	 * A flag read with getBoolean(key) is off until written. To default a flag on, call
	 * getBoolean(key, true).
	 */
	boolean DEFAULT_BOOLEAN_VALUE  = false;

	/**
	 * Get the String value from this key stored in the sharedPrefs.
	 * @return the value or DEFAULT_STRING_VALUE if there isn't one.
	 */
	@NonNull
	String getString(@NonNull String key);

	/**
	 * Get the String value from this key stored in the sharedPrefs.
	 * @return the value or defaultValue if there isn't one.
	 */
	@NonNull
	String getString(@NonNull String key, @NonNull String defaultValue);

	/**
	 * Get the Int value from this key stored in the sharedPrefs.
	 * @return the value or DEFAULT_INTEGER_VALUE if there isn't one.
	 */
	int getInteger(@NonNull String key);

	/**
	 * Get the Int value from this key stored in the sharedPrefs.
	 * @return the value or defaultValue if there isn't one.
	 */
	int getInteger(@NonNull String key, int defaultValue);

	/**
	 * Get the long value from this key stored in the sharedPrefs.
	 * @return the value or DEFAULT_LONG_VALUE if there isn't one.
	 */
	long getLong(@NonNull String key);

	/**
	 * Get the long value from this key stored in the sharedPrefs.
	 * @return the value or defaultValue if there isn't one.
	 */
	long getLong(@NonNull String key, long defaultValue);

	/**
	 * Get the float value from this key stored in the sharedPrefs.
	 * @return the value or DEFAULT_FLOAT_VALUE if there isn't one.
	 */
	float getFloat(@NonNull String key);

	/**
	 * Get the float value from this key stored in the sharedPrefs.
	 * @return the value or defaultValue if there isn't one.
	 */
	float getFloat(@NonNull String key, float defaultValue);

	/**
	 * Get the double from this key stored in the sharedPrefs.
	 * @return the value or DEFAULT_DOUBLE_VALUE if there isn't one.
	 */
	double getDouble(@NonNull String key);

	/**
	 * Get the double value from this key stored in the sharedPrefs.
	 * @return the value or defaultValue if there isn't one.
	 */
	double getDouble(@NonNull String key, double defaultValue);

	/**
	 * Get the Boolean value from this key stored in the sharedPrefs.
	 * @return the value or DEFAULT_BOOLEAN_VALUE if there isn't one.
	 */
	boolean getBoolean(@NonNull String key);

	/**
	 * Get the Boolean value from this key stored in the sharedPrefs.
	 * @return the value or defaultValue if there isn't one.
	 */
	boolean getBoolean(@NonNull String key, boolean defaultValue);

	/**
	 * Get the string set value from this key stored in the sharedPrefs.
	 * @param key the sharedPrefs key
	 * @return the string set of Strings if there is one found in sharedPrefs.
	 */
	@Nullable
	Set<String> getStringSet(@NonNull String key, @NonNull Set<String> defValue);

	/**
	 * Add or update a String value in sharedPrefs.
	 * @param key the sharedPrefs key
	 * @param value the String value
	 */
	void setString(@NonNull String key, String value);

	/**
	 * Add or update an Int value in sharedPrefs.
	 * @param key the sharedPrefs key
	 * @param value the Int value
	 */
	void setInteger(@NonNull String key, int value);

	/**
	 * Add or update a long value in sharedPrefs.
	 * @param key the sharedPrefs key
	 * @param value the long value
	 */
	void setLong(@NonNull String key, long value);

	/**
	 * Add or update a float value in sharedPrefs.
	 * @param key the sharedPrefs key
	 * @param value the float value
	 */
	void setFloat(@NonNull String key, float value);

	/**
	 * Add or update a double value in sharedPrefs.
	 * @param key the sharedPrefs key
	 * @param value the double value
	 */
	void setDouble(@NonNull String key, double value);

	/**
	 * Add or update a boolean value in sharedPrefs.
	 * @param key the sharedPrefs key
	 * @param value the boolean new value
	 */
	void setBoolean(@NonNull String key, boolean value);

	/**
	 * Add or update a String set value in sharedPrefs.
	 * @param key the sharedPrefs key
	 * @param value the String Set value
	 */
	void setStringSet(@NonNull String key, Set<String> value);

	/**
	 * Delete the key from sharedPrefs.
	 * @param key the sharedPrefs key
	 */
	void remove(@NonNull String key);

	/**
	 * Delete all keys from sharedPrefs.
	 */
	void removeAll();

	/**
	 * Get all the keys and values from the sharedPrefs.
	 * @return A map of all the keys and values
	 */
	@NonNull
	Map<String, ?> getAll();

	/**
	 * Get a set of keys from sharedPrefs that contain the keyPart.
	 * @return the set of keys
	 */
	@NonNull
	Set<String> getKeysContain(@NonNull String keyPart);

	/**
	 * Whether the key is stored in the sharedPrefs.
	 */
	boolean exists(@NonNull String key);

	/**
	 * Register the given listener to be notified whenever a preference changes.
	 * @param listener Called when a shared preference is changed, added, or removed.
	 *                 This may be called even if a preference is set to its existing value.
	 */
	void registerOnChangeListener(@NonNull SharedPreferences.OnSharedPreferenceChangeListener
			listener);

	/**
	 * Unregister the given listener, as it should no longer be notified whenever a preference
	 * changes.
	 * @param listener Called when a shared preference is changed, added, or removed.
	 */
	void unregisterOnChangeListener(@NonNull SharedPreferences.OnSharedPreferenceChangeListener
			listener);

}
