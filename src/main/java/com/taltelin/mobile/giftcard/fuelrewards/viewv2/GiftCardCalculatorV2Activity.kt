/*
 * Hosts the gift card calculator screens in a single container, starting with the options
 * fragment. The toolbar's up arrow and the back key share one path: the options fragment exits the
 * activity, and any other fragment pops the back stack to return to an earlier screen.
 */
package com.taltelin.mobile.giftcard.fuelrewards.viewv2

import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.ActivityGiftCardCalculatorV2Binding
import com.taltelin.mobile.ui.ViewBindingActivity

/**
 * Container activity for the gift card calculator.
 */
class GiftCardCalculatorV2Activity :
    ViewBindingActivity<ActivityGiftCardCalculatorV2Binding>(ActivityGiftCardCalculatorV2Binding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the check below, which throws if no action bar has been set.
        setSupportActionBar()
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
        } ?: throw IllegalStateException(GiftCardCalculatorV2Activity::class.java.name + " requires an ActionBar")
        // Only on a fresh start; after recreation the fragment manager restores the shown
        // fragment, and adding it again would duplicate it.
        if (savedInstanceState == null) {
            loadFragment(R.id.container_gift_card_calculator_v2, GiftCardOptionsV2Fragment.build(), "GiftCardOptionsFragment")
        }
    }
    fun setSupportActionBar() {
        setSupportActionBar(binding.toolbarLayout.toolbarLight)

        supportActionBar?.setHomeAsUpIndicator(
            AppCompatResources.getDrawable(this, R.drawable.ic_baseline_arrow_back_blue)
        )
    }

    private fun loadFragment(@IdRes container: Int, fragment: Fragment, tag: String) {
        supportFragmentManager
            .beginTransaction()
            .replace(container, fragment, tag)
            .commit()
    }

    /**
     * Default back handling runs only when the options fragment fills the container; any other
     * fragment pops the back stack instead.
     */
    override fun onBackPressed() {
        when (supportFragmentManager
            .findFragmentById(R.id.container_gift_card_calculator_v2)) {
            is GiftCardOptionsV2Fragment -> super.onBackPressed()
            else -> supportFragmentManager.popBackStack()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Routes the up arrow through the same back logic.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
