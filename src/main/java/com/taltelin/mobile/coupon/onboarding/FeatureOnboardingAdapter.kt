/*
 * Builds the pages of an onboarding view pager from a list of fragment factories and a matching
 * list of argument bundles, indexed by the same position. Each host page's actions are forwarded
 * to one shared callback, along with the page that sent them.
 */
package com.taltelin.mobile.coupon.onboarding

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.taltelin.mobile.onboarding.FeatureOnboardingAction
import com.taltelin.mobile.onboarding.FeatureOnboardingHost

/**
 * This is a [FeatureOnboardingAdapter] used to receive state changes from the onboarding
 * host [Fragment] of each child onboarding [Fragment] used within the view pager.
 */
class FeatureOnboardingAdapter(
    fragmentManager: FragmentManager,
    private val fragmentConstructors: List<() -> Fragment>,
    private val arguments: List<Bundle>,
    private val listener: (FeatureOnboardingHost, FeatureOnboardingAction) -> Unit
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        // The count comes only from the factory list, so the arguments list must be at least as
        // long.
        return fragmentConstructors.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentConstructors[position].invoke().apply {
            arguments = this@FeatureOnboardingAdapter.arguments[position]
            if (this is FeatureOnboardingHost) {
                // Passing the fragment itself lets the single listener tell which page raised the
                // action.
                listener = { action ->
                    this@FeatureOnboardingAdapter.listener(this@apply, action)
                }
            }
        }
    }
}
