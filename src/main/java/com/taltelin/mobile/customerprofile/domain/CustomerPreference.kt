/*
 * Immutable preference record that Parcelize makes Parcelable, so it can travel in Bundles and
 * Intents; modified and versionKey may be null.
 */
package com.taltelin.mobile.customerprofile.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomerPreference(
    val id: String,
    val name: String,
    val description: String,
    val status: String,
    val userSet: Boolean,
    val value: Boolean,
    val groups: List<String>,
    val modified: String?,
    val versionKey: String?
) : Parcelable
