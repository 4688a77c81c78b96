/*
 * Singleton function object with no effect, usable as a do-nothing callback.
 */
package com.taltelin.mobile.productcarousel.ui.compose

internal object ProductCarouselCardEmptyAction : () -> Unit {
    override fun invoke() {}
}
