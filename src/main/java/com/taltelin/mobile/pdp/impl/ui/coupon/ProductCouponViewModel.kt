/*
 * Drives the coupon section of a product details screen by turning the product's coupon data into
 * a Compose state. Three coroutines started in init listen to the product flow, the selected
 * modality and refresh notifications, and each one funnels into fetchCoupon, which rebuilds the
 * state from the latest stored wrapper. Clip and unclip requests first swap in a loading button,
 * then call the coupon util and pass any resulting message into the same fetchCoupon path. The
 * wrapper field is shared state: product updates set it, and every later rebuild reads it.
 */
package com.taltelin.mobile.pdp.impl.ui.coupon

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.design.compose.components.message.KdsMessageStyle
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.pdp.impl.R
import com.taltelin.mobile.pdp.impl.analytics.ProductDetailsAnalyticsManager
import com.taltelin.mobile.pdp.impl.model.CouponActionButton
import com.taltelin.mobile.pdp.impl.model.CouponMessages
import com.taltelin.mobile.pdp.impl.model.ProductCouponDataWrapper
import com.taltelin.mobile.pdp.impl.model.ProductCouponUIWrapper
import com.taltelin.mobile.pdp.impl.ui.main.ProductDetailsMainViewModel
import com.taltelin.mobile.pdp.impl.util.ProductCouponUtil
import com.taltelin.mobile.pdp.impl.util.ProductDetailsDataManager
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Quantity
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import kotlinx.coroutines.launch
import javax.inject.Inject

class ProductCouponViewModel @Inject internal constructor(
    private val dataManager: ProductDetailsDataManager,
    private val couponUtil: ProductCouponUtil,
    private val banner: TaltelinBanner,
    private val pdpAnalytics: ProductDetailsAnalyticsManager,
    val toggles: Toggles
) : ViewModel() {

    /**
     * Starts as Loading so the UI shows a placeholder until the first emission reaches
     * fetchCoupon.
     */
    private val _viewState = mutableStateOf<ViewState>(ViewState.Loading)
    /**
     * Null until the product flow emits; fetchCoupon hides the section while it stays null.
     */
    private var couponDataWrapper: ProductCouponDataWrapper? = null
    internal val viewState: State<ViewState> = _viewState

    init {

        viewModelScope.launch {
            // Stores the wrapper before fetching, so the rebuild uses this product's coupons
            // rather than the previous product's.
            dataManager.productFlow.collect { productDataWrapper ->
                couponDataWrapper = productDataWrapper.couponsDataWrapper
                fetchCoupon()
            }
        }
        viewModelScope.launch {
            dataManager.selectedModality.collect {
                // SHIP hides the section directly here; fetchCoupon would also hide it, because it
                // reads selectedModality.value, so both paths give the same result.
                if (it == ModalityType.SHIP) {
                    _viewState.value = ViewState.Hide
                } else {
                    fetchCoupon()
                }
            }
        }

        viewModelScope.launch {
            dataManager.refreshDataNotificationFlow.collect { refresh ->
                if (refresh) {
                    fetchCoupon()
                }
            }
        }
    }

    /**
     * cm carries a one-off message from a clip action; the other callers pass none, so their
     * rebuild drops any earlier message.
     */
    private suspend fun fetchCoupon(cm: CouponMessages? = null) {

        if (dataManager.selectedModality.value == ModalityType.SHIP) {
            _viewState.value = ViewState.Hide
            return
        }

        couponDataWrapper?.apply {
            // mainCouponId picks the coupon to show; if the util cannot find it, the whole section
            // is hidden rather than shown partly.
            val coupon = couponUtil.getCouponById(mainCouponId) ?: run {
                _viewState.value = ViewState.Hide
                return
            }

            _viewState.value = ViewState.Success(
                couponUI = ProductCouponUIWrapper.build(
                    coupon = coupon,
                    couponMessages = cm,
                    isAuthenticatedUser = dataManager.isAuthenticatedUser()
                ),
                coupon = coupon,
                moreCouponsText = getMoreCouponsText(),
                couponIds = couponIdsList,
                specialCouponDialogData = if (coupon.isSpecialOfferType) {
                    // Only special-offer coupons get dialog data, built from the banner's display
                    // text.
                    SpecialCouponDialogData.build(
                        banner.displayText
                    )
                } else {
                    null
                }
            )
        } ?: run {
            // Reached when no wrapper has been stored yet.
            _viewState.value = ViewState.Hide
            return
        }
    }

    private fun getMoreCouponsText(): StringResult? {
        // The first id is the coupon on screen, so the "see more" count is the size minus one. For
        // example, three ids give a Quantity of 2, used both to pick the plural form and as its
        // format argument; a single id or a null list gives null.
        return couponDataWrapper?.couponIdsList?.takeIf {
            it.size > 1
        }?.let {
            Quantity(
                R.plurals.coupons_see_more_text,
                it.size - 1,
                it.size - 1
            )
        }
    }

    /**
     * isClip true clips the coupon and false unclips it.
     */
    fun clipUnClipCoupon(isClip: Boolean, coupon: Coupon) {
        viewModelScope.launch {
            var couponMessage: CouponMessages? = null

            (_viewState.value as? ViewState.Success)?.run {
                // Only a Success state is swapped for loading; from Loading or Hide the state
                // stays as it is until fetchCoupon runs.
                _viewState.value = convertToLoadingState(isClip)
            }

            val result = if (!isClip) {
                couponUtil.unClipCoupon(coupon)
            } else {
                couponUtil.clipCoupon(coupon)
            }
            // Each non-success outcome maps to a message. The "already" results use a positive
            // style with order 0, and the errors use a negative style with order 3; the Failure
            // text depends on the direction of the request.
            if (result == ProductCouponUtil.ClipCouponResult.AlreadyExists) {
                couponMessage = CouponMessages(
                    Resource(R.string.coupon_already_clipped),
                    order = 0,
                    style = KdsMessageStyle.NON_INTERACTIVE_POSITIVE_SUBTLE_FILL
                )
            } else if (result == ProductCouponUtil.ClipCouponResult.AlreadyRemoved) {
                couponMessage = CouponMessages(
                    Resource(R.string.coupon_already_unclipped),
                    order = 0,
                    style = KdsMessageStyle.NON_INTERACTIVE_POSITIVE_SUBTLE_FILL
                )
            } else if (result == ProductCouponUtil.ClipCouponResult.Expired) {
                couponMessage = CouponMessages(
                    Resource(R.string.coupon_expired_error),
                    order = 3,
                    style = KdsMessageStyle.NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL
                )
            } else if (result == ProductCouponUtil.ClipCouponResult.MaxCount) {
                couponMessage = CouponMessages(
                    Resource(R.string.max_clip_limit_reached),
                    order = 3,
                    style = KdsMessageStyle.NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL
                )
            } else if (result == ProductCouponUtil.ClipCouponResult.Failure) {
                couponMessage = CouponMessages(
                    Resource(
                        if (isClip) {
                            R.string.coupon_didnt_clip_try_again
                        } else {
                            R.string.coupon_didnt_unclip_try_again
                        }
                    ),
                    order = 3,
                    style = KdsMessageStyle.NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL
                )
            } else if (result == ProductCouponUtil.ClipCouponResult.Clipped) {
                // Analytics fire only for a successful clip and only when a selected enriched
                // product exists; a successful unclip records nothing here.
                dataManager.getSelectedEnrichedProduct()?.let {
                    pdpAnalytics.fireClipCoupon(coupon, it)
                }
            }
            // Rebuilds the state in every case, which also replaces the loading button with the
            // fresh coupon state.
            fetchCoupon(couponMessage)
        }
    }

    /**
     * Records the sign-in start before asking the data manager to navigate.
     */
    fun navigateToSignIn() {
        pdpAnalytics.fireStartSignInEvent()
        dataManager.navigateTo(
            ProductDetailsMainViewModel.Navigation.SignIn
        )
    }

    fun fireViewCouponDetails(coupon: Coupon) {
        // Skips the event without notice if no enriched product is selected.
        dataManager.getSelectedEnrichedProduct()?.let {
            pdpAnalytics.fireViewCouponEvent(coupon, it)
        }
    }

    /**
     * Loading and Hide carry no data; Success holds everything the coupon UI renders.
     */
    sealed class ViewState {
        object Loading : ViewState()
        object Hide : ViewState()
        data class Success(
            val couponUI: ProductCouponUIWrapper,
            val coupon: Coupon,
            val moreCouponsText: StringResult?,
            val couponIds: List<String>,
            val specialCouponDialogData: SpecialCouponDialogData? = null
        ) : ViewState() {

            // Same state with the action button replaced by a loading indicator
            fun convertToLoadingState(isClip: Boolean): Success {
                // copy keeps every other field, so the coupon, ids and dialog data survive the
                // loading swap.
                return copy(
                    couponUI = couponUI.copy(
                        actionButton = CouponActionButton.Loading(isClip)
                    )
                )
            }
        }
    }

    data class SpecialCouponDialogData(
        val title: StringResult,
        val bodyMessage1: StringResult,
        val bodyMessage2: StringResult,
        val bodyMessage3: StringResult,
        val bodyMessage4: StringResult,
    ) {

        companion object {

            /**
             * bannerKey is inserted into body lines two and three; the title and body lines one
             * and four are fixed resources.
             */
            fun build(bannerKey: String): SpecialCouponDialogData = SpecialCouponDialogData(
                title = Resource(R.string.special_offer_title),
                bodyMessage1 = Resource(
                    R.string.special_offer_type_dialog_body_line_1_text
                ),
                bodyMessage2 = Formatted(
                    R.string.special_offer_type_dialog_body_line_2_text,
                    bannerKey
                ),
                bodyMessage3 = Formatted(
                    R.string.special_offer_type_dialog_body_line_3_text,
                    bannerKey
                ),
                bodyMessage4 = Resource(
                    R.string.special_offer_type_dialog_body_line_4_text
                )
            )
        }
    }
}
