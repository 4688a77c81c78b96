package com.taltelin.mobile.tiprate.view

/**
 * Discards every Boolean it receives, so the callback it fills does nothing.
 */
@Suppress("ktlint:standard:function-naming", "PropertyName")
internal val TipModifySectionLambda2_1_2: (Boolean) -> Unit =
    { _: Boolean -> }
