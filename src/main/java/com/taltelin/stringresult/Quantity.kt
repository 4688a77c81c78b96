/*
 * Resolves a plural resource by quantity through Resources.getQuantityString, passing the format
 * arguments spread as varargs.
 */
package com.taltelin.stringresult

import android.content.Context
import androidx.annotation.PluralsRes
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * A [StringResult] that is made of a plural resource
 */
@Parcelize
data class Quantity(
    @PluralsRes val resId: Int,
    val quantity: Int,
    val formatArgs: List<@RawValue Any> = listOf(quantity),
) : StringResult {
    constructor(
        @PluralsRes resId: Int,
        quantity: Int,
        vararg formatArgs: Any,
    ) : this(resId = resId, quantity = quantity, formatArgs = formatArgs.asList())

    /**
     * When formatArgs holds the default listOf(quantity), a quantity of 3 both picks the plural
     * form and fills the first placeholder with 3.
     */
    override fun asString(context: Context): String {
        return context.resources.getQuantityString(resId, quantity, *formatArgs.toTypedArray())
    }
}
