/*
 * Hosts the product details screen. The build method packs a ProductDetailsPageConfiguration into
 * an Intent, and onCreate reads it back to create ProductDetailsFragment after setting up the
 * toolbar. The fragment is added only when none is found by its tag, so after recreation the
 * fragment the FragmentManager restored is reused rather than stacked twice.
 */
package com.taltelin.mobile.pdp.impl.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.taltelin.mobile.pdp.ProductDetailsPageConfiguration
import com.taltelin.mobile.pdp.impl.R
import com.taltelin.mobile.pdp.impl.databinding.ProductDetailsActivityBinding
import com.taltelin.mobile.ui.ViewBindingActivity
import com.taltelin.mobile.ui.databinding.ToolbarCommonBinding

/**
 * Activity hosting the product details screen.
 */
class ProductDetailsActivity : ViewBindingActivity<ProductDetailsActivityBinding>(
    ProductDetailsActivityBinding::inflate
) {
    /**
     * Lazy, so the bind runs on first use in setupActionBar, after super.onCreate.
     */
    private val toolbarBinding: ToolbarCommonBinding
        by lazy { ToolbarCommonBinding.bind(binding.root) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        loadProductDetails()
    }

    private fun setupActionBar() {
        setSupportActionBar(toolbarBinding.toolbar)

        supportActionBar?.let {
            it.setHomeButtonEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun loadProductDetails() {
        // An Intent without this extra crashes the screen, so callers must use build.
        val configuration = intent.getParcelableExtra<ProductDetailsPageConfiguration>(EXTRA_CONFIGURATION)
            ?: throw IllegalStateException("Invalid Configuration")

        var activeFragment: Fragment? = supportFragmentManager
            .findFragmentByTag("ProductDetailsFragment")
        // Null only on a fresh start; after recreation the tagged fragment already exists.
        if (activeFragment == null) {
            activeFragment = ProductDetailsFragment.newInstance(configuration)
            supportFragmentManager.beginTransaction()
                .replace(R.id.content_container, activeFragment, "ProductDetailsFragment")
                .commit()
        }
    }

    companion object {
        private const val EXTRA_CONFIGURATION = "EXTRA_CONFIGURATION"
        private const val UPC = "upc"

        fun build(
            context: Context,
            pdpConfiguration: ProductDetailsPageConfiguration
        ): Intent {
            return Intent(
                context,
                ProductDetailsActivity::class.java
            ).apply {
                // Same key that loadProductDetails reads back.
                putExtra(EXTRA_CONFIGURATION, pdpConfiguration)
            }
        }
    }
}
