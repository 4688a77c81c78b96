package com.taltelin.mobile.ui

import com.taltelin.deeplink.DeepLinkEntry

/**
 * Method for creating the DeepLinkRegistry for this page.
 */
fun <T : AmpFullScreenDeepLinkModule.DeepLinkRegistry> AmpFullScreenDeepLinkModule.createDeepLinkRegistry()
        : AmpFullScreenDeepLinkModule.DeepLinkRegistry {
    val deeplinks = mutableListOf<DeepLinkEntry>()
            .apply {
                add(
                    DeepLinkEntry(
                        id = "Amp Fullscreen",
                        path = "banner://amp/{ampSlugUrl}",
                        targetType = DeepLinkEntry.TargetType.METHOD,
                        targetClass = AmpFullScreenActivity.Companion::class,
                        targetMethod = AmpFullScreenActivity.Companion::buildAmpFullScreenIntent,
                        host = "")            )
            }
    return AmpFullScreenDeepLinkModule.DeepLinkRegistry(deeplinks)
}
