/*
 * Three error-handling choices carried as AmpData.Data; only AlternateContent holds data, a
 * no-argument callback.
 */
package com.taltelin.amp.registry.error

import com.taltelin.amp.AmpData

sealed class ErrorStrategy: AmpData.Data {

    object Hide: ErrorStrategy()
    object ErrorView: ErrorStrategy()
    data class AlternateContent(val callback : () -> Unit): ErrorStrategy()
}
