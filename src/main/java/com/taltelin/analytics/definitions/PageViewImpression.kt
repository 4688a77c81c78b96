/*
 * Holds a page view impression that can be serialized with kotlinx.serialization and written to an
 * Android Parcel, and whose validation checks only that componentName is not blank.
 */
package com.taltelin.analytics.definitions

import android.os.Parcelable
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PageViewImpression(val componentName: String,
                              val componentType: String? = null,
                              val impressionDetails: String? = null,
                              val itemIndex: Long? = null,
                              val stratTargetName: String? = null) : Parcelable, Validatable {

    /**
     * Returns an empty list when valid; the error path is built from currentPath, so "event"
     * yields "event.componentName".
     */
    override fun validate(currentPath: String) = mutableListOf<ValidationError>().apply {
        if(componentName.isBlank()) add(ValidationError("$currentPath.componentName", "componentName must not be blank"))
    }
}
