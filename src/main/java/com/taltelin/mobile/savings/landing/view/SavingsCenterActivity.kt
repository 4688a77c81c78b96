/*
 * Opens the savings center by adding its fragment straight into the window's content view.
 * buildIntent gives the explicit intent that starts it.
 */
package com.taltelin.mobile.savings.landing.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.taltelin.mobile.ui.BaseActivity

/** Hosts the savings center, opened from home. */
class SavingsCenterActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on a fresh start, since the fragment manager restores it
        // after recreation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, SavingsCenterFragment.newInstance(), SavingsCenterFragment.FRAGMENT_TAG)
                .commit()
        }
    }

    companion object {
        fun buildIntent(context: Context): Intent = Intent(context, SavingsCenterActivity::class.java)
    }
}
