package com.taltelin.stringresult

import android.content.Context
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * A [StringResult] that references a string `resource`, which formatted arguments are also a string `resource`.
 */
@Parcelize
data class ResourceFormatted(
    @StringRes val resId: Int,
    val formatArgs: List<Int>
) : StringResult {
    constructor(resId: Int, @StringRes vararg formatArg: Int) : this(
        resId = resId, formatArgs = formatArg.asList()
    )

    override fun asString(context: Context): String {
        // Each argument id is resolved to its string first. For example, ids a and b fill the
        // first and second placeholders.
        return context.getString(resId, *formatArgs.map { context.getString(it) }.toTypedArray())
    }
}
