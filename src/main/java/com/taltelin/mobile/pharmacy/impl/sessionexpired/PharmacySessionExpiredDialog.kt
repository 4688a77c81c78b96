/*
 * Shows a dialog, which the user cannot dismiss without a choice, when the pharmacy session has
 * timed out. Both buttons bring the pharmacy menu back to the front. The sign-in button also
 * starts the login screen on top of the menu. The companion `show` looks up the fragment manager
 * by tag, so repeated timeout reports add only one dialog.
 */
package com.taltelin.mobile.pharmacy.impl.sessionexpired

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.taltelin.mobile.pharmacy.impl.databinding.PharmacySessionExpiredDialogBinding
import com.taltelin.mobile.pharmacy.impl.login.ui.PharmacyLoginActivity
import com.taltelin.mobile.pharmacy.impl.menu.ui.PharmacyMenuActivity
import com.taltelin.mobile.ui.ViewBindingDialogFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener

/**
 * A dialog that the user will see whenever the pharmacy session times out.
 */
class PharmacySessionExpiredDialog :
    ViewBindingDialogFragment<PharmacySessionExpiredDialogBinding>(PharmacySessionExpiredDialogBinding::inflate, false) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelBtn.setSafeOnClickListener {
            navigateToPharmacyMenu()
        }
        binding.signInBtn.setSafeOnClickListener {
            // If the fragment is detached, `context` is null and the click does nothing.
            context?.let {
                val intent = PharmacyLoginActivity.build(it, false)
                // The menu is started before login so that login lands above the menu in the back
                // stack.
                navigateToPharmacyMenu()
                startActivity(intent)
            }
        }
    }

    /**
     * Navigates to [PharmacyMenuActivity]
     */
    private fun navigateToPharmacyMenu() {
        context?.let {
            val intent = PharmacyMenuActivity.buildPharmacyMenuActivity(it)
            // Together these flags reuse a running menu instance and finish any activities above
            // it, instead of stacking a new menu.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }
    }

    companion object {
        /**
         * Tag for this fragment
         */
        private const val TAG: String = "PharmacySessionExpiredDialog"

        /**
         * Constructs and displays the dialog.
         *
         * @param fragmentManager - fragment manager instance
         */
        fun show(fragmentManager: FragmentManager) {
            // An existing fragment with this tag means a dialog is already showing or pending, so
            // no duplicate is created.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                val dialog = PharmacySessionExpiredDialog()
                // Back presses and outside touches will not close it, so one of the two buttons
                // must be used.
                dialog.isCancelable = false
                if (!dialog.isAdded) {
                    dialog.show(fragmentManager, TAG)
                }
            }
        }
    }
}
