/*
 * Fixed-text StringResult whose asString ignores the context and returns the text.
 */
package com.taltelin.stringresult

import android.content.Context
import kotlinx.parcelize.Parcelize

@Parcelize
data class Literal(val value: String) : StringResult {
    override fun asString(context: Context): String {
        return value
    }
}
