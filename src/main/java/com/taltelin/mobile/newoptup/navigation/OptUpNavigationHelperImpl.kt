/*
 * Builds Intents for the OptUp screens and returns them without starting them: a sign-in screen
 * set up with the nutrition-insight activity class and analytics type, and a product details page
 * for one UPC. The class holds no state, so either method can be called any number of times in any
 * order.
 */
package com.taltelin.mobile.newoptup.navigation

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.R
import com.taltelin.mobile.authentication.analytics.AuthComponentType
import com.taltelin.mobile.authentication.ui.UnauthenticatedFragmentActivity
import com.taltelin.mobile.newoptup.impl.navigation.OptUpNavigationHelper
import com.taltelin.mobile.newoptup.impl.ui.NewNutritionInsightActivity
import com.taltelin.mobile.pdp.ProductDetailsPageConfiguration
import com.taltelin.mobile.pdp.impl.ui.main.ProductDetailsActivity
import javax.inject.Inject

class OptUpNavigationHelperImpl @Inject constructor() : OptUpNavigationHelper {

    override fun navigateToUnauthorizedScreen(context: Context): Intent {
        // Arguments are positional, so reordering them changes which value the builder receives
        // for the text, title, tag, target class and analytics type.
        return UnauthenticatedFragmentActivity.buildUnauthenticatedFragmentActivity(
            context,            
            R.string.sign_in_body,
            R.string.opt_up_action_bar_title,
            "NEW_NUTRITION_INSIGHTS",
            NewNutritionInsightActivity::class.java,
            AuthComponentType.NUTRITION_INSIGHTS
        )
    }

    override fun navigateToPdp(context: Context, upc: String): Intent {
        // Wraps the UPC unchanged in a Generic configuration whose second value is null; an empty
        // UPC is not checked here.
        return ProductDetailsActivity
            .build(context, ProductDetailsPageConfiguration.Generic(upc, null))
    }

}
