/*
 * Shows where an order is handed off as a title over an address line. setupForPickup fills both
 * lines from the store and makes the whole view tappable: a tap records a navigation event and
 * opens a geo search for the address. The delivery and ship setups set only the address line.
 */
package com.taltelin.mobile.purchasehistory.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.LinearLayout
import android.widget.TextView
import com.taltelin.analytics.values.appPageName
import com.taltelin.mobile.analytics.events.StartNavigateEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.store.model.StoreDetails
import com.taltelin.telemetry.Telemeter

/**
 * Where an order is handed off: the pickup store (its name and address; a tap opens it in the
 * map app), or the delivery or shipping address.
 */
class OrderHandoffLocationView(context: Context) : LinearLayout(context) {

    /**
     * Keeps any text from an earlier setup. Neither delivery nor ship sets it, and on a fresh view
     * it is empty.
     */
    private val title = TextView(context)
    private val address = TextView(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(address)
    }

    fun setupForPickup(store: StoreDetails, telemeter: Telemeter?, pageName: AnalyticsPageName, componentName: ComponentName) {
        val storeAddress = store.address?.run {
            // Joins the address lines with spaces, adds the city, then state and postal code
            // joined by a space, and drops blank parts. For example, ["12 Oak St", "Unit 3"],
            // "Springfield", "OH", "45501" gives "12 Oak St Unit 3, Springfield, OH 45501". A
            // store with no address gives an empty string.
            listOfNotNull(addressLines?.joinToString(" "), cityTown, listOfNotNull(stateProvince, postalCode).joinToString(" "))
                .filter { it.isNotBlank() }.joinToString(", ")
        }.orEmpty()
        title.text = store.vanityName.orEmpty()
        address.text = storeAddress
        // Each call replaces the earlier listener. With a null telemeter no event is recorded, but
        // the map still opens.
        setOnClickListener {
            telemeter?.record(StartNavigateEvent(pageName.appPageName, componentName.value, "store directions"))
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(storeAddress))))
        }
    }

    fun setupForDelivery(displayLocation: String) {
        address.text = displayLocation
    }

    fun setupForShip(displayLocation: String) {
        address.text = displayLocation
    }
}
