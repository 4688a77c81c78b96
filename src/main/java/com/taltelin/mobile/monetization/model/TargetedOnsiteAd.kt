/*
 * Immutable ad record that Android can pass between components as a Parcelable; it only holds
 * values and has no behavior.
 */
package com.taltelin.mobile.monetization.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TargetedOnsiteAd(
        val id: String,
        val impressionId: String,
        val type: AdType,
        val imageUrl: String,
        val url: String,
        val position: Int,
        val name: String,
        val slotId: String,
        val isShoppable: Boolean
) : Parcelable
