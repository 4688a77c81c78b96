package com.taltelin.analytics.definitions

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

/**
 * The nutrition information shown on a page.
 */
@Parcelize
@Serializable
class Nutrition : Parcelable
