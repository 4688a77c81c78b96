/*
 * Adapts a sign-in callback into a no-argument function object that forwards each call.
 */
package com.taltelin.mobile.pharmacy.impl.menu.ui.compose

internal class SignInClickHandler(
    private val signIn: () -> Unit
) : () -> Unit {
    override fun invoke() {
        signIn()
    }
}
