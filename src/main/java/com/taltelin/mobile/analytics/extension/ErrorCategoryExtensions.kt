package com.taltelin.mobile.analytics.extension

import com.taltelin.mobile.analytics.model.ErrorCategory
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject

/**
 * The category as behavioral analytics (schema v1) reports it: its name.
 */
val ErrorCategory.analyticsCategory: String
    get() = name

/**
 * The legacy category of the same name, else a custom one of that name.
 */
val ErrorCategory.legacyCategory: AnalyticsObject.ErrorCategory
    @JvmName("legacyCategory")
    get() = AnalyticsObject.ErrorCategory.fromValue(name)

fun ErrorCategory.getLegacyCategory(): AnalyticsObject.ErrorCategory = legacyCategory
