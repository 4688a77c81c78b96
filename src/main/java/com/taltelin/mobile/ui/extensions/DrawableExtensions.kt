/*
 * Turns a drawable resource ID into a Google Maps marker icon by setting the drawable as the
 * background of an IconGenerator and rendering it.
 */
package com.taltelin.mobile.ui.extensions

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.maps.android.ui.IconGenerator

/**
 * Create map marker icon from drawable.
 */
fun @receiver:DrawableRes Int.toBitmapDescriptor(context: Context): BitmapDescriptor =
    IconGenerator(context).let { iconGenerator ->
        iconGenerator.setBackground(ContextCompat.getDrawable(context, this))
        // makeIcon draws the generator into a bitmap, which the factory wraps as a marker
        // descriptor.
        BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon())
    }
