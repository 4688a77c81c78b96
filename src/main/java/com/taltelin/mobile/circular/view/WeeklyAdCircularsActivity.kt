/*
 * Shows one store's weekly ad from the intent that build makes, which carries the store, the
 * modality, the title and the subtitle. On first creation a lifecycle coroutine fetches the
 * store's circulars. It has the shared view model load the first circular's items with their list
 * counts and puts the print view fragment into the container, or it shows the empty message when
 * there is no circular. The options menu is kept in mMenu for the fragments.
 */
package com.taltelin.mobile.circular.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.taltelin.mobile.R
import com.taltelin.mobile.circular.vm.WeeklyAdCircularsViewModel
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.network.circulars.repo.WeeklyAdCircularsRepo
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The weekly ad of one store: loads the store's circulars and shows the primary one's print view,
 * with the circular's items (and how many of each the shopping list holds) in the shared view model.
 */
class WeeklyAdCircularsActivity : ViewBindingNavigationActivity<ViewBinding>({ inflater: LayoutInflater ->
    val root = inflater.inflate(R.layout.weekly_ad_circulars_activity, null)
    ViewBinding { root }
}) {
    @Inject
    lateinit var circularsViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var weeklyAdCircularsRepo: WeeklyAdCircularsRepo

    /** The options menu once shown; the print view hides its sign-in entry. */
    var mMenu: Menu? = null

    // Lazy, so the injected factory is set before first use; the details view later looks the view
    // model up from this activity and finds this instance.
    private val circularsViewModel by lazy {
        ViewModelProvider(this, circularsViewModelFactory)[WeeklyAdCircularsViewModel::class.java]
    }

    override fun getToolbar(): Toolbar = binding.root.findViewById(R.id.toolbar)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(EXTRA_VANITY_NAME)
        supportActionBar?.subtitle = intent.getStringExtra(EXTRA_ADDRESS)
        // Without a store there is nothing to load, so the activity closes; the title and subtitle
        // are already set by then.
        val storeId = intent.getParcelableExtra<StoreId>(EXTRA_STORE_ID) ?: return finish()
        val modalityType = intent.getSerializableExtra(EXTRA_MODALITY_TYPE) as? ModalityType
        // A container that already holds a fragment was restored after recreation, so the ad is
        // not fetched again.
        if (supportFragmentManager.findFragmentById(R.id.weekly_ad_container) == null) {
            lifecycleScope.launch { showPrimaryWeeklyAd(storeId, modalityType) }
        }
    }

    private suspend fun showPrimaryWeeklyAd(storeId: StoreId, modalityType: ModalityType?) {
        // The circulars come primary first.
        val weeklyAd = weeklyAdCircularsRepo.getWeeklyAds(storeId.division, storeId.store).firstOrNull()
        // No circular for the store: the empty message shows and the container stays empty.
        if (weeklyAd == null) {
            binding.root.findViewById<TextView>(R.id.weekly_ad_empty).visibility = View.VISIBLE
            return
        }
        // Runs in the view model's own scope and publishes the items to its LiveData whenever it
        // completes, independent of this transaction.
        circularsViewModel.getWeeklyAdItemsWithCounts(weeklyAd.circularId, storeId)
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.weekly_ad_container,
                WeeklyAdPrintViewV2Fragment.Builder(weeklyAd, modalityType, storeId).build()
            )
            .commit()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        mMenu = menu
        return super.onCreateOptionsMenu(menu)
    }

    // The extra keys are private, so build is the way to make the intent that onCreate reads.
    companion object {
        private const val EXTRA_MODALITY_TYPE = "WeeklyAdModalityType"
        private const val EXTRA_STORE_ID = "WeeklyAdStoreId"
        private const val EXTRA_VANITY_NAME = "WeeklyAdVanityName"
        private const val EXTRA_ADDRESS = "WeeklyAdAddressLineOne"

        fun build(
            context: Context,
            modalityType: ModalityType,
            storeId: StoreId,
            vanityName: String,
            addressLineOne: String,
        ): Intent = Intent(context, WeeklyAdCircularsActivity::class.java)
            .putExtra(EXTRA_MODALITY_TYPE, modalityType)
            .putExtra(EXTRA_STORE_ID, storeId)
            .putExtra(EXTRA_VANITY_NAME, vanityName)
            .putExtra(EXTRA_ADDRESS, addressLineOne)
    }
}
