package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.*

/**
 * The view list input values of legacy usage analytics.
 */
sealed class ViewListInput(val value: String) {
    override fun toString(): String = value.toString()

    class Product(val arg0: List<Any?>, val arg1: List<Any?>, val arg2: Any? = null, val arg3: Any? = null, val arg4: Any? = null, val arg5: Any? = null, val arg6: Any? = null) : ViewListInput("product")

    object Freeform : ViewListInput("freeform")

    class WeeklyAd(val arg0: List<Any?>, val arg1: List<Any?>) : ViewListInput("weekly ad")
}
