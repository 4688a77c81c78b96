package com.taltelin.mobile.eprotect.pub.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A low-value token that eProtect gave for a PIN or card; it stands for the secret in later calls. */
@Parcelize
data class Token(val value: String) : Parcelable
