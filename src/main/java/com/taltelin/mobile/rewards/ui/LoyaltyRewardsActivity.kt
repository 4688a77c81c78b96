/*
 * Shows the about-rewards screen in a frame layout built in code, titled with the same title
 * string the fragment shows.
 */
package com.taltelin.mobile.rewards.ui

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.R

/**
 * The shopper's rewards: how fuel points are earned and redeemed ([AboutRewardsFragment]).
 */
class LoyaltyRewardsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.loyalty_rewards_container })
        title = getString(R.string.about_rewards_title)
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores it. Adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.loyalty_rewards_container, AboutRewardsFragment(), "AboutRewardsFragment")
                .commit()
        }
    }
}
