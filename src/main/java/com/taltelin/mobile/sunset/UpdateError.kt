/*
 * A failed update, with a title and a message for the screen.
 */
package com.taltelin.mobile.sunset

import com.taltelin.stringresult.StringResult

data class UpdateError(
    val title: StringResult,
    val message: StringResult
) : ViewState
