package com.taltelin.mobile.membership.enrollment.ui

import android.util.TypedValue
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity

/** Draws the toolbar's back arrow in the theme's primary text color, so it reads on the membership bar. */
internal fun ViewBindingNavigationActivity<*>.invertBackArrowColor() {
    val color = TypedValue().also { theme.resolveAttribute(android.R.attr.textColorPrimary, it, true) }
        .let { value -> if (value.resourceId != 0) getColor(value.resourceId) else value.data }
    getToolbar()?.navigationIcon?.setTint(color)
}
