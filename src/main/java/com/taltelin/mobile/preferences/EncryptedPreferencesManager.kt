/*
 * Reads and writes single values in an EncryptedSharedPreferences store named after the banner's
 * package name, with keys encrypted by AES256-SIV and values by AES256-GCM under a master key from
 * MasterKeys. Every public call builds the store again through getPreferences, so no handle is
 * kept between calls. Writes go through an editor and end with commit, which writes synchronously.
 */
package com.taltelin.mobile.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.taltelin.mobile.banner.TaltelinBanner
import dagger.Reusable
import javax.inject.Inject

@Reusable
class EncryptedPreferencesManager @Inject constructor(
    private val context: Context,
    private val taltelinBanner: TaltelinBanner
) {

    companion object {
        private const val STORE_NAME_SUFFIX = ".enc"
        private const val DEFAULT_STRING_VALUE = ""
    }

    private fun getPreferences(): SharedPreferences =
        EncryptedSharedPreferences.create(
            sharedPrefStoreName(),
            masterKeyAlias(),
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

    private fun getEditor(): SharedPreferences.Editor? = getPreferences().edit()

    /**
     * getOrCreate returns the alias of the AES256-GCM master key and creates that key in the
     * Android keystore on first use.
     */
    private fun masterKeyAlias(): String = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

    private fun sharedPrefStoreName(): String = "${taltelinBanner.packageName}$STORE_NAME_SUFFIX"

    fun exists(key: String): Boolean = getPreferences().contains(key)

    /**
     * JvmOverloads lets Java callers leave out the default, which is the empty string; a null
     * default can come back as null.
     */
    @JvmOverloads
    fun getString(key: String, defaultValue: String? = DEFAULT_STRING_VALUE): String? =
        getPreferences().getString(key, defaultValue)

    fun setString(key: String, value: String) {
        val editor = getEditor()
        editor?.putString(key, value)
        editor?.commit()
    }

    @JvmOverloads
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean =
        getPreferences().getBoolean(key, defaultValue)

    fun setBoolean(key: String, value: Boolean) {
        val editor = getEditor()
        editor?.putBoolean(key, value)
        editor?.commit()
    }

    fun remove(key: String) {
        val editor = getEditor()
        editor?.remove(key)
        editor?.commit()
    }
}
