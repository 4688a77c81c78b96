/*
 * Drives a multi-step checkout screen whose current step, title, button text, button state and
 * totals come from CheckoutViewModel through LiveData observers. The activity reacts by swapping
 * step fragments into one content container, toggling the bottom bar and progress strip, or
 * leaving for home or cart. onCreate registers observers first, then rebuilds checkout state from
 * the saved-instance bundle or from extras the activity wrote onto its own intent, and hands that
 * state to the view model before the layout is set. A handled configuration change writes state
 * into the intent and relaunches the activity. Back presses go to the view model, which may route
 * them through a flash-sale warning dialog before the visible fragment or the view model picks the
 * previous step.
 */
package com.taltelin.mobile.checkout.impl

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.FromPage
import com.taltelin.mobile.checkout.impl.databinding.ActivityCheckoutBinding
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.domain.ClickListCheckout
import com.taltelin.mobile.checkout.impl.ui.completedorder.OrderCompleteFragment
import com.taltelin.mobile.checkout.impl.ui.createorder.CreateOrderFragment
import com.taltelin.mobile.checkout.impl.ui.createorder.itemfallout.ItemFalloutFragment
import com.taltelin.mobile.checkout.impl.ui.createorder.legacyitemfallout.LegacyItemFalloutFragment
import com.taltelin.mobile.checkout.impl.ui.createorder.pricechange.CheckoutPriceChangeFragment
import com.taltelin.mobile.checkout.impl.ui.global.CheckoutDynamicErrorDialog
import com.taltelin.mobile.checkout.impl.ui.global.progressbar.CheckoutProgressBarAdapter
import com.taltelin.mobile.checkout.impl.ui.global.progressbar.CheckoutProgressStep
import com.taltelin.mobile.checkout.impl.ui.revieworder.PlaceOrderFragment
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentv2.PaymentCardListFragment
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.SchedulingFragment
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.deliveryquotes.DeliveryQuotesFragment
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes.PickupQuotesFragment
import com.taltelin.mobile.checkout.navigation.CheckoutNavigationHelper
import com.taltelin.mobile.flashsales.uistates.RemoveFlashSaleWarningState
import com.taltelin.mobile.modifyorder.pub.model.OrderToBeModified
import com.taltelin.mobile.ui.ViewBindingActivity
import com.taltelin.mobile.util.log.Log
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Hosts the checkout flow. Each checkout step is loaded as a fragment into the content container,
 * while the [CheckoutActivity] keeps the background logic in the [CheckoutViewModel].
 */
class CheckoutActivity :
    ViewBindingActivity<ActivityCheckoutBinding>(
        bindingInflater = ActivityCheckoutBinding::inflate,
        applyBottomInset = false
    ),
    HasAndroidInjector,
    PaymentCardListFragment.PaymentCardListener {

    /**
     * Supplies the home and cart intents used by navigateToHome and navigateToCart; filled by
     * AndroidInjection in onCreate.
     */
    @Inject
    lateinit var checkoutNavigationHelper: CheckoutNavigationHelper

    /**
     * Factory handed to viewModels; because the view model is created lazily, this field must be
     * injected before the first access to viewModel, which happens inside setupObservers.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access and kept across recreation by the ViewModel store, so state survives
     * rotation when the activity is not relaunched by onConfigurationChanged.
     */
    private val viewModel: CheckoutViewModel by viewModels { viewModelFactory }

    /**
     * One adapter instance shared by buildCheckoutProgressBar, which attaches it to the recycler,
     * and handleProgressBar, which feeds it the step list.
     */
    private val progressBarAdapter: CheckoutProgressBarAdapter by lazy {
        CheckoutProgressBarAdapter()
    }

    /**
     * Guide percent applied whenever the subtotal area is visible (loading, error or total); 0.5
     * places the guideline halfway, while hideSubtotalSection sets 0 instead.
     */
    private val defaultPadding: Float = .5f

    /**
     * Implemented by step fragments; forwardToOnBackPressedListener checks whether the fragment
     * currently in the content container implements it.
     */
    interface OnBackPressListener {
        /**
         * Called when the user presses back in [CheckoutActivity] to allow the child [Fragment] to
         * decide what to do when the user presses back.
         * Return true if the observer handled the event, false otherwise.
         */
        fun onBackPressed(): Boolean
    }

    /**
     * Lets fragments hosted by this activity be injected through dagger.android's
     * HasAndroidInjector lookup.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, as dagger.android requires for activities, and
        // before setupObservers, so viewModelFactory is ready when the lazy view model is first
        // read.
        try {
            AndroidInjection.inject(this)
        } catch (e: IllegalArgumentException) {
            // This is optional. If someone wants to inject this don't crash.
            Log.d(
                "Android Injection",
                "Failed to find a component for ${this@CheckoutActivity::class.java.simpleName}. " +
                    "This is only a problem if you wanted it to be injected."
            )
        }
        // Observers are set up before the view model is initialised.
        setupObservers()

        // Stays null on a fresh start; filled either from the saved-instance bundle or from the
        // relaunch extras below, and passed to initViewModel.
        var persistentClickListCheckout: ClickListCheckout? = null

        var persistentCheckout: Checkout.CheckoutData? = null

        // A non-null bundle means the activity is being recreated; if either parcelable or its
        // checkoutType is missing, the view model logs and finishes the activity, though the rest
        // of onCreate still runs.
        if (savedInstanceState != null) {
            persistentClickListCheckout = savedInstanceState.getParcelable(
                EXTRA_CLICK_LIST_CHECKOUT
            ) as ClickListCheckout?
            persistentCheckout = savedInstanceState.getParcelable(
                EXTRA_CHECKOUT
            ) as Checkout.CheckoutData?

            if (persistentCheckout == null ||
                persistentClickListCheckout == null ||
                persistentCheckout.checkoutType == null
            ) {
                // need to verify all data needed to safely reload checkout and if not start over.
                viewModel.logNonFatalAndFinishActivity(
                    this,
                    "Something went wrong " +
                        "reloading the checkout so force the user to start over"
                )
            }
        }

        // The double negation leaves the flag unchanged, so this branch runs only when
        // onConfigurationChanged set it; the intent extras then take precedence over anything read
        // from the bundle.
        if (this.intent.getBooleanExtra(EXTRA_CLICK_LIST_SAVED_INTENT, false).not().not()) {
            viewModel.logEvent("Restoring saved checkout from configuration change.")
            persistentClickListCheckout = intent
                .getParcelableExtra(EXTRA_CLICK_LIST_CHECKOUT_INTENT)

            persistentCheckout = intent
                .getParcelableExtra(EXTRA_CHECKOUT_INTENT)
        }

        // Runs before initViewModel so the modify-order data and date of birth reach the view
        // model first; the result is true whenever the order extra key exists, even if its value
        // is null.
        val checkoutStarted = validateModifyOrder()

        // Observers were registered earlier, but LiveData delivers only once this lifecycle is
        // started, so values emitted during initialisation reach the handlers after the layout
        // exists.
        viewModel.initViewModel(this, persistentClickListCheckout, persistentCheckout)

        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Must precede the tint: the toolbar gets its navigation icon when the action bar enables
        // the up button, and before that the safe call would find no icon to tint.
        assignToolbar()
        // Add subtle tint to back arrow
        getBinding().toolbarCheckout.toolbar.navigationIcon?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            resolveColorAttribute(
                R.attr.accentLessProminent
            ),
            BlendModeCompat.SRC_ATOP
        )

        // In the modify-order flow the progress strip is hidden and the recycler is never given a
        // layout manager or adapter.
        if (checkoutStarted) {
            binding.stepContainer.isVisible = false
        } else {
            buildCheckoutProgressBar()
        }
        // The button is disabled at once so repeated taps do not fire repeated checkout actions;
        // it is re-enabled through the enableCheckoutButton observer or paymentUpdate.
        binding.checkoutButton.setOnClickListener {
            viewModel.checkoutButtonClicked()

            it.isEnabled = false
        }
    }

    /**
     * Feeds modify-order data to the view model when the order extra is present; a date of birth
     * in year-month-day form is parsed with the default locale and passed on only if parsing
     * yields a date.
     */
    private fun validateModifyOrder(): Boolean {
        return if (this.intent.hasExtra(EXTRA_ORDER_INFO)) {
            val orderInfo: OrderToBeModified? = intent
                .getParcelableExtra(EXTRA_ORDER_INFO) as OrderToBeModified?
            orderInfo?.let { order ->
                viewModel.updateClickListCheckoutForModifyOrder(order)
                order.customerDateOfBirth?.let { customerDateOfBirth ->
                    val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).
                    parse(customerDateOfBirth)
                    date?.let { viewModel.updateAlcoholDateOfBirth(it) }
                }
            }
            true
        } else {
            false
        }
    }

    /**
     * Uses keys separate from the relaunch extras; onCreate reads these back when the bundle is
     * non-null and bails out if either is missing.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putParcelable(EXTRA_CLICK_LIST_CHECKOUT, viewModel.clickListCheckout)
        savedInstanceState.putParcelable(EXTRA_CHECKOUT, viewModel.checkout.checkout)
    }

    /**
     * Treats the toolbar's up button as a back press.
     */
    override
    fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Routes the up button through the same view-model back handling as the system
                // back key.
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * super is not called, so back never finishes the activity directly; the view model decides,
     * possibly via the flash-sale warning path in setupObservers.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    /**
     * Shows the up arrow and makes the home button clickable, while hiding the home logo area.
     */
    private fun assignToolbar() {
        setSupportActionBar(getBinding().toolbarCheckout.toolbar)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(false)
        }
    }

    /**
     * Applies one step emission: loads the step fragment or leaves the activity, then updates the
     * bars and texts from the same data.
     */
    private fun handleCheckoutSteps(checkoutStepData: CheckoutViewModel.CheckoutStepData) {
        // Re-expands the app bar with animation on every step change.
        this.binding.appBarLayout.setExpanded(true, true)

        // HOME and CART leave the activity; unknown steps load nothing but still update the bars
        // below.
        when (checkoutStepData.checkoutStep) {
            CheckoutStep.SCHEDULING -> showSchedulingScreen(checkoutStepData.checkoutType)
            CheckoutStep.CREATE_ORDER -> showCreateOrderScreen()
            CheckoutStep.ITEM_FALLOUT -> showItemFalloutScreen()
            CheckoutStep.PRICE_CHANGE -> showPriceChangeScreen()
            CheckoutStep.PLACE_ORDER -> showPlaceOrderScreen()
            CheckoutStep.ORDER_COMPLETE -> showOrderCompleteScreen()
            CheckoutStep.HOME -> navigateToHome()
            CheckoutStep.CART -> navigateToCart()
            else -> Unit
        }

        // Skipped for HOME and CART because those steps have already started another activity and
        // finished this one.
        if (checkoutStepData.checkoutStep != CheckoutStep.HOME &&
            checkoutStepData.checkoutStep != CheckoutStep.CART
        ) {
            binding.checkoutToolbarContainer.isVisible = checkoutStepData.showBottomBar
            checkoutStepData
                .titleText
                ?.asString(this@CheckoutActivity)
                ?.let {
                    // The title is replaced only when the new title text is non-blank.
                    // A blank button text never overwrites the existing label.
                    if (it.isNotBlank()) {
                        // A null or blank title leaves the previous step's title in place.
                        supportActionBar?.title = it
                    }
                }
            checkoutStepData
                .checkoutButtonText
                ?.asString(this@CheckoutActivity)
                ?.let {
                    if (it.isNotBlank()) {
                        binding.checkoutButton.text = it
                    }
                }
            // Step-level visibility for the totals view; a later totalsState emission can change
            // it again.
            binding.checkoutEstimates.isVisible = checkoutStepData.showTotalText

            // May be overridden by handleProgressBar: with showProgressBar true but an empty step
            // list the container ends up hidden.
            binding.stepContainer.isVisible = checkoutStepData.showProgressBar

            if (checkoutStepData.showProgressBar) {
                handleProgressBar(checkoutStepData.progressStep)
            }
        }
    }

    /**
     * Lays the steps out horizontally left to right, using the application context for the layout
     * manager.
     */
    private fun buildCheckoutProgressBar() {
        with(getBinding()) {
            checkoutProgressRecyclerView.layoutManager = LinearLayoutManager(
                applicationContext,
                RecyclerView.HORIZONTAL,
                false
            )
            checkoutProgressRecyclerView.adapter = progressBarAdapter
        }
    }

    /**
     * Chooses the scheduling fragment by checkout type, reusing a tagged fragment already in the
     * manager before building a new one.
     */
    private fun showSchedulingScreen(checkoutType: CheckoutType?) {
        // A missing extra yields ordinal 0; for example, an intent built with a null fromPage
        // falls back to the first FromPage entry.
        val fromPageOrdinal = this.intent?.getIntExtra(
            EXTRA_FROM_PAGE,
            FromPage.values()[0].ordinal
        )
        val fromPage = fromPageOrdinal?.let { FromPage.values()[it] } ?: FromPage.values()[0]
        // Delivery and pickup get their own quote screens; a null or any other type shows the
        // generic SchedulingFragment.
        when (checkoutType) {
            CheckoutType.DELIVERY -> {
                loadFragment(
                    getFragment("DeliveryQuotesFragment")
                        ?: DeliveryQuotesFragment.build(fromPage),
                    "DeliveryQuotesFragment"
                )
            }

            CheckoutType.PICKUP -> {
                loadFragment(
                    getFragment("PickupQuotesFragment")
                        ?: PickupQuotesFragment.build(fromPage),
                    "PickupQuotesFragment"
                )
            }

            else -> {
                loadFragment(
                    findFragment("SchedulingFragment")
                        ?: SchedulingFragment.build(fromPage),
                    "SchedulingFragment"
                )
            }
        }
    }

    /**
     * Total state: hides loading and error views, shows the description and the cart total, and
     * puts the guideline at the default half position.
     */
    private fun displayCartSubtotal(
        binding: ActivityCheckoutBinding,
        it: CheckoutTotal.Total
    ) {
        binding.checkoutEstimatedTotalLoading.isVisible = false
        binding.checkoutEstimatedTotalErrorLogo.isVisible = false
        binding.checkoutEstimatedSubtotalDescription.isVisible = true
        binding.checkoutEstimates.isVisible = true
        binding.checkoutEstimates.isVisible = true
        binding.checkoutEstimates.setPrice(it.cartTotal)

        val params = binding
            .fiftyPercentGuideline.layoutParams as ConstraintLayout.LayoutParams
        params.guidePercent = defaultPadding
        binding.fiftyPercentGuideline.layoutParams = params
    }

    /**
     * Error state: only the error logo stays visible among the four totals views, with the
     * guideline at half.
     */
    private fun displayErrorIcon(binding: ActivityCheckoutBinding) {
        binding.checkoutEstimatedTotalLoading.isVisible = false
        binding.checkoutEstimatedSubtotalDescription.isVisible = false
        binding.checkoutEstimates.isVisible = false
        binding.checkoutEstimatedTotalErrorLogo.isVisible = true

        val params = binding
            .fiftyPercentGuideline.layoutParams as ConstraintLayout.LayoutParams
        params.guidePercent = defaultPadding
        binding.fiftyPercentGuideline.layoutParams = params
    }

    /**
     * Loading state: only the spinner is visible; each totals helper sets all four views so the
     * states never overlap.
     */
    private fun displayLoadingIcon(binding: ActivityCheckoutBinding) {
        binding.checkoutEstimatedTotalLoading.isVisible = true
        binding.checkoutEstimatedSubtotalDescription.isVisible = false
        binding.checkoutEstimates.isVisible = false
        binding.checkoutEstimatedTotalErrorLogo.isVisible = false

        val params = binding
            .fiftyPercentGuideline.layoutParams as ConstraintLayout.LayoutParams
        params.guidePercent = defaultPadding
        binding.fiftyPercentGuideline.layoutParams = params
    }

    /**
     * Fills the adapter and shows the strip only when there is at least one step; an empty list
     * hides the strip.
     */
    private fun handleProgressBar(progressSteps: List<CheckoutProgressStep>) {
        if (progressSteps.isNotEmpty()) {
            progressBarAdapter.setSteps(progressSteps)
            binding.stepContainer.isVisible = true
        } else {
            binding.stepContainer.isVisible = false
        }
    }

    /**
     * HideTotal state: hides all four totals views and moves the guideline to the start edge with
     * percent 0.
     */
    private fun hideSubtotalSection(binding: ActivityCheckoutBinding) {
        binding.checkoutEstimatedTotalErrorLogo.isVisible = false
        binding.checkoutEstimatedTotalLoading.isVisible = false
        binding.checkoutEstimatedSubtotalDescription.isVisible = false
        binding.checkoutEstimates.isVisible = false

        val params = binding
            .fiftyPercentGuideline.layoutParams as ConstraintLayout.LayoutParams
        params.guidePercent = 0f
        binding.fiftyPercentGuideline.layoutParams = params
    }

    /**
     * Same tag lookup as findFragment; both are used to reuse fragments that survived recreation.
     */
    private fun getFragment(tag: String): Fragment? {
        return supportFragmentManager.findFragmentByTag(tag)
    }

    private fun showCreateOrderScreen() {
        loadFragment(findFragment("CreateOrderFragment")
            ?: CreateOrderFragment.build(), "CreateOrderFragment")
    }

    /**
     * Both variants share one tag, so whatever fragment already holds that tag is reused
     * regardless of isLegacyFallout; the flag matters only when a new one must be built.
     */
    private fun showItemFalloutScreen() {
        loadFragment(
            if (viewModel.isLegacyFallout()) {
                findFragment("ItemFalloutFragment")
                    ?: LegacyItemFalloutFragment.buildItemFalloutFragment()
            } else {
                findFragment("ItemFalloutFragment")
                    ?: ItemFalloutFragment.newInstance()
            }, "ItemFalloutFragment"
        )
    }

    private fun showPriceChangeScreen() {
        loadFragment(findFragment("CheckoutPriceChangeFragment")
            ?: CheckoutPriceChangeFragment.build(), "CheckoutPriceChangeFragment")
    }

    /**
     * Restores the up arrow and a zero title margin, which showOrderCompleteScreen changes.
     */
    private fun showPlaceOrderScreen() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.let {
            getBinding().toolbarCheckout.toolbar.setTitleMarginStart(0)
        }

        loadFragment(findFragment("PlaceOrderFragment")
            ?: PlaceOrderFragment.build(), "PlaceOrderFragment")
    }

    /**
     * The completed-order step removes up navigation and sets the title margin to 48 pixels.
     */
    private fun showOrderCompleteScreen() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setHomeButtonEnabled(false)
        }
        supportActionBar?.let {
            getBinding().toolbarCheckout.toolbar.setTitleMarginStart(48)
        }

        loadFragment(findFragment("OrderCompleteFragment")
            ?: OrderCompleteFragment.build(), "OrderCompleteFragment")
    }

    /**
     * Finishing removes checkout from the back stack once the destination screen starts.
     */
    private fun navigateToHome() {
        startActivity(checkoutNavigationHelper.intentForHome(this))
        finish()
    }

    private fun navigateToCart() {
        startActivity(checkoutNavigationHelper.intentForCart(this))
        finish()
    }

    /**
     * replace removes the container's current fragment, and commitNow applies the change
     * synchronously, so the new fragment is attached before this returns.
     */
    private fun loadFragment(fragment: Fragment?, tag: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_container, fragment!!, tag).commitNow()
    }

    private fun findFragment(tag: String): Fragment? {
        return supportFragmentManager.findFragmentByTag(tag)
    }

    /**
     * Called before initViewModel and before super.onCreate; each handler touches views only after
     * delivery, which waits until the lifecycle is started.
     */
    private fun setupObservers() {
        viewModel.checkoutStepDataLD.observe(this) {
            handleCheckoutSteps(it)
        }

        // Also the path that re-enables the checkout button after the click handler disabled it.
        viewModel.enableCheckoutButton.observe(this) {
            binding.checkoutButton.setEnabledState(it)
        }
        viewModel.showOrHideBottomBar.observe(this) {
            binding.checkoutToolbarContainer.isVisible = it
        }
        viewModel.changeTitleText.observe(this) {
            supportActionBar?.title = it.asString(this)
        }
        viewModel.checkoutButtonText.observe(this) {
            binding.checkoutButton.text = it.asString(this)
        }

        // Each totals state maps to one display helper that sets visibility for all four totals
        // views and the guideline.
        viewModel.totalsState.observe(this) { total ->
            val binding = getBinding()
            when (total) {
                is CheckoutTotal.Refreshing -> {
                    displayLoadingIcon(binding)
                }
                is CheckoutTotal.HideTotal -> {
                    hideSubtotalSection(binding)
                }
                is CheckoutTotal.Total -> {
                    displayCartSubtotal(binding, total)
                }
                is CheckoutTotal.Error -> {
                    displayErrorIcon(binding)
                }
            }
        }

        // SHOW_WARNING opens the confirmation dialog; DONT_SHOW_WARNING reports back to the view
        // model; WARNING_HANDLED continues the back navigation.
        viewModel.removeFlashSaleWarning.observe(this) { warningState ->
            when (warningState) {
                RemoveFlashSaleWarningState.SHOW_WARNING -> showRemoveFlashSaleWarningDialog()

                RemoveFlashSaleWarningState.DONT_SHOW_WARNING -> viewModel.onRemoveFlashSaleWarningHandled()

                RemoveFlashSaleWarningState.WARNING_HANDLED -> forwardToOnBackPressedListener()

                RemoveFlashSaleWarningState.HANDLE_WARNING -> TODO()

                else -> Unit
            }
        }
    }

    /**
     * If the current fragment implements OnBackPressListener and returns true, the activity
     * finishes; otherwise, including when no fragment is attached, the view model moves to the
     * previous step.
     */
    private fun forwardToOnBackPressedListener() {
        val fragment = supportFragmentManager.findFragmentById(R.id.content_container)
        if (
            fragment is OnBackPressListener &&
            fragment.onBackPressed()
        ) {
            // the observer handled the back press
            finish()
        } else {
            viewModel.previousStep()
        }
    }

    /**
     * Builds a two-button dialog with an empty third slot; its width is 40 percent of the screen,
     * for example 1080 px wide gives 432.
     */
    private fun showRemoveFlashSaleWarningDialog() {
        val widthLba = (resources.displayMetrics.widthPixels * 0.4).toInt()
        CheckoutDynamicErrorDialog.build(
            CheckoutDynamicErrorDialog.CheckoutDynamicErrorDialogData(
                getString(R.string.remove_flash_sale_items_title),
                getString(R.string.remove_flash_sale_items_description),
                Triple(
                    CheckoutDynamicErrorDialog.CheckoutDynamicErrorButtonAction(
                        getString(R.string.yes_remove_items),
                        this::removeFlashSaleItems,
                        true,
                        true
                    ),
                    CheckoutDynamicErrorDialog.CheckoutDynamicErrorButtonAction(
                        getString(R.string.no_keep_items),
                        this::keepFlashSaleItems,
                        true
                    ),
                    null,
                ),
                dialogWidth = widthLba
            )
        ).show(supportFragmentManager, "CheckoutDynamicErrorDialog")
    }

    /**
     * Removes the items through the view model, then continues the back navigation that triggered
     * the warning.
     */
    private fun removeFlashSaleItems(@Suppress("UNUSED_PARAMETER") dialog: CheckoutDynamicErrorDialog.CheckoutDynamicErrorButton) {
        viewModel.removeFlashSaleItems()
        forwardToOnBackPressedListener()
    }

    /**
     * Keeping the items only closes the dialog path; the user stays on the current step.
     */
    private fun keepFlashSaleItems(@Suppress("UNUSED_PARAMETER") dialog: CheckoutDynamicErrorDialog.CheckoutDynamicErrorButton) {
        // no-op
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Runs only for configuration changes the manifest declares as handled; instead of a
        // normal recreate, state is copied into this activity's own intent.
        viewModel.logEvent("Configuration changed, saving checkout.")
        super.onConfigurationChanged(newConfig)
        this.intent.putExtra(EXTRA_CLICK_LIST_CHECKOUT_INTENT, viewModel.clickListCheckout)
        this.intent.putExtra(EXTRA_CHECKOUT_INTENT, viewModel.checkout.checkout)
        // The flag tells the new instance in onCreate to read the two extras above; it stays on
        // the intent for later launches of that instance.
        this.intent.putExtra(EXTRA_CLICK_LIST_SAVED_INTENT, true)
        // Relaunching with the same intent and finishing this instance gives a fresh layout for
        // the new configuration.
        startActivity(this.intent)
        finish()
    }

    /**
     * Keeps the checkout button disabled while the payment card list reports an update in progress
     * and enables it once the update ends.
     */
    override fun paymentUpdate(isUpdating: Boolean, showNoCardError: Boolean) {
        if (isUpdating) {
            getBinding().checkoutButton.disable()
        } else {
            getBinding().checkoutButton.enable()
        }
    }

    companion object {

        const val CHECKOUT_V2_MODIFY_REQUEST = 700

        /**
         * Keys for the saved-instance bundle, which are distinct from the intent keys used by the
         * configuration relaunch below.
         */
        private const val EXTRA_CHECKOUT = "EXTRA_CHECKOUT"

        private const val EXTRA_CLICK_LIST_CHECKOUT = "EXTRA_CLICK_LIST_CHECKOUT"

        private const val EXTRA_CLICK_LIST_SAVED_INTENT = "EXTRA_CLICK_LIST_SAVED_INTENT"

        private const val EXTRA_CLICK_LIST_CHECKOUT_INTENT = "EXTRA_CLICK_LIST_CHECKOUT_INTENT"

        private const val EXTRA_CHECKOUT_INTENT = "EXTRA_CHECKOUT_INTENT"

        private const val EXTRA_FROM_PAGE = "EXTRA_FROM_PAGE"

        private const val EXTRA_ORDER_INFO = "EXTRA_ORDER_INFO"

        /**
         * Starts a normal checkout; a null fromPage stores no usable ordinal, so
         * showSchedulingScreen uses the first FromPage entry.
         */
        fun buildCheckoutActivity(context: Context, fromPage: FromPage?) =
            Intent(context, CheckoutActivity::class.java)
                .putExtra(EXTRA_FROM_PAGE, fromPage?.ordinal)

        /**
         * Adds the order to modify; the mere presence of this extra makes validateModifyOrder
         * return true and hides the progress strip.
         */
        fun buildCheckoutActivityFromModifyOrderFlow(
            context: Context,
            fromPage: FromPage?,
            orderInfo: OrderToBeModified
        ) =
            Intent(context, CheckoutActivity::class.java)
                .putExtra(EXTRA_FROM_PAGE, fromPage?.ordinal)
                .putExtra(EXTRA_ORDER_INFO, orderInfo)
    }
}
