@file:JvmName("ShoppingListDeepLinkModuleKt")

package com.taltelin.mobile.shoppinglist.wiring

import com.taltelin.deeplink.DeepLinkRegistry

// Fallback used only when the annotation processor did not generate the registry.
inline fun <reified T : DeepLinkRegistry> createDeepLinkRegistry(): T =
    error("DeepLinkRegistry wasn't generated for ${T::class}; Is deeplink-processor included as an annotation processor?")
