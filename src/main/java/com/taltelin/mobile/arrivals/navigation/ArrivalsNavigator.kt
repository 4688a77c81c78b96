package com.taltelin.mobile.arrivals.navigation

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.arrivals.datamodel.ArrivalDetails

/** Opens the pickup arrival steps of an order: "I'm here" (check in) and "On my way". */
interface ArrivalsNavigator {
    fun intentForCheckIn(context: Context, details: ArrivalDetails): Intent

    fun intentForOnMyWay(context: Context, details: ArrivalDetails): Intent
}
