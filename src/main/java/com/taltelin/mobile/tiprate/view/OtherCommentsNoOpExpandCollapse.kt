package com.taltelin.mobile.tiprate.view

/**
 * No-op () -> Unit callback used with OtherCommentsSection.
 **/
internal object OtherCommentsNoOpExpandCollapse : () -> Unit {
    /**
     * Does nothing; one shared instance avoids creating a new lambda per use.
     */
    override fun invoke() {}
}
