package com.taltelin.mobile.arrivals.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.taltelin.mobile.arrivals.datamodel.ArrivalDetails
import javax.inject.Inject

/**
 * The check-in screens are not in this tree: both steps show the pickup store on the device's map
 * app (the way there, and the place to wait).
 */
class ArrivalsNavigatorImpl @Inject constructor() : ArrivalsNavigator {
    override fun intentForCheckIn(context: Context, details: ArrivalDetails): Intent = storeOnMap(details)

    override fun intentForOnMyWay(context: Context, details: ArrivalDetails): Intent = storeOnMap(details)

    private fun storeOnMap(details: ArrivalDetails) =
        Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(details.storeLocation)))
}
