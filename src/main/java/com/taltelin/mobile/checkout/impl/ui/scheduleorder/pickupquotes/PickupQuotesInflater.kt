/*
 * Holds the generated binding's inflate function as a plain function value taking an inflater, an
 * optional parent and an attach flag, so it can be passed wherever a binding factory is expected.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes

import android.view.LayoutInflater
import android.view.ViewGroup
import com.taltelin.mobile.checkout.impl.databinding.FragmentSchedulingPickupQuotesBinding

private val pickupQuotesInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSchedulingPickupQuotesBinding =
    FragmentSchedulingPickupQuotesBinding::inflate
