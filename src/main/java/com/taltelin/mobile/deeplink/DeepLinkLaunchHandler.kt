package com.taltelin.mobile.deeplink

/** The deep link launcher under the name that the purchase history navigation helpers use. */
typealias DeepLinkLaunchHandler = ModernDeepLinkLaunchHandler
