/*
 * Names where a product was viewed: each subclass wraps a ComponentName and carries that place's
 * position data, such as an item index or adapter position.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The view product component values of legacy usage analytics.
 */
sealed class ViewProductComponent(val value: ComponentName) {
    // The text comes only from the wrapped ComponentName, so index and position fields never show
    // in it.
    override fun toString(): String = value.toString()

    // Any given name becomes a custom ComponentName; position is untyped and may be null.
    class DynamicGridTitle(val componentName: String, val position: Any? = null) : ViewProductComponent(ComponentName.Custom(componentName))

    class RecommendedItemCarousel(val itemIndex: Int) : ViewProductComponent(ComponentName.RecommendedItemCarousel)

    class SimilarItemCarousel(val itemIndex: Int) : ViewProductComponent(ComponentName.SimilarItemCarousel)

    // Also a custom name, but with a required Int index.
    class DynamicCategoryTitle(val componentName: String, val itemIndex: Int) : ViewProductComponent(ComponentName.Custom(componentName))

    class ProductDetails(val itemIndex: Int) : ViewProductComponent(ComponentName.ProductDetails)

    // Subclasses are plain classes, so two instances with equal fields are not equal.
    class OrderDetails(val value0: Any? = null, val orderID: String? = null) : ViewProductComponent(ComponentName.OrderDetails)

    class StartMyList(val adapterPosition: Int) : ViewProductComponent(ComponentName.StartMyList)

    class StartMyCart(val adapterPosition: Int) : ViewProductComponent(ComponentName.StartMyCart)
}
