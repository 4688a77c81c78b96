/*
 * Holds two nullable URL strings, made Parcelable by Parcelize-generated code.
 */
package com.taltelin.amp.kpfproductrecs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SavingsUrls(val nativeWebUrl: String?, val web: String?): Parcelable
