package com.taltelin.amp.analytics

/**
 * Names the kind of asset a user navigated from, e.g. "hero" or "quicklink".
 */
open class AnalyticsNavigationSource(val name: String) {
    override fun toString(): String = name
}
