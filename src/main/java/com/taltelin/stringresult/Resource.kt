package com.taltelin.stringresult

import android.content.Context
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * A [StringResult] that references a string `resource`.
 */
@Parcelize
data class Resource(@StringRes val resId: Int) : StringResult {
    /**
     * Looked up on every call, so the text follows the given context's configuration.
     */
    override fun asString(context: Context): String {
        return context.getString(resId)
    }
}
