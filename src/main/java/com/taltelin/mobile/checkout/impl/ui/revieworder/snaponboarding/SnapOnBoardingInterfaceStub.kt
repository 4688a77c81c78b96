/*
 * A SnapOnBoardingInterface whose two callbacks do nothing when invoked.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.snaponboarding

internal object SnapOnBoardingInterfaceStub : SnapOnBoardingInterface {
    override fun closeScreen() { /* no-op */ }
    override fun addSnapCardButton() { /* no-op */ }
}
