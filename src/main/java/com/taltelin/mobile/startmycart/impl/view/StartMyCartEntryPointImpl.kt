/*
 * Builds the Intents that open FavoritesActivity, either directly or through the activity's own
 * builders for back navigation and for the empty search result page.
 */
package com.taltelin.mobile.startmycart.impl.view

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.startmycart.StartMyCartEntryPoint
import javax.inject.Inject

internal class StartMyCartEntryPointImpl @Inject constructor(): StartMyCartEntryPoint {

    /**
     * The context may be null here, unlike in the other two builders.
     */
    override fun intentForStartMyCart(context: Context?): Intent =
        Intent(context, FavoritesActivity::class.java)

    override fun intentForStartMyCartWithBackNavigation(
        context: Context,
        fromList: Boolean
    ): Intent =
        FavoritesActivity.buildIntentWithBackNavigation(context, fromList)


    override fun intentForStartMyCartEmptySearchResultPage(
        context: Context
    ): Intent = FavoritesActivity.buildIntentForEmptySearchResultPage(context)

}
