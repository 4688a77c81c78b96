/*
 * Supplies the "imagenav" label as an analytics navigation source within this module.
 */
package com.taltelin.amp.image.imagenav

import com.taltelin.amp.analytics.AnalyticsNavigationSource

internal object ImageNavAnalyticsNavigationSource : AnalyticsNavigationSource("imagenav")
