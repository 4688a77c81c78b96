/*
 * Identifies the list container as an analytics navigation source named "listcontainer".
 */
package com.taltelin.amp.listcontainer

import com.taltelin.amp.analytics.AnalyticsNavigationSource

object ListViewAnalyticsNavigationSource :
    AnalyticsNavigationSource("listcontainer")
