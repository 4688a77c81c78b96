package com.taltelin.mobile.ui.extensions

import android.app.Activity

/** Lets what lies behind the activity's window show through it (setFullScreenBackground sets one again). */
fun Activity.setBackgroundTransparent() {
    window.setBackgroundDrawableResource(android.R.color.transparent)
}
