/*
 * Builds the deep link registry for the full screen Amp page. It puts one entry into a list and
 * wraps the list in the module's DeepLinkRegistry. The module's lazy deepLinkRegistry calls this
 * through an explicit receiver.
 */
package com.taltelin.mobile.ui

import com.taltelin.deeplink.DeepLinkEntry

/**
 * Method for creating the DeepLinkRegistry for this page.
 */
fun <T : AmpFullScreenDeepLinkModule.DeepLinkRegistry> AmpFullScreenDeepLinkModule.createDeepLinkRegistry()
        : AmpFullScreenDeepLinkModule.DeepLinkRegistry {
    val deeplinks = mutableListOf<DeepLinkEntry>()
            .apply {
                // The {ampSlugUrl} segment is a placeholder, and a matching link is handled by
                // calling buildAmpFullScreenIntent on the activity's companion.
                add(
                    DeepLinkEntry(
                        id = "Amp Fullscreen",
                        template = "banner://amp/{ampSlugUrl}",
                        targetType = DeepLinkEntry.TargetType.METHOD,
                        moduleClass = AmpFullScreenActivity.Companion::class,
                        extractorFunction = AmpFullScreenActivity.Companion::buildAmpFullScreenIntent,
                        identifier = "")            )
            }
    // T is not used, so the result is always the base DeepLinkRegistry type.
    return AmpFullScreenDeepLinkModule.DeepLinkRegistry(deeplinks)
}
