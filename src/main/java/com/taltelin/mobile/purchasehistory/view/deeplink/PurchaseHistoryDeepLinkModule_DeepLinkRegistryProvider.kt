package com.taltelin.mobile.purchasehistory.view.deeplink

import com.taltelin.deeplink.DeepLinkEntry

/**
 * Returns the base DeepLinkRegistry whatever T is; entries are kept in the order they are added.
 */
public fun <T : PurchaseHistoryDeepLinkModule.DeepLinkRegistry> PurchaseHistoryDeepLinkModule.createDeepLinkRegistry():
    PurchaseHistoryDeepLinkModule.DeepLinkRegistry =
    PurchaseHistoryDeepLinkModule.DeepLinkRegistry(entries = ArrayList<DeepLinkEntry>().apply {
      // Both entries share the id "mypurchases"; this one matches the custom banner scheme.
      add(DeepLinkEntry(
        id = "mypurchases",
        url = "banner://mypurchases",
        type = DeepLinkEntry.TargetType.METHOD,
        templateType =
            com.taltelin.mobile.purchasehistory.view.PurchaseHistoryActivity.Companion::class,
        target =
            com.taltelin.mobile.purchasehistory.view.PurchaseHistoryActivity.Companion::buildMyPurchasesDeepLinkIntent,
        statusRequirement = "",
      ))
      // Same id as the entry above; only the https URL and the web intent builder differ.
      add(DeepLinkEntry(
        id = "mypurchases",
        url = "https://www.banner.com/mypurchases",
        type = DeepLinkEntry.TargetType.METHOD,
        templateType =
            com.taltelin.mobile.purchasehistory.view.PurchaseHistoryActivity.Companion::class,
        target =
            com.taltelin.mobile.purchasehistory.view.PurchaseHistoryActivity.Companion::buildMyPurchasesWebDeepLinkIntent,
        statusRequirement = "",
      ))
    })
