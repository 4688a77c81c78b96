/*
 * Hosts the shoppable weekly ad. The activity inflates the weekly ad layout, takes its toolbar
 * from it, and on first creation puts a ShoppableWeeklyAdFragment into the container.
 */
package com.taltelin.mobile.circular.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.taltelin.mobile.R
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity

/** The shoppable weekly ad, opened from the savings center's weekly ad banner. */
class WeeklyAdActivity : ViewBindingNavigationActivity<ViewBinding>({ inflater: LayoutInflater ->
    val root = inflater.inflate(R.layout.weekly_ad_circulars_activity, null)
    /**
     * The binding exposes only the inflated root, so views are found by id from it.
     */
    ViewBinding { root }
}) {
    override fun getToolbar(): Toolbar = binding.root.findViewById(R.id.toolbar)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment itself; replacing it again
        // would drop its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.weekly_ad_container, ShoppableWeeklyAdFragment.build(), ShoppableWeeklyAdFragment.SHOPPABLE_WEEKLY_AD_VIEW)
                .commit()
        }
    }

    companion object {
        fun buildActivity(context: Context): Intent = Intent(context, WeeklyAdActivity::class.java)
    }
}
