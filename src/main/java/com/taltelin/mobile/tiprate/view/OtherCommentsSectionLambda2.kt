package com.taltelin.mobile.tiprate.view

/**
 * No-op () -> Unit callback used with OtherCommentsSection.
 **/
internal object OtherCommentsSectionLambda2 : () -> Unit {
    /**
     * Does nothing; one shared instance avoids creating a new lambda per use.
     */
    override fun invoke() {}
}
