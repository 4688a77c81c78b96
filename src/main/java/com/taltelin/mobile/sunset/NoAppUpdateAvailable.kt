package com.taltelin.mobile.sunset

/**
 * View state indicating no Play Store app update should be prompted.
 */
object NoAppUpdateAvailable : ViewState
