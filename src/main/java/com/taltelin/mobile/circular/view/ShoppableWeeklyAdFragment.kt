package com.taltelin.mobile.circular.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.window.Dialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.R
import com.taltelin.mobile.circular.vm.WeeklyAdCircularsViewModel
import com.taltelin.mobile.circular.view.compose.ShoppableWeeklyAd
import com.taltelin.mobile.circular.view.compose.ShoppableWeeklyAdReturnLink
import com.taltelin.mobile.circular.view.compose.errorScreens.ShipDialog
import com.taltelin.mobile.circular.view.compose.errorScreens.ShoppableWeeklyAdNetworkError
import com.taltelin.mobile.compose.createComposeView
import com.taltelin.mobile.compose.rememberViewInteropNestedScrollConnection
import com.taltelin.mobile.components.network_notification.NetworkStatus
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.list.model.CouponPage
import com.taltelin.mobile.coupon.savings.vm.SavingsCenterCouponViewModel
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A Fragment that displays the shoppable weekly ad using Compose
 */
class ShoppableWeeklyAdFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * This is scoped to the activity, so other fragments in the same activity share it. The coupon
     * model below belongs to this fragment only.
     */
    internal val circularsViewModel: WeeklyAdCircularsViewModel by activityViewModels { viewModelFactory }
    internal val couponViewModel: SavingsCenterCouponViewModel by viewModels { viewModelFactory }

    override fun onResume() {
        super.onResume()
        /**
         * When this fragment is resumed, then we must disable the hamburger menu and the
         * weekly ad search in the action bar
         */
        circularsViewModel.showHamburgerMenu = false
        circularsViewModel.showWeeklyAdSearch = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set in onAttach so the values are in place before onCreateView composes anything that
        // reads them.
        couponViewModel.scope = CouponPage.SavingsCenterCoupons
        couponViewModel._analytics = CouponAnalytics()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = createComposeView {

            Surface(
                modifier = Modifier.nestedScroll(
                    rememberViewInteropNestedScrollConnection()
                )
            ) {

                KdsTheme {
                    /**
                     * Display a loading screen for a short delay before showing the weekly ad
                     * Display network error if network is not available and we still see the weekly ad container
                     */
                    val isLoading = remember {
                        mutableStateOf(true)
                    }
                    // Seeded from the companion flag so that a view rebuilt by refreshFragment
                    // does not show the ship prompt again.
                    val hasShownShipPromptState = remember {
                        mutableStateOf(hasShownShipPrompt)
                    }

                    val networkStatus by circularsViewModel.networkStatusLiveData.observeAsState()
                    if (isLoading.value) {
                        Surface(content = { LoadingScreen() })
                    } else {
                        // A null status, including before the LiveData's first value arrives,
                        // falls through to the network error screen.
                        when (networkStatus) {
                            NetworkStatus.Available -> {
                                Surface {
                                    // Requires both a ship selection and a prompt that has never
                                    // been dismissed.
                                    if(circularsViewModel.isShipSelected && hasShownShipPromptState.value == null) {
                                        // Show the ship prompt only once; remember it when dismissed
                                        Dialog(onDismissRequest = {
                                            hasShownShipPrompt = true
                                            hasShownShipPromptState.value = true
                                        }) {
                                            ShipDialog(hasShownShipPromptState)
                                        }
                                    }
                                    ShoppableWeeklyAd(couponViewModel, ::navBack, ::navigateToDetails)
                                }
                            }
                            else -> {
                                Surface {
                                    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                                        ShoppableWeeklyAdReturnLink(::navBack)
                                    }
                                    ShoppableWeeklyAdNetworkError(::refreshFragment)
                                }
                            }
                        }
                    }
                    /**
                     * Delay for a specified time period and change isLoading to false to show next screen
                     */
                    LaunchedEffect(Unit) {
                        delay(1.seconds)
                        isLoading.value = false
                        // This is launched before the collect below because that collect suspends
                        // until its flow completes. Since it runs in the effect's scope, it is
                        // cancelled when the composition leaves. A new collector starts each time
                        // this effect runs.
                        launch {
                            couponViewModel.coupons.collect { newCoupons ->
                                couponViewModel._couponListMutableFlow.update {
                                    newCoupons
                                }
                            }
                        }

                        // The second element of each event is invoked with this fragment, its
                        // activity and context to perform the navigation.
                        couponViewModel.navigationEventFlow.collect {
                            it.second.invoke(this@ShoppableWeeklyAdFragment,activity,context)
                        }

                    }
                }
            }
        }

        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.shopping_list_item_row_weekly_ad_flair)
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
    }

    /**
     * Does nothing when the fragment is detached from an activity.
     */
    internal fun navBack() {
        activity?.supportFragmentManager?.popBackStack()
    }

    //We are refreshing the fragment without affecting the back navigation stack
    internal fun refreshFragment() {
        // The detach is committed synchronously so it has finished before the attach below runs.
        // The attach then rebuilds the view, resetting isLoading and restarting the effect.
        // Neither transaction is added to the back stack, and both may run after state has been
        // saved.
        activity?.supportFragmentManager?.beginTransaction()?.detach(this@ShoppableWeeklyAdFragment)?.commitNowAllowingStateLoss()
        activity?.supportFragmentManager?.beginTransaction()?.attach(this@ShoppableWeeklyAdFragment)?.commitAllowingStateLoss()
    }

    internal fun navigateToDetails() {
        /**
         * when navigating to the [ShoppableWeeklyAdDetailFragment] from the main weekly ad
         * screen, replace [ShoppableWeeklyAdFragment] with [ShoppableWeeklyAdDetailFragment] and
         * add [ShoppableWeeklyAdFragment] to the back stack so we can navigate back to our main
         * weekly ad screen when required.
         */
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.weekly_ad_container,
            ShoppableWeeklyAdDetailFragment.build(),
            "shoppableWeeklyAdDetailView"
        )
        transaction.addToBackStack(null)
        transaction.commit()
    }

    companion object {
        const val SHOPPABLE_WEEKLY_AD_VIEW = "shoppableWeeklyAdView"
        /**
         * Shared by every instance for the life of the process. Null means the ship prompt has not
         * been dismissed yet, and the only value ever assigned is true, so once dismissed the
         * prompt stays hidden even when this fragment is recreated or refreshed.
         */
        internal var hasShownShipPrompt: Boolean? = null

        fun build(): ShoppableWeeklyAdFragment {
            return ShoppableWeeklyAdFragment()
        }
    }
}
