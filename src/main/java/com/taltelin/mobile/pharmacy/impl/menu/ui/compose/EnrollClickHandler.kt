/*
 * Adapts an enrollment callback into a no-argument function object that forwards each call.
 */
package com.taltelin.mobile.pharmacy.impl.menu.ui.compose

internal class EnrollClickHandler(
    private val enroll: () -> Unit
) : () -> Unit {
    override fun invoke() {
        enroll()
    }
}
