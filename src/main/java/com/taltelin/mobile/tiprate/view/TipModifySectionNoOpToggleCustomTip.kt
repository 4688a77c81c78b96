/*
 * A callback for toggling a custom tip that ignores its Boolean argument.
 */
package com.taltelin.mobile.tiprate.view

@Suppress("ktlint:standard:function-naming", "PropertyName")
internal val TipModifySectionNoOpToggleCustomTip: (Boolean) -> Unit =
    { _: Boolean -> }
