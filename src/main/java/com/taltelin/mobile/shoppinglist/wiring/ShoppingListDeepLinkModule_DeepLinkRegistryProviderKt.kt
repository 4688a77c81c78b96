/*
 * Builds the shopping-list deep-link registry from two method-target entries that share the
 * identifier shoppinglists, one for the app-scheme URI and one for the web URL. Both entries point
 * at ShoppingListDeepLinks, and the list order is the order handed to the registry.
 */
@file:JvmName("ShoppingListDeepLinkModule_DeepLinkRegistryProviderKt")

package com.taltelin.mobile.shoppinglist.wiring

import com.taltelin.deeplink.DeepLinkEntry

fun <T : ShoppingListDeepLinkModule.DeepLinkRegistry> ShoppingListDeepLinkModule.createDeepLinkRegistry(): ShoppingListDeepLinkModule.DeepLinkRegistry {
  val entries = mutableListOf<DeepLinkEntry>()
  val target0 = ShoppingListDeepLinks
  entries.add(DeepLinkEntry("shoppinglists", "banner://shoppinglists", DeepLinkEntry.TargetType.METHOD, ShoppingListDeepLinks::class, target0::buildIntentForDeepLink, ""))
  entries.add(DeepLinkEntry("shoppinglists", "https://www.banner.com/shopping/list", DeepLinkEntry.TargetType.METHOD, ShoppingListDeepLinks::class, target0::buildIntentForWebDeepLink, ""))
  return ShoppingListDeepLinkModule.DeepLinkRegistry(entries)
}
