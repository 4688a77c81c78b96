package com.taltelin.mobile.components.extensions

import androidx.core.widget.doAfterTextChanged
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.design.components.input.KdsValidatedInput
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The input's text as it stands, then after each change, for as long as the flow is collected. */
fun KdsValidatedInput.textChanges(): Flow<CharSequence> = callbackFlow {
    val watcher = binding.genericInput.doAfterTextChanged { trySend(it?.toString().orEmpty()) }
    trySend(text.toString())
    awaitClose { binding.genericInput.removeTextChangedListener(watcher) }
}

/** The input's text as it stands, then after each change, for as long as the flow is collected. */
fun KdsGenericInput.textChanges(): Flow<String> = callbackFlow {
    val watcher = binding.genericInput.doAfterTextChanged { trySend(it?.toString().orEmpty()) }
    trySend(text)
    awaitClose { binding.genericInput.removeTextChangedListener(watcher) }
}
