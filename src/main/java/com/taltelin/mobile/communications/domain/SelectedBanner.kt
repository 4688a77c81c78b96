/*
 * Holds a banner key with its display name; the properties are module-internal while the class is
 * public.
 */
package com.taltelin.mobile.communications.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class SelectedBanner(
    internal val banner: String,
    internal val displayName: String,
) : Parcelable
