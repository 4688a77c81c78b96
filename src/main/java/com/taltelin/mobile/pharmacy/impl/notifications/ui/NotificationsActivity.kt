/*
 * Opens the pharmacy notifications screen as an activity that hosts a `NotificationsFragment`. The
 * base class inflates the container layout. On creation, the activity puts the fragment into
 * `content_container` under its tag, unless a fragment with that tag already exists.
 */
package com.taltelin.mobile.pharmacy.impl.notifications.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.taltelin.mobile.pharmacy.impl.BasePharmacyActivity
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.MenuFragmentContainerPharmacyBinding

class NotificationsActivity : BasePharmacyActivity<MenuFragmentContainerPharmacyBinding>(
    MenuFragmentContainerPharmacyBinding::inflate
) {

    companion object {
        /**
         * Creates an explicit intent for this activity with no extras, so callers only need a
         * context.
         */
        fun build(context: Context): Intent {
            return Intent(context, NotificationsActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadFragment()
    }

    private fun loadFragment() {
        // After recreation, such as a rotation, the fragment manager restores the tagged fragment
        // itself. Without this check, that restored instance would be replaced by a fresh one.
        if (supportFragmentManager.findFragmentByTag(NotificationsFragment.TAG) == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.content_container,
                    NotificationsFragment.newInstance(),
                    NotificationsFragment.TAG
                )
                .commit()
        }
    }
}
