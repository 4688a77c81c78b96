package com.taltelin.mobile.ui.navigation.bottom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The bar at the bottom of a screen that holds its main buttons. */
class BottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
