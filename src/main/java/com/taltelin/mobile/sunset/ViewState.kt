package com.taltelin.mobile.sunset

/**
 * State of view for the sunset screen.
 */
sealed interface ViewState
