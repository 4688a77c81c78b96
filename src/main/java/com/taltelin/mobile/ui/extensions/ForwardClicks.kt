package com.taltelin.mobile.ui.extensions

import android.view.View

/** A tap on this view is handed on to [target], as if [target] itself had been tapped. */
fun View.forwardClicksTo(target: View) = setOnClickListener { target.performClick() }
