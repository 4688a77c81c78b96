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

/** Wraps plain text as a [StringResult]. */
fun stringResult(value: String): StringResult = Literal(value)

/** Shows the text that [result] resolves to in this view's context. */
fun android.widget.TextView.setText(result: StringResult) {
    text = result.asString(context)
}
