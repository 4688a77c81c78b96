package com.taltelin.mobile.tiprate.view

/**
 * No-op (String) -> Unit callback used with OtherCommentsSection.
 **/
internal object OtherCommentsNoOpUpdateComments : (String) -> Unit {
    /**
     * Discards the string; one shared instance serves every caller.
     */
    override fun invoke(it: String) {}
}
