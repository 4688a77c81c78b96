package com.taltelin.mobile.alayer

/**
 * The error body that the A-layer services send with a failed call.
 */
data class ALayerErrorResponse(val errors: Errors?)
