package com.taltelin.cuckoo.ui

/**
 * Callback that does nothing when invoked, for slots that need a no-op action.
 */
internal object MockItemNoOpFirst : () -> Unit {
    override fun invoke(){}
}
