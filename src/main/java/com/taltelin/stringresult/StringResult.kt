package com.taltelin.stringresult

import android.content.Context
import android.os.Parcelable

/**
 * An object to display string from either [String] or android string resource
 */
sealed interface StringResult : Parcelable {
    /**
     * Provides a [String] given a context.
     */
    fun asString(context: Context): String
}
