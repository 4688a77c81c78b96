/*
 * Models a load state: loading, retrying, a JSON string result, or a NativeAmpError failure.
 */
package com.taltelin.amp.registry.common

import com.taltelin.amp.registry.error.NativeAmpError

sealed class UiState {
    object Loading : UiState()
    object Retrying : UiState()
    data class Results(val json : String) : UiState()
    data class Failure(val error: NativeAmpError): UiState()
}
