package com.taltelin.mobile.search.model

import android.os.Parcelable
import com.taltelin.mobile.commons.data.model.EmpathyRelatedTag
import kotlinx.parcelize.Parcelize

/**
 * For analytics filter reporting, need related tags (rt) and productSearchId to be passed along.
 */
@Parcelize
data class SortAndFilterAnalytics(
    val rt: List<EmpathyRelatedTag>,
    val productSearchId: String? = null
) : Parcelable
