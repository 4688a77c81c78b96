/*
 * Holds a string resource id with format arguments, and resolves it through Context.getString with
 * those arguments spread as varargs.
 */
package com.taltelin.stringresult

import android.content.Context
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * A [StringResult] that references a resource and formats it with [formatArgs].
 */
@Parcelize
data class Formatted(
    @StringRes val resId: Int,
    val formatArgs: List<@RawValue Any>
) : StringResult {
    /**
     * Vararg convenience form; asList wraps the passed array as the stored list.
     */
    constructor(@StringRes resource: Int, vararg formatArg: Any) : this(
        resId = resource, formatArgs = formatArg.asList()
    )

    override fun asString(context: Context): String {
        return context.getString(resId, *formatArgs.toTypedArray())
    }
}
