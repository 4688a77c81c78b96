/*
 * Shows a weekly ad deal detail screen built in Compose: a placeholder for one second, then the
 * deal content when the network is available, or an error screen otherwise. The activity-scoped
 * WeeklyAdCircularsViewModel is shared state; this screen clears its menu and search flags, reads
 * its network status and asks it to add an item to a list. Tapping the deal's clip action builds a
 * WeeklyAdItem and adds it in a coroutine tied to the view lifecycle. Retrying from the error
 * screen detaches and reattaches the fragment, which rebuilds the view and shows the placeholder
 * again.
 */
package com.taltelin.mobile.circular.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.taltelin.analytics.values.AppPageName
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.circular.view.compose.detail.ShoppableWeeklyAdDetailBase
import com.taltelin.mobile.circular.view.compose.errorScreens.ShoppableWeeklyAdNetworkError
import com.taltelin.mobile.circular.vm.WeeklyAdCircularsViewModel
import com.taltelin.mobile.compose.createComposeView
import com.taltelin.mobile.compose.rememberViewInteropNestedScrollConnection
import com.taltelin.mobile.components.network_notification.NetworkStatus
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.mobile.weeklyads.model.entity.WeeklyAdItem
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShoppableWeeklyAdDetailFragment : BaseFragment() {

    companion object {
        const val SHOPPABLE_WEEKLY_AD_DETAIL_VIEW = "shoppableWeeklyAdDetailView"
        /**
         * Returns a new instance with no arguments bundle, so the screen takes no per-instance
         * input.
         */
        fun build() = ShoppableWeeklyAdDetailFragment()
    }

    /**
     * Must be injected before circularsViewModel is first read, because the lazy delegate calls
     * this factory on first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so the same instance and its state survive the detach and attach in
     * refreshFragment.
     */
    internal val circularsViewModel by activityViewModels<WeeklyAdCircularsViewModel> { viewModelFactory }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so returning to this screen from another one hides the menu and
        // search again.
        circularsViewModel.showHamburgerMenu = false
        circularsViewModel.showWeeklyAdSearch = false
    }

    @SuppressWarnings("LongMethod")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView(this) {
            KdsTheme {
                Surface(
                    modifier = Modifier
                        .nestedScroll(rememberViewInteropNestedScrollConnection())
                ) {
                    // Held by remember inside this composition, so a freshly created view, for
                    // example after refreshFragment, starts again at true.
                    val splashScreenEnabled = remember { mutableStateOf(true) }
                    // Holds null until the LiveData emits; a null status does not match Available
                    // and falls to the error branch.
                    val networkStatus = circularsViewModel.networkStatusLiveData.observeAsState()

                    // Branch order matters: the placeholder is checked first, so for the first
                    // second it shows even when the network is down.
                    when {
                        splashScreenEnabled.value ->
                            Surface { WeeklyAdSplashShowPlaceholder() }

                        networkStatus.value == NetworkStatus.Available ->
                            Surface { ShoppableWeeklyAdDetailBase { clipWeeklyAdItem() } }
                        else ->
                            Surface { ShoppableWeeklyAdNetworkError { refreshFragment() } }
                    }
                    // Hide the splash placeholder after one second
                    LaunchedEffect(Unit) {
                        // LaunchedEffect with a Unit key runs once per entry into composition and
                        // is cancelled if the view is torn down before the second passes.
                        delay(1.toDuration(DurationUnit.SECONDS))
                        splashScreenEnabled.value = false
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title =
            getString(com.taltelin.mobile.R.string.shop_deal)

        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(com.taltelin.mobile.R.drawable.ic_baseline_close_white_24px)
    }

    // Mock weekly ad item

    @SuppressWarnings("MagicNumber")
    private fun getAdItem() = WeeklyAdItem(
        circularItemId = 1L,
        categoryId = null,
        categoryName = "category",
        description = "Some product description",
        endDate = Date.from(
            LocalDate.of(2022, 5, 19)
                .atStartOfDay()
                .atZone(
                    ZoneId.systemDefault()
                ).toInstant()
        ),
        startDate = Date.from(
            LocalDate.of(2032, 5, 19)
                .atStartOfDay()
                .atZone(
                    ZoneId.systemDefault()
                ).toInstant()
        ),
        imageFile = null,
        thumbnailFile = null,
        title = "Mocked Weekly Ad item",
        priceString = "10.00",
        upcs = listOf(),
        relevanceScore = null,
        canBeAddedToList = true,
        divisionNumber = null,
        storeNumber = null,
        circularId = 5L,
        customIDField1 = null,
        customIDField2 = null,
        customIDField3 = null
    )

    /**
     * Does nothing when the fragment has no activity.
     */
    internal fun refreshFragment() {
        activity?.let {
            // Detach is committed synchronously, so the old view is destroyed before the attach is
            // queued; attaching then calls onCreateView again and rebuilds the screen.
            it.supportFragmentManager
                .beginTransaction()
                .detach(this)
                .commitNowAllowingStateLoss()
            it.supportFragmentManager
                .beginTransaction()
                .attach(this)
                .commitAllowingStateLoss()
        }
    }

    /**
     * The item is built before launching, and the coroutine is cancelled if the view is destroyed
     * before the add completes.
     */
    internal fun clipWeeklyAdItem() {
        val adItem = getAdItem()
        // When there is no view the scope is null and the add is skipped without error.
        viewLifecycleScopeOrNull()?.launch {
            circularsViewModel.addWeeklyAdItemToList(
                adItem,
                null,
                AnalyticsPageName.WeeklyAd.WeeklyAdsDetails,
                AppPageName.WeeklyadsDetail
            )
        }
    }

    // The view lifecycle scope, or null when the fragment has no view
    private fun viewLifecycleScopeOrNull(): LifecycleCoroutineScope? =
        if (viewLifecycleOwnerLiveData.value == null) {
            null
        } else {
            // viewLifecycleOwner throws IllegalStateException when no view exists, which is why
            // the LiveData value is checked first.
            viewLifecycleOwner.lifecycleScope
        }
}
