/*
 * A tip-update callback that accepts a Double and does nothing.
 */
package com.taltelin.mobile.tiprate.view

@Suppress("ktlint:standard:function-naming", "PropertyName")
internal val TipModifySectionNoOpUpdateTip =
    { _: Double -> }
