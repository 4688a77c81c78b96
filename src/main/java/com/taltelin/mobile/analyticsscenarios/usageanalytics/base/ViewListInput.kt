/*
 * Labels where a viewed list entry came from; a Product or WeeklyAd also carries lists, which
 * attributeOf leaves out, reporting only the label.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.*

/**
 * The view list input values of legacy usage analytics.
 */
sealed class ViewListInput(val value: String) {
    override fun toString(): String = value.toString()

    // value0 and value1 are required lists; the rest default to null.
    class Product(val value0: List<Any?>, val value1: List<Any?>, val value2: Any? = null, val value3: Any? = null, val value4: Any? = null, val value5: Any? = null, val value6: Any? = null) : ViewListInput("product")

    object Freeform : ViewListInput("freeform")

    class WeeklyAd(val value0: List<Any?>, val value1: List<Any?>) : ViewListInput("weekly ad")
}
