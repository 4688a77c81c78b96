/*
 * Maps app and web deep links to the favorites screen. Both builders use only the context and
 * return the back-navigation intent with fromList false, so every link opens the same screen.
 */
package com.taltelin.mobile.startmycart.controller

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.taltelin.mobile.startmycart.impl.view.FavoritesActivity

@SuppressLint("MaintainActivityIntentFactory")
object StartMyCartDeepLinks {
    @Suppress("LongParameterList")
    fun buildIntentForDeepLink(
        context: Context,
        identifier: String,
        parameterValues: Map<String, String>,
        sourceIntent: Intent
    ): Intent = FavoritesActivity.buildIntentWithBackNavigation(context, false)

    /**
     * Gives the same intent as the app deep-link builder, so web and app links land on the same
     * screen.
     */
    @Suppress("LongParameterList")
    fun buildIntentForWebDeepLink(
        context: Context,
        identifier: String,
        parameterValues: Map<String, String>,
        sourceIntent: Intent
    ): Intent = FavoritesActivity.buildIntentWithBackNavigation(context, false)
}
