/*
 * Click handler that first reports the given analytics string, then starts the refills screen from
 * the supplied Context.
 */
package com.taltelin.mobile.pharmacy.impl.menu.ui.compose

import android.content.Context
import com.taltelin.mobile.pharmacy.impl.refills.ui.RefillsActivity

internal class RefillsNavigationHandler(
    private val handleNavigationAnalytics: (String) -> Unit,
    private val context: Context
) : (String) -> Unit {
    override fun invoke(analyticsString: String) {
        handleNavigationAnalytics(analyticsString)
        // Runs after the analytics call, so the event is recorded before navigation starts.
        context.startActivity(RefillsActivity.build(context))
    }
}
