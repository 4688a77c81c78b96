/*
 * Carries the retryable entries as a list of plain strings; the list may be null.
 */
package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MetaCheckouts(val retryable: List<String>?) : Parcelable
