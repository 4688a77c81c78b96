/*
 * Builds the about-rewards screen in code, with no layout file. Three string resources (title,
 * earning, redeeming) are shown in that order as stacked text views inside a scroll view.
 */
package com.taltelin.mobile.rewards.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.taltelin.mobile.R

/**
 * How the rewards work: the fuel points that shopping earns and what they take off a gallon.
 */
class AboutRewardsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // One spacing dimension serves as the outer padding on every side and as the gap below
        // each text.
        val padding = resources.getDimensionPixelSize(R.dimen.kds_space_16)
        val content = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            listOf(R.string.about_rewards_title, R.string.about_rewards_earn, R.string.about_rewards_redeem).forEach {
                addView(TextView(context).apply { setText(it); setPadding(0, 0, 0, padding) })
            }
        }
        // The scroll view keeps texts reachable when they overflow the screen.
        return ScrollView(requireContext()).apply { addView(content) }
    }
}
