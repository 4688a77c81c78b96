package com.taltelin.mobile.search.analytics.model

import androidx.annotation.IntDef
import com.taltelin.mobile.search.analytics.model.AnalyticsPageName.Companion.CATEGORY_SEARCH_PAGE
import com.taltelin.mobile.search.analytics.model.AnalyticsPageName.Companion.SEARCH_PRODUCTS_PAGE
import kotlin.annotation.AnnotationRetention.SOURCE

/**
 * Set of valid PageNames for use related to Analytics
 * Help to obvious where names are coming from and that they are used consistently
 */
@IntDef(SEARCH_PRODUCTS_PAGE, CATEGORY_SEARCH_PAGE)
@Retention(SOURCE)
annotation class AnalyticsPageName {
    /**
     * SOURCE retention keeps this check to lint only; at runtime these are plain ints and nothing
     * rejects other values.
     */
    companion object {
        const val SEARCH_PRODUCTS_PAGE = 1
        const val CATEGORY_SEARCH_PAGE = 0
    }
}
