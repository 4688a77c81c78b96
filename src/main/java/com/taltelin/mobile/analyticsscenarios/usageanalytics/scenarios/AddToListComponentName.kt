/*
 * Closed set of component names for add-to-list events. Ten cases are singletons wrapping a
 * predefined ComponentName or a fixed Custom text, and one class wraps text supplied by the
 * caller. The sealed base overrides only toString, so equality is identity: two
 * DynamicAddToListComponentName instances with the same text are not equal, and this carries into
 * any data class that holds them.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The add to list component name values of legacy usage analytics.
 */
sealed class AddToListComponentName(val value: ComponentName) {
    // Yields the wrapped name's text, so AddAllCart prints whatever ComponentName.Custom("add all
    // cart") prints.
    override fun toString(): String = value.toString()

    object AddAllCart : AddToListComponentName(ComponentName.Custom("add all cart"))

    object ListDetails : AddToListComponentName(ComponentName.ListDetails)

    object ListSearch : AddToListComponentName(ComponentName.Custom("list search"))

    // Builds a new Custom name from componentName each time it is constructed, for names that have
    // no dedicated case.
    class DynamicAddToListComponentName(val componentName: String) : AddToListComponentName(ComponentName.Custom(componentName))

    object WayfinderPickYourList : AddToListComponentName(ComponentName.WayfinderPickYourList)

    object RecommendedItemCarousel : AddToListComponentName(ComponentName.RecommendedItemCarousel)

    object SimilarItemCarousel : AddToListComponentName(ComponentName.SimilarItemCarousel)

    object ProductDetails : AddToListComponentName(ComponentName.ProductDetails)

    object OrderDetails : AddToListComponentName(ComponentName.OrderDetails)

    object StartMyList : AddToListComponentName(ComponentName.StartMyList)

    object StartMyCart : AddToListComponentName(ComponentName.StartMyCart)
}
