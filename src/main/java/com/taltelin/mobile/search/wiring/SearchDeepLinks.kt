package com.taltelin.mobile.search.wiring

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.search.analytics.model.SourceView
import com.taltelin.mobile.search.view.category.CategoryListActivity
import com.taltelin.mobile.search.view.espot.EspotSearchActivity
import com.taltelin.mobile.search.view.searchresult.BaseSearchActivity

/**
 * Deep Link methods for search module.
 *
 */
object SearchDeepLinks {

    /**
     * Generates a [CategoryListActivity]
     */
    fun buildIntentForCategoryListDeepLink(
        context: Context,
        identifier: String,
        parameterValues: Map<String, String>,
        sourceIntent: Intent
    ): Intent {
        // Deep-link launches carry no originating screen, so the source view is NONE.
        val args: CategoryListActivity.Args = CategoryListActivity.Args(
            sourceView = SourceView.NONE
        )
        return args.intent(context)
    }

    /**
     * Generates a [BaseSearchActivity]
     */
    fun buildIntentForCategoryDeepLink(
        context: Context,
        identifier: String,
        parameterValues: Map<String, String>,
        sourceIntent: Intent
    ): Intent {
        val args: BaseSearchActivity.Args = BaseSearchActivity.Args(
            autoFetch = true,
            fromDeepLink = true,
            categoryId = parameterValues["categoryid"] ?: ""
        )
        return args.intent(context)
    }

    /**
     * Using MA search parameters to build an [EspotSearchActivity]. EspotOnly query param determines
     * if BaseSearchActivity or EspotSearchActivity is used.
     * @param parameterValues Contains MA param values. espotOnly
     * determines which activity to return
     */
    fun buildSearchDeepLinkIntent(
        context: Context,
        identifier: String,
        parameterValues: Map<String, String>,
        sourceIntent: Intent
    ): Intent {
        // The app-scheme and web search links share one builder, so they accept the same
        // parameters.
        return buildDeepLinkIntent(context, parameterValues)
    }

    /**
     * Using web search parameters to build an [EspotSearchActivity]. EspotOnly query param determines
     * if BaseSearchActivity or EspotSearchActivity is used.
     * @param parameterValues  Contains MA param values. espotOnly
     * determines which activity to return
     */
    fun buildWebSearchDeepLinkIntent(
        context: Context,
        identifier: String,
        parameterValues: Map<String, String>,
        sourceIntent: Intent
    ): Intent {
        return buildDeepLinkIntent(context, parameterValues)
    }

    /**
     * Builds the deeplink intent for search page.
     * @param context The android context
     * @param parameterValues The parameters from banner link
     */
    private fun buildDeepLinkIntent(context: Context, parameterValues: Map<String, String>) = with(parameterValues) {

        val searchTerm = get("query")
        val fulfillment = get("fulfillment")
        // Only a present espotOnly that is not "true" (case-insensitive) selects
        // BaseSearchActivity. For example, "false" or "no" gives BaseSearchActivity, while a
        // missing value or "TRUE" gives EspotSearchActivity.
        if (get("espotOnly")?.toBoolean() == false) {
            BaseSearchActivity.Args(
                sourceView = SourceView.NONE,
                searchTerm = searchTerm,
                fulfillment = fulfillment
            ).intent(context)
        } else {
            EspotSearchActivity.Args(
                searchTerm = searchTerm,
                fulfillment = fulfillment,
                espotName = get("espotName"),
                monet = get("monet"),
                personalization = get("personalization"),
                autoFetch = true,
                brands = get("brandName")?.replace(",", "|"),
                keyword = get("keyword"),
                modality = get("modality")
            ).intent(context)
        }
    }
}
