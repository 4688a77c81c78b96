/*
 * Immutable holder of an icon resource, a link string resource, and the name, address and fee
 * texts.
 */
package com.taltelin.mobile.modality.impl

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

internal data class ModalityUi(
    @DrawableRes val iconId: Int,
    val name: String,
    val address: String,
    val fee: String,
    @StringRes val linkName: Int
)
