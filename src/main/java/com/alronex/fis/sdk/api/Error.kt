/*
 * Parcelable error with an empty message and code 0 by default.
 */
package com.alronex.fis.sdk.api

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
open class Error(val message: String = "", val code: Int = 0) : Parcelable
