/*
 * Sealed UI states for product recommendations: loading, results carrying view content, empty, or
 * error.
 */
package com.taltelin.amp.kpfproductrecs

sealed class KpfProdRecsState {

    object Loading : KpfProdRecsState()

    data class Results(val prodRecViewContent: ProdRecViewContent) : KpfProdRecsState()

    object Empty : KpfProdRecsState()

    object Error : KpfProdRecsState()
}
