package com.taltelin.mobile.analytics.events.circular

/** The analytics tracker that the weekly ad's item details screens are handed. */
class WeeklyAdAnalytics
