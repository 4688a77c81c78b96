/*
 * Hosts the gift card calculator screens in one container, starting with the options fragment and
 * using the common toolbar as the action bar. onCreate has to set the toolbar before it enables
 * the up button, and it adds the first fragment only on a fresh start. Back from the options
 * fragment leaves the activity, and back from any other screen pops the fragment back stack. The
 * toolbar's up button takes the same path.
 */
package com.taltelin.mobile.giftcard.fuelrewards

import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.ActivityGiftCardCalculatorBinding
import com.taltelin.mobile.ui.ViewBindingActivity
import com.taltelin.mobile.ui.databinding.ToolbarCommonBinding

/**
 * Displays fragments for the calculator path.
 */
class GiftCardCalculatorActivity : ViewBindingActivity<ActivityGiftCardCalculatorBinding>(
    bindingInflater = ActivityGiftCardCalculatorBinding::inflate
) {

    private val toolbarBinding by lazy {
        ToolbarCommonBinding.bind(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar()
        // If setting the toolbar left no action bar, the call yields null and the activity fails
        // at once.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
            ?: throw IllegalStateException("${GiftCardCalculatorActivity::class.java.name} requires an ActionBar")
        // Skipped after recreation, when the fragment manager restores the current fragment;
        // replacing it again would drop the user back to the options screen.
        if (savedInstanceState == null) {
            loadFragment(
                container = R.id.container_gift_card_calculator,
                fragment = GiftCardOptionsFragment.build(),
                tag = "GiftCardOptionsFragment"
            )
        }
    }

    fun setSupportActionBar() {
        setSupportActionBar(toolbarBinding.toolbar)
    }

    private fun loadFragment(
        @IdRes container: Int,
        fragment: Fragment,
        tag: String
    ) {
        // The transaction is not added to the back stack, so the options fragment sits at the
        // bottom and back from it falls through to the activity.
        supportFragmentManager.beginTransaction()
            .replace(container, fragment, tag)
            .commit()
    }

    override fun onBackPressed() {
        val fragmentNeedingPop = supportFragmentManager.findFragmentById(R.id.container_gift_card_calculator)
        // Only the options fragment finishes the activity; any other fragment in the container is
        // popped instead.
        if (fragmentNeedingPop is GiftCardOptionsFragment) {
            super.onBackPressed()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                // Makes the up button behave exactly like back.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
}
