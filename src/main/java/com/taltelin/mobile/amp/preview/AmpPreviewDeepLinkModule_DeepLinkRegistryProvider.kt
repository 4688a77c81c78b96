package com.taltelin.mobile.amp.preview

import com.taltelin.deeplink.DeepLinkEntry

/**
 * Creates the deep link registry for the AMP preview, registering the route that opens
 * [AmpPreviewActivity] for a given AMP slug.
 */
fun <T : AmpPreviewDeepLinkModule.DeepLinkRegistry>
AmpPreviewDeepLinkModule.createDeepLinkRegistry(): AmpPreviewDeepLinkModule.DeepLinkRegistry {
  val list = ArrayList<DeepLinkEntry>()
  // A match calls buildAmpPreviewIntent on the companion object, since the target type is METHOD;
  // {ampSlugUrl} names the path segment after preview.
  list.add(
    DeepLinkEntry(
      id = "Amp Preview",
      template = "banner://amp/preview/{ampSlugUrl}",
      targetType = DeepLinkEntry.TargetType.METHOD,
      moduleClass = AmpPreviewActivity.Companion::class,
      extractorFunction = AmpPreviewActivity.Companion::buildAmpPreviewIntent,
      identifier = ""
    )
  )
  return AmpPreviewDeepLinkModule.DeepLinkRegistry(list)
}
