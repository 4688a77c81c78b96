/*
 * Shows the in-store map for one store on its own screen. onCreate sets up the shared toolbar as
 * the action bar with an up arrow. It then reads the division and store from intent extras and
 * synchronously puts a store-configured map fragment into the container. Pressing up is handled as
 * back navigation.
 */
package com.taltelin.mobile.instore.map.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.taltelin.mobile.databinding.StoreDetailsStoreMapActivityBinding
import com.taltelin.mobile.instore.map.ui.adapter.InStoreMapContainerFragment
import com.taltelin.mobile.ui.ViewBindingActivity
import com.taltelin.mobile.ui.databinding.ToolbarCommonBinding

/**
 * Activity that shows the store map for store details.
 * The division and store are passed in as intent extras.
 */
class StoreDetailsStoreMapActivity :
    ViewBindingActivity<StoreDetailsStoreMapActivityBinding>(
        StoreDetailsStoreMapActivityBinding::inflate
    ) {

    /**
     * Callers must use these keys when building the intent, because onCreate reads both values
     * from these extras.
     */
    companion object {
        const val EXTRA_STORE = "store"
        const val EXTRA_DIVISION = "division"
    }

    /**
     * The toolbar is resolved from the root view on first use, which happens in initToolbar after
     * super.onCreate.
     */
    private val commonToolbar: Toolbar by lazy { ToolbarCommonBinding.bind(binding.root).toolbar }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initToolbar()

        // Missing extras become empty strings, so the fragment always receives non-null values.
        addMapFragment(
            division = intent.getStringExtra(EXTRA_DIVISION).orEmpty(),
            store = intent.getStringExtra(EXTRA_STORE).orEmpty()
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up is handled as a back press, returning to the previous screen. Any other item
                // returns false so other handlers can take it.
                onBackPressed()
                true
            }
            else -> {
                false
            }
        }
    }

    private fun initToolbar() {
        commonToolbar.title = getString(com.taltelin.mobile.instore.R.string.store_details_map)
        setSupportActionBar(commonToolbar)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            // The up arrow is shown without the app icon.
            setDisplayShowHomeEnabled(false)
        }
    }

    private fun addMapFragment(division: String, store: String) {
        // Using replace means that when onCreate runs again after recreation, any restored
        // fragment in the container is swapped out instead of stacked. commitNow attaches the
        // fragment before onCreate returns.
        supportFragmentManager
            .beginTransaction()
            .replace(
                com.taltelin.mobile.R.id.store_details_map_fragment_container,
                InStoreMapContainerFragment.newInstance(
                    mapConfiguration = InStoreMapContainerFragment.MapConfiguration.Store(
                        division = division,
                        store = store
                    )
                ),
                "InStoreMapContainerFragment"
            )
            .commitNow()
    }

}
