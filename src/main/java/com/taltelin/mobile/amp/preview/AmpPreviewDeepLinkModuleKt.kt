@file:JvmName("AmpPreviewDeepLinkModuleKt")

package com.taltelin.mobile.amp.preview

// Fallback used only when the deeplink annotation processor did not generate the registry.
public inline fun <reified T : AmpPreviewDeepLinkModule.DeepLinkRegistry> createDeepLinkRegistry(): T {
  // Always throws IllegalStateException, so reaching this fails at runtime.
  error("DeepLinkRegistry wasn't generated for ${T::class}; Is deeplink-processor included as an annotation processor?")
}
