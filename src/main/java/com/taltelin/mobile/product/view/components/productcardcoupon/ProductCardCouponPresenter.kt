/*
 * Drives a product card's most-relevant-coupon view. init stores the product, view, position and
 * listener, injects dependencies through the application's Android injector, then binds the coupon
 * and fills the view. Clip and unclip requests go to productCardCouponAction with this presenter
 * as the callback; startLoading, onCouponActionComplete and showErrorAndResetTheState then update
 * the coupon's isAddedToCard and isLoading flags and the view. Those flags are shared state that
 * updateCouponAction reads to pick the action button. init must run before anything that reads
 * enrichedProduct, because that property is lateinit.
 */
package com.taltelin.mobile.product.view.components.productcardcoupon

import androidx.annotation.VisibleForTesting
import com.taltelin.mobile.ProductCardCouponAction
import com.taltelin.mobile.ProductOutwardNavigator
import com.taltelin.mobile.analytics.firebase.FirebaseAnalyticsInterceptor
import com.taltelin.mobile.analytics.firebase.scenario.CouponAddToCardScenario
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.coupon.common.model.CouponActionState
import com.taltelin.mobile.coupon.common.model.CouponExpansionState
import com.taltelin.mobile.coupon.common.model.CouponState
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.coupon.common.util.analytics.ZeroBasedPosition
import com.taltelin.mobile.coupon.common.vh.CouponActionListener
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.digitalcoupons.service.exceptions.AlreadyAddedException
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.enrichedproductcatalog.R
import com.taltelin.mobile.http.error.NetworkFailureException
import com.taltelin.mobile.product.view.components.recyclerview.MostRelevantCouponActionListener
import com.taltelin.mobile.product.view.vh.CouponViewBinder
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.util.app.ApplicationException
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Presenter for the view displaying the most relevant coupon associated with a product.
 */
class ProductCardCouponPresenter : CouponActionListener, com.taltelin.mobile.CouponActionListener {

    /**
     * Every use of the view is null-guarded, so with no view the UI steps do nothing while model
     * flags still change.
     */
    var view: ProductCardCouponView? = null

    /**
     * Zero-based index of this card, sent with each analytics event from this presenter except
     * onCouponClick, which uses the index it is given.
     */
    private var position: Int = 0

    /**
     * Reading this before init throws UninitializedPropertyAccessException; only
     * showHideMostRelevantCoupon checks isInitialized first.
     */
    private lateinit var enrichedProduct: EnrichedProduct

    private var productCouponActionListener: MostRelevantCouponActionListener? = null

    /**
     * The injected fields are filled only by the injector call in init; if it never runs, the
     * first use throws.
     */
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalyticsInterceptor

    @Inject
    lateinit var productCardCouponAction: ProductCardCouponAction

    @Inject
    lateinit var productOutwardNavigator: ProductOutwardNavigator

    fun init(
        enrichedProduct: EnrichedProduct,
        view: ProductCardCouponView?,
        zeroBasedPosition: Int,
        productCardCouponActionListener: MostRelevantCouponActionListener?,
    ) {
        this.enrichedProduct = enrichedProduct
        this.view = view
        this.position = zeroBasedPosition
        this.productCouponActionListener = productCardCouponActionListener
        // Injection needs a non-null view whose application context implements HasAndroidInjector.
        view?.context?.applicationContext?.let { application ->
            if (application is HasAndroidInjector) {
                application.androidInjector()?.inject(this@ProductCardCouponPresenter)
            }
        }

        // With no view or no most relevant coupon, the fields are stored but nothing is bound or
        // populated.
        if (view != null) {
            enrichedProduct.couponDetails.mostRelevantCoupon?.let { mostRelevantCoupon ->
                CouponViewBinder.bind(
                    viewHolder = view,
                    context = view.context,
                    couponActionListener = this,
                    coupon = mostRelevantCoupon,
                    defaultCouponState = CouponState.Added.Standard,
                    position = ZeroBasedPosition(zeroBasedPosition),
                )

                // Runs after the binder, so the text, action state and collapsed state set here
                // are the last ones applied.
                populateCouponView()
            }
        }
    }

    fun showHideMostRelevantCoupon(
        isVisible: Boolean,
        isCouponExpanded: Boolean,
    ) {
        view?.setVisible(isVisible)
        // This can be called before init, so the check keeps it from throwing.
        if (this::enrichedProduct.isInitialized) {
            // A clipped coupon collapses to the clipped state; an unclipped one collapses showing
            // its title.
            enrichedProduct.couponDetails.mostRelevantCoupon?.let { coupon ->
                setCouponExpansionState(
                    isExpanded = isCouponExpanded,
                    isClipped = coupon.isAddedToCard,
                    couponTitle = coupon.title,
                )
            }
        }
    }

    @VisibleForTesting
    fun showNetworkError(isAddedToCard: Boolean) {
        // The flag passed in is written back to the coupon by onActionComplete, which also stops
        // the loading indicator.
        view?.context?.let { context ->
            displayMessage(context.getString(R.string.no_active_network))
        }
        onActionComplete(isAddedToCard)
    }

    @VisibleForTesting
    fun showAlreadyAddedError() {
        view?.run {
            setFeedbackMessage(context.getString(R.string.coupon_already_clipped))
            setFeedbackPositive(false)
        }
        // An already-added error means the coupon is on the card, so true is stored.
        onActionComplete(true)
    }

    @VisibleForTesting
    fun showError(isAddedToCard: Boolean) {
        view?.run {
            // true selects the "didn't clip" message and false the "didn't unclip" message.
            setFeedbackMessage(
                context.getString(
                    if (isAddedToCard) {
                        R.string.coupon_didnt_clip_try_again
                    } else {
                        R.string.coupon_didnt_unclip_try_again
                    },
                ),
            )
            setFeedbackPositive(false)
        }
        onActionComplete(isAddedToCard)
    }

    override fun startLoading() {
        view?.setActionLoading(true)
        // The flag on the model lets updateCouponAction show loading again if it runs while the
        // request is pending.
        getMostRelevantCoupon()?.isLoading = true
    }

    override fun showErrorAndResetTheState(exception: ApplicationException, isAddedToCard: Boolean) {
        // Only the else branch reports ERROR analytics; network and already-added errors are not
        // reported.
        when (exception) {
            is NetworkFailureException -> showNetworkError(isAddedToCard)
            is AlreadyAddedException -> showAlreadyAddedError()
            else -> {
                // The message text itself is not shown. showError returns Unit, so the Elvis
                // branch runs only when userFacingMessage is null, and onActionComplete runs
                // exactly once either way.
                exception.userFacingMessage?.run {
                    showError(isAddedToCard)
                } ?: onActionComplete(isAddedToCard)
                // The exception message is set on ERROR before it goes to the listener.
                ProductCouponAnalyticAction.ERROR.apply {
                    message = exception.message
                }.also { productCouponActionListener?.onCouponAnalyticsAction(position, it) }
            }
        }
    }

    override fun onCouponActionComplete(isLoadedToCard: Boolean) {
        onActionComplete(isLoadedToCard)
        // Only a successful clip logs LOAD and the Firebase event; an unclip just resets the view.
        if (isLoadedToCard) {
            productCouponActionListener?.onCouponAnalyticsAction(position, ProductCouponAnalyticAction.LOAD)
            view?.let {
                // The Firebase event needs the view's context, so it is skipped when there is no
                // view.
                firebaseAnalytics.logEvent(
                    CouponAddToCardScenario(
                        enrichedProduct.couponDetails.mostRelevantCoupon?.id ?: "",
                        "",
                    ),
                    it.context,
                )
            }
        }
    }

    /**
     * Opens the same screen as onCouponViewAllClick, but only this path logs SEE_MORE.
     */
    fun onCouponViewMoreClick() {
        productCouponActionListener?.onCouponAnalyticsAction(position, ProductCouponAnalyticAction.SEE_MORE)
        view?.run {
            productOutwardNavigator.startCouponActivity(context, enrichedProduct)
        }
    }

    fun onCouponLoadAction() {
        // This presenter is the callback that receives loading, completion and error events.
        productCardCouponAction.loadCoupon(enrichedProduct, this)
    }

    fun onCouponRemoveAction() {
        productCardCouponAction.removeCoupon(enrichedProduct, this)
    }

    fun onRegisterCardClicked() {
        view?.run {
            productOutwardNavigator.startChooseDestinyActivity(context)
        }
    }

    /**
     * Text is set first, then the action state and the view-more link, then the listeners, and
     * finally the card collapses.
     */
    private fun populateCouponView() {
        setCouponShortDescriptionTitle()
        setCouponRequirementDescription()
        setCouponExpiryInformation()
        updateCouponAction()
        showOrHideViewMoreCoupons()
        view?.run {
            setViewMoreOnClickListener {
                onCouponViewAllClick()
            }

            setSpecialCouponOnClickListener {
                showSpecialCouponDialog()
            }
        }
        // getMostRelevantCoupon is dereferenced without a null check; this is reached only from
        // init after the coupon was found non-null.
        setCouponExpansionState(
            isExpanded = false,
            isClipped = getMostRelevantCoupon().isAddedToCard,
            couponTitle = getCouponTitle(),
        )
    }

    /**
     * A blank title falls back to the short description. For example, title "  " with short
     * description "2 for 1" gives "2 for 1", and when both are null the result is "".
     */
    private fun getCouponTitle(): String {
        return getMostRelevantCoupon()?.title?.takeIf {
            it.isNotBlank()
        } ?: getMostRelevantCoupon()?.shortDescription ?: ""
    }

    private fun setCouponRequirementDescription() {
        view?.run {
            setDescriptionText(getMostRelevantCoupon().requirementDescription ?: "")
        }
    }

    private fun setCouponShortDescriptionTitle() {
        view?.run {
            setTitleText(
                getMostRelevantCoupon().shortDescription
                    ?: "",
            )
        }
    }

    private fun setCouponExpiryInformation() {
        view?.run {
            // The expiry value is passed through unchanged, including null.
            setExpiryText(getMostRelevantCoupon()?.expirationDateWithoutTimestamp)
        }
    }

    /**
     * Returns null when there is no view or context, and Unit after the message is shown.
     */
    @VisibleForTesting
    fun displayMessage(message: String): Unit? =
        view?.context?.let { context ->
            GUIUtil.displayMessage(context, message)
        }

    @VisibleForTesting
    fun onActionComplete(isLoadedToCard: Boolean) {
        view?.run {
            setActionLoading(false)
            setActionIndicatorMode(isIndicator = false)
        }
        getMostRelevantCoupon()?.isAddedToCard = isLoadedToCard
        getMostRelevantCoupon()?.isLoading = false

        // While collapsed, only the model flags change and the action button is left as it is.
        if (isCouponExpanded()) {
            updateCouponAction()
        }
    }

    /**
     * The first matching branch wins. For example, a coupon that is loading shows loading even for
     * an unauthenticated user, and a special coupon that is on the card shows the special state,
     * not unclip.
     */
    private fun updateCouponAction() {
        // Cleared first so that only the special branch turns it back on.
        view?.setSpecial(isSpecial = false)
        getMostRelevantCoupon()?.let {
            when {
                it.isLoading -> {
                    startLoading()
                }
                productCardCouponAction.isNotAuthenticatedWithShopperCard() -> {
                    showRegisterCard()
                }
                it.isSpecialCoupon -> {
                    showSpecialCoupon()
                }
                it.isAddedToCard.not() -> {
                    showAddCoupon()
                }
                it.isAddedToCard -> {
                    showUnclipCoupon()
                }
                else -> {
                    showLoadCoupon()
                }
            }
        }
    }

    // Platform type from the Java getter, so callers may use it with or without a null check.
    private fun getMostRelevantCoupon() = enrichedProduct.couponDetails.mostRelevantCoupon

    private fun isCouponExpanded(): Boolean {
        return view?.expansionState == CouponExpansionState.Expanded
    }

    /**
     * True only when the coupon is on the card and cannot be removed.
     */
    private fun isCouponSpecial(): Boolean {
        return getMostRelevantCoupon().isAddedToCard &&
            getMostRelevantCoupon().canBeRemoved.not()
    }

    private fun showOrHideViewMoreCoupons() {
        // A couponsCount of 1 hides the link and 2 or more shows it.
        view?.setViewMoreVisible(enrichedProduct.couponsCount > 1)
    }

    fun showRegisterCard() {
        view?.run {
            setActionState(CouponActionState.NoLoyaltyCard)
        }
    }

    /**
     * Special coupons look clipped, but their action is disabled so they cannot be unclipped.
     */
    fun showSpecialCoupon() {
        view?.run {
            setActionState(CouponActionState.Clipped.Standard)
            setActionEnabled(false)
            setSpecial(isSpecial = true)
        }
    }

    fun showSpecialCouponDialog() {
        view?.run {
            productCardCouponAction.showSpecialOfferDialog(context)
        }
    }

    fun showAddCoupon() {
        view?.run {
            setActionState(CouponActionState.Unclipped.Standard)
        }
    }

    fun showLoadCoupon() {
        view?.run {
            // Shows loading only if the coupon exists and is loading; otherwise loading is turned
            // off and the feedback text is cleared.
            setActionLoading(
                getMostRelevantCoupon()?.let {
                    it.isLoading
                } ?: false,
            )
            setFeedbackMessage(null)
        }
    }

    fun showUnclipCoupon() {
        view?.run {
            setActionState(CouponActionState.Clipped.Standard)
        }
    }

    private fun setCouponExpansionState(
        isExpanded: Boolean,
        isClipped: Boolean,
        couponTitle: String?,
    ) {
        // Expanded takes precedence over the clipped flag. For example, false, false and a null
        // title give Unclipped("").
        view?.setExpansionState(
            if (isExpanded) {
                CouponExpansionState.Expanded
            } else if (isClipped) {
                CouponExpansionState.Collapsed.Clipped
            } else {
                CouponExpansionState.Collapsed.Unclipped(couponTitle ?: "")
            },
        )
    }

    private fun onCouponViewAllClick() {
        view?.run {
            productOutwardNavigator.startCouponActivity(context, enrichedProduct)
        }
    }

    override fun onCouponClick(
        coupon: BaseCoupon,
        position: Position,
    ) {
        // The listener hears about the toggle before the local state changes.
        productCouponActionListener?.onCouponExpandCollapse(position.zeroBasedPosition)
        // Toggles the state: an expanded card collapses and any other state expands. The clipped
        // flag comes from the clicked coupon, not from the model.
        setCouponExpansionState(
            isExpanded = view?.expansionState != CouponExpansionState.Expanded,
            isClipped = coupon.addedToCard,
            couponTitle = coupon.title,
        )
        if (isCouponExpanded()) {
            // Detail-view analytics are sent only when the toggle leaves the card expanded.
            productCouponActionListener?.onCouponAnalyticsAction(position.zeroBasedPosition, ProductCouponAnalyticAction.COUPON_VIEW_DETAIL)
        }
    }

    override fun onCouponActionClick(
        coupon: BaseCoupon,
        state: CouponState,
        position: Position,
    ) {
        view?.apply {
            // The branch follows the view's current action state, not the state argument. Any
            // other state, including loading, does nothing.
            when (actionState) {
                CouponActionState.NoLoyaltyCard -> {
                    onRegisterCardClicked()
                }
                CouponActionState.Clipped.Standard -> {
                    onCouponRemoveAction()
                }
                CouponActionState.Unclipped.Standard -> {
                    onCouponLoadAction()
                }
                else -> {
                    // no-op
                }
            }
        }
    }

    companion object {
        /**
         * Date pattern with a four-digit year, then a two-digit month and day, separated by
         * dashes.
         */
        const val couponExpiryDateSourceFormat = "yyyy-MM-dd"
    }
}
