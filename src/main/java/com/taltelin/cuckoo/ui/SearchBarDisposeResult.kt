/*
 * Disposal result whose dispose does nothing, for effects that have no cleanup to run.
 */
package com.taltelin.cuckoo.ui

import androidx.compose.runtime.DisposableEffectResult

class SearchBarDisposeResult : DisposableEffectResult {
    override fun dispose() {}
}
