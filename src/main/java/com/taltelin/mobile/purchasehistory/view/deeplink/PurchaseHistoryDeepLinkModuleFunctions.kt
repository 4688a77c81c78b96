/*
 * Registry factory whose body only throws IllegalStateException, naming the requested registry
 * type and asking whether the annotation processor is configured.
 */
@file:JvmName("PurchaseHistoryDeepLinkModuleKt")

package com.taltelin.mobile.purchasehistory.view.deeplink

public inline fun <reified T : PurchaseHistoryDeepLinkModule.DeepLinkRegistry>
  createDeepLinkRegistry(): T {
    throw IllegalStateException("DeepLinkRegistry wasn't generated for ${T::class}; " +
        "Is deeplink-processor included as an annotation processor?")
  }
