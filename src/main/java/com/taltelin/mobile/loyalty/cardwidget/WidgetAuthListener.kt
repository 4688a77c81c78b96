/*
 * Bound into the set of AuthenticationChangeAction handlers, it reacts to every authentication
 * change by broadcasting an update request to LoyaltyCardWidgetProvider, so each placed widget
 * redraws from the current profile whatever isAuthenticated says.
 */
package com.taltelin.mobile.loyalty.cardwidget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import com.taltelin.mobile.authentication.AuthenticationChangeAction

import javax.inject.Inject

/**
 * Widget authentication handler that updates the widget any time the authentication state changes.
 */
class WidgetAuthListener @Inject constructor(val context: Context) : AuthenticationChangeAction {

    override suspend fun onAuthenticationChanged(isAuthenticated: Boolean) {
        Intent(context, LoyaltyCardWidgetProvider::class.java).also { intent ->
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            // Looks up every widget instance of this provider; with none placed the array is empty
            // and onUpdate loops zero times.
            val widgetIds =
                AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, LoyaltyCardWidgetProvider::class.java))
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
            context.sendBroadcast(intent)
        }
    }
}
