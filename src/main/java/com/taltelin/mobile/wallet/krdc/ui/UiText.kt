/*
 * Holds display text as a literal string or string resource references, resolved to a String only
 * during composition by asString.
 */
package com.taltelin.mobile.wallet.krdc.ui

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

sealed class UiText {
    /**
     * Formats resId with one argument, the resolved text of resId2, so resId's string needs a
     * matching placeholder.
     */
    class StringResources(
        @StringRes val resId: Int,
        @StringRes val resId2: Int
    ) : UiText()

    class StringResource(
        @StringRes val resId: Int,
        vararg val args: Any
    ) : UiText()

    data class DynamicString(val value: String) : UiText()


    @Composable
    fun asString(): String {
        return when (this) {
            is StringResources -> stringResource(resId, stringResource(resId2))
            is StringResource -> stringResource(resId, *args)
            is DynamicString -> value
        }
    }
}
