/*
 * Builds the purchase-history registry from two entries that share the id mypurchases: an
 * app-scheme template and a web URL template, each resolved by its own companion method on
 * PurchaseHistoryActivity.
 */
package com.taltelin.mobile.purchasehistory.view.deeplink

import com.taltelin.deeplink.DeepLinkEntry

public fun <T : PurchaseHistoryDeepLinkModule.DeepLinkRegistry> PurchaseHistoryDeepLinkModule.createDeepLinkRegistry():
    PurchaseHistoryDeepLinkModule.DeepLinkRegistry =
    PurchaseHistoryDeepLinkModule.DeepLinkRegistry(entries = ArrayList<DeepLinkEntry>().apply {
      // Both entries use TargetType.METHOD with the companion object as moduleClass and an empty
      // identifier; they differ only in template and extractor function.
      add(DeepLinkEntry(
        id = "mypurchases",
        template = "banner://mypurchases",
        targetType = DeepLinkEntry.TargetType.METHOD,
        moduleClass =
            com.taltelin.mobile.purchasehistory.view.PurchaseHistoryActivity.Companion::class,
        extractorFunction =
            com.taltelin.mobile.purchasehistory.view.PurchaseHistoryActivity.Companion::buildMyPurchasesDeepLinkIntent,
        identifier = "",
      ))
      // Web form of the same link, so both URLs resolve to the same screen through a different
      // builder.
      add(DeepLinkEntry(
        id = "mypurchases",
        template = "https://www.banner.com/mypurchases",
        targetType = DeepLinkEntry.TargetType.METHOD,
        moduleClass =
            com.taltelin.mobile.purchasehistory.view.PurchaseHistoryActivity.Companion::class,
        extractorFunction =
            com.taltelin.mobile.purchasehistory.view.PurchaseHistoryActivity.Companion::buildMyPurchasesWebDeepLinkIntent,
        identifier = "",
      ))
    })
