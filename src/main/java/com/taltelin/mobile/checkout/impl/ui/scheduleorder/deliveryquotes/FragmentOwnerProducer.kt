package com.taltelin.mobile.checkout.impl.ui.scheduleorder.deliveryquotes

import androidx.fragment.app.Fragment

/**
 * A [Function0] that simply returns its [fragment].
 */
public class FragmentOwnerProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    /**
     * Always returns the same fragment given at construction.
     */
    override fun invoke(): Fragment = fragment
}
