package com.taltelin.mobile.preferredstore

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.store.model.PreferredStore
import com.taltelin.mobile.store.service.StoreServiceManager
import com.taltelin.mobile.storelocator.StoreLocatorNavigator
import com.taltelin.mobile.ui.BaseActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Choosing the shopper's preferred store: the store locator's store selection picks it, the store
 * is kept on the device as the preferred store, and the screen named by [EXTRA_NEXT_ACTIVITY]
 * opens. Cancelled, the shopper is back where they came from.
 */
class PreferredStoreActivity : BaseActivity() {

    @Inject
    lateinit var storeLocatorNavigator: StoreLocatorNavigator

    @Inject
    lateinit var storeServiceManager: StoreServiceManager

    @Inject
    lateinit var storeManagerComponent: StoreManagerComponent

    private val storeSelection = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val address = result.data?.getParcelableExtra<AddressContract>(StoreLocatorNavigator.RETURNING_STORE_ADDRESS)
        if (result.resultCode == RESULT_OK && address != null) keepStoreAt(address) else finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) storeSelection.launch(storeLocatorNavigator.storeSelectionIntent(this))
    }

    /** The selection returns only the store's address: the stores of its postal code hold the store at it. */
    private fun keepStoreAt(address: AddressContract) {
        lifecycleScope.launch {
            val found = storeServiceManager.findStores(address.postalCode, null, null, null, null, null, null).first()
            val store = (found as? StoreServiceManager.StoreLocatorResult.Success)?.stores?.firstOrNull { it.locale.address == address }
            val storeId = store?.storeId()
            if (store != null && storeId != null) {
                storeManagerComponent.setPreferredStore(PreferredStore(storeId.division, storeId.store, store.vanityName, address))
                intent.getStringExtra(EXTRA_NEXT_ACTIVITY)?.let { startActivity(Intent().setClassName(this@PreferredStoreActivity, it)) }
            }
            finish()
        }
    }

    class IntentBuilder(private val context: Context) {
        /** [fromActivity] and [nextActivity] name the caller and the screen that opens once a store is chosen. */
        fun buildIntent(fromActivity: String, nextActivity: String): Intent =
            Intent(context, PreferredStoreActivity::class.java)
                .putExtra(EXTRA_FROM_ACTIVITY, fromActivity)
                .putExtra(EXTRA_NEXT_ACTIVITY, nextActivity)
    }

    companion object {
        const val EXTRA_FROM_ACTIVITY = "from_activity"
        const val EXTRA_NEXT_ACTIVITY = "next_activity"
    }
}
