package com.taltelin.mobile.sunset

/**
 * View state indicating that in app updates are still being loaded.
 */
object Loading : ViewState
