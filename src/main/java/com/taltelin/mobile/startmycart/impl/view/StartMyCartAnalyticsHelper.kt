/*
 * Declares the analytics events sent from the StartMyCart screens: product views and quantity
 * changes, the maximum quantity being reached, and the load, click and end of an Espot.
 */
package com.taltelin.mobile.startmycart.impl.view

import com.taltelin.analytics.scenarios.EspotClick
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction

/**
 * This interface contains all the functions related to Analytics.
 */
interface StartMyCartAnalyticsHelper {
    /**
     * Cart state and basket ID are passed with each product event, so callers must supply the
     * current cart context every time.
     */
    fun sendViewProductAnalytics(product: CartProduct, position: Int, fromWaysToBuy: Boolean, cartEnabled: Boolean, basketID: String
    )

    fun updateProductData(product: CartProduct, position: Int, itemAction: ItemAction, qty: Int, numberOfUnits: Int, modalityType: ModalityType, cartEnabled: Boolean, basketID: String
    )

    fun sendMaxQuantityReachedAnalytics(isCartEnabled: Boolean, basketID: String)

    /**
     * Positions are zero-based, as the parameter names say.
     */
    fun sendEspotLoadAnalytics(espot: Espot, zeroBasedPosition: Int)

    fun sendEspotClickAnalytics(espot: Espot, componentName: ComponentName, zeroBasedPosition: Int, usageContext: EspotClick.UsageContext)

    fun sendEspotEndAnalytics(espot: Espot, duration: Int)
}
