/*
 * Shows the cart coupons flow in a navigation host, fed with cart UPCs and a modality type from
 * the launching intent. Callers build that intent with buildIntent. Both onCreate and onNewIntent
 * read its extras in initUi and pass them to CartCouponsViewModel in a coroutine. Closing through
 * back, home or done runs onBackPressed, which sets an OK result carrying the clipped-coupon count
 * before the activity finishes.
 */
package com.taltelin.mobile.cart.ui.coupons

import android.content.Context
import android.content.Intent
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.taltelin.mobile.Build
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.ActivityCartCouponsBinding
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.ui.ViewBindingActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hosts the cart coupons navigation graph and reports the number of clipped
 * coupons back to the caller when closed.
 */
class CartCouponsActivity :
    ViewBindingActivity<ActivityCartCouponsBinding>(ActivityCartCouponsBinding::inflate) {

    @Inject
    lateinit var build: Build
    private lateinit var navHost: NavHostFragment
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily through the injected factory, so it must not be touched before injection has
     * run.
     */
    val couponViewModel: CartCouponsViewModel by viewModels { viewModelFactory }

    companion object {
        const val UPCS_KEY = "CART_ITEMS_KEY"
        const val MODALITY_TYPE_KEY = "MODALITY_TYPE_BUNDLE_KEY"
        const val CLIPPED_COUPONS_COUNT = "CLIPPED_COUPONS_COUNT"

        fun buildIntent(
            context: Context,
            modalityType: ModalityType,
            upcs: List<String>
        ) = Intent(context, CartCouponsActivity::class.java).apply {
            // Stored by enum name so that initUi can rebuild it with ModalityType.valueOf.
            putExtra(MODALITY_TYPE_KEY, modalityType.name)
            putStringArrayListExtra(UPCS_KEY, ArrayList(upcs))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUi()
        setupNavHost()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the held intent lets initUi read the new extras; without this it would re-read
        // the first launch's values.
        setIntent(intent)
        initUi()
    }

    private fun initUi() {
        intent?.let {
            val modalityType = ModalityType.valueOf(intent.getStringExtra(MODALITY_TYPE_KEY) ?: "")
            // An absent UPC list becomes an empty list.
            val upcs = it.getStringArrayListExtra(UPCS_KEY) ?: listOf()
            setupViewModel(upcs, modalityType)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.cart_coupon_menu, menu)
        // MenuItem.contentDescription needs API 26; N_MR1 is 25, so the check passes only from 26
        // up.
        if (build.sdkNumber > VERSION_CODES.N_MR1) {
            menu?.getItem(0)?.contentDescription = getString(com.taltelin.mobile.cart.R.string.close_and_return_to_cart)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Runs in lifecycleScope, so the work is cancelled when the activity is destroyed.
     */
    private fun setupViewModel(upcs: List<String>, modalityType: ModalityType) = lifecycleScope.launch {
        couponViewModel.setCouponIds(upcs, modalityType)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Home and done both go through onBackPressed so the result is set before closing;
            // true marks the item as handled.
            android.R.id.home, R.id.done_menu_item -> onBackPressed().let { true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // Reports clippedCoupons only when new clips occurred; for example, 3 clipped with none
        // new reports 0.
        setResult(RESULT_OK, Intent().putExtra(CLIPPED_COUPONS_COUNT, if (couponViewModel.areNewCouponsClipped) {
            couponViewModel.clippedCoupons
        } else { 0 }))
        super.onBackPressed()
    }

    private fun setupNavHost() {
        with(binding) {
            navHost = supportFragmentManager
                .findFragmentById(R.id.cart_coupons_host_fragment) as NavHostFragment
            setSupportActionBar(cartCouponsToolbar)
            val navController = this@CartCouponsActivity.navHost.navController
            navController.addOnDestinationChangedListener { _, destination, _ ->
                when (destination.id) {
                    // Only this destination changes the home button's description; any other
                    // destination keeps the previous one.
                    R.id.cartCouponsFragment -> supportActionBar?.setHomeActionContentDescription(
                        getString(com.taltelin.mobile.cart.R.string.back_to_cart)
                    )
                    else -> Unit
                }
            }
            supportActionBar?.run {
                setHomeButtonEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
        }
    }

}
