/*
 * Shows the order confirmation screen. A loading indicator stays up until the view model posts
 * either success information or error information. Success fills in the sampler and survey cards,
 * the Compose order details, the instructions list, the accordion, an optional payment summary
 * child fragment and an optional warning banner. Error opens a dynamic error dialog whose button
 * routes back to cart, scheduling or payment review. Navigation requests arrive through
 * navigateAfterOrderLiveData and are turned into intents by CheckoutNavigationHelper, which
 * usually ends with the host activity finishing. Compose children call back through
 * OrderCompleteInterface and InstructionsAdapterHost, reaching the same handlers the LiveData
 * observers use.
 */
package com.taltelin.mobile.checkout.impl.ui.completedorder

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsLink
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCartComponent
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.databinding.FragmentOrderCompleteFullScreenBinding
import com.taltelin.mobile.checkout.impl.ui.completedorder.OrderCompleteViewModel.CalendarDataWrapper
import com.taltelin.mobile.checkout.impl.ui.completedorder.OrderCompleteViewModel.OrderCompleteNavigation
import com.taltelin.mobile.checkout.impl.ui.completedorder.OrderCompleteViewModel.OrderCompleteNavigationData
import com.taltelin.mobile.checkout.impl.ui.completedorder.OrderCompleteViewModel.OrderErrorInformation
import com.taltelin.mobile.checkout.impl.ui.completedorder.OrderCompleteViewModel.OrderSuccessInformation
import com.taltelin.mobile.checkout.impl.ui.completedorder.compose.OrderCompleteAccordionView
import com.taltelin.mobile.checkout.impl.ui.global.CheckoutDynamicErrorDialog
import com.taltelin.mobile.checkout.impl.ui.global.CheckoutDynamicErrorDialog.CheckoutDynamicErrorButton
import com.taltelin.mobile.checkout.impl.ui.global.CheckoutDynamicErrorDialog.CheckoutDynamicErrorButtonAction
import com.taltelin.mobile.checkout.impl.ui.global.CheckoutDynamicErrorDialog.CheckoutDynamicErrorDialogData
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.PaymentReviewFragment
import com.taltelin.mobile.checkout.navigation.CheckoutNavigationHelper
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.AccessibilityUtil
import com.taltelin.mobile.ui.util.TextViewHelper
import com.taltelin.mobile.util.IntentUtil
import javax.inject.Inject

/**
 * Acts as host both for the instructions adapter and for the Compose order details screen, which
 * receives this fragment as its callback target.
 */
class OrderCompleteFragment :
  ViewBindingFragment<FragmentOrderCompleteFullScreenBinding>(FragmentOrderCompleteFullScreenBinding::inflate),
  InstructionsAdapter.InstructionsAdapterHost,
  OrderCompleteInterface {
  private lateinit var accessibilityManager: AccessibilityManager
  /**
   * Captured once in onViewCreated and read only when a success warning is bound. Turning spoken
   * feedback on or off later has no effect until the view is created again.
   */
  private var isAccessibilityEnabled: Boolean = false

  @Inject
  internal lateinit var viewModelFactory: ViewModelProvider.Factory
  /**
   * Both view models come from the same injected factory and are scoped to this fragment, so they
   * live as long as the fragment rather than its view.
   */
  private val viewModel: OrderCompleteViewModel by viewModels { viewModelFactory }
  private val orderDetailsViewModel: OrderDetailsViewModel by viewModels { viewModelFactory }

  @Inject lateinit var checkoutNavigationHelper: CheckoutNavigationHelper
  /**
   * Created on first access and passed this fragment as its host, so the RecyclerView and the
   * success handler share one adapter instance.
   */
  private val instructionsAdapter: InstructionsAdapter by lazy { InstructionsAdapter(this) }

  private var checkoutType: CheckoutType? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    accessibilityManager = getActivity()?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Observers are registered before either view model init call runs.
    setupObservers()
    viewModel.initViewModel()

    isAccessibilityEnabled = AccessibilityUtil.isSpokenFeedbackAccessibilityModeEnabled(getActivity())
    // init view model and perform release
    viewModel.initViewModelAndPreformRelease()
    // Show loading indicator
    binding.orderCompleteLoadingIndicator.visible()

    // setup instructions recycler adapter
    binding
      .orderCompleteAdditionalInformationView
      .instructionsRecyclerView
      .adapter = instructionsAdapter
  }

  /**
   * This method call takes the survey-link response from model and :
   * 1. binds the data to the view from the layout
   * 2. If a non-empty link is received it will show the widget, else it will hide the widget from the view
   *
   * @param link | [String]
   *
   */
  private fun handleSurveyLinkCardVisibility(link: String?) {
    with(binding) {
      // A null link leaves the card at its inflated visibility. An empty link hides it and a
      // non-empty one shows it.
      link?.let {
        orderCompleteSurveyLinkView.root.visibility =
          if (link.isNotEmpty()) View.VISIBLE else View.GONE

        orderCompleteSurveyLinkView.giveFeedbackButton.setOnClickListener {
          // The analytics event fires before the launch attempt. If no app can open the URI, the
          // exception is swallowed and the tap does nothing visible.
          try {
            viewModel.fireSurveyLinkStartNavigateEvent()
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            context?.startActivity(intent)
          } catch (ex: ActivityNotFoundException) {
            // No app can open the link
          }
        }
      }
    }
  }

  /**
   * A non-null link, even an empty one, shows the sampler card and wires the image tap. A null
   * link hides the card.
   */
  private fun handleSamplerIoCard(link: String?) {
    with(binding) {
      if (link != null) {
        orderCompleteSamplerIo.visible()

        samplerIoImage.setOnClickListener {
          viewModel.fireSamplerIoNavigationEvent(link, getString(R.string.order_confirmation_sampler_usage_context))
          // runCatching swallows any failure from startActivity, not only a missing handler app,
          // after the navigation event has already fired.
          runCatching {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
          }
        }
      } else {
        orderCompleteSamplerIo.gone()
      }
    }
  }

  private fun setupObservers() {
    // Every observer is tied to viewLifecycleOwner, so callbacks stop when the view is destroyed
    // and the binding is no longer touched.
    viewModel.orderSuccessInfoLiveData.observe(viewLifecycleOwner, ::handleSuccessState)
    viewModel.orderErrorInfoLiveData.observe(viewLifecycleOwner, ::handleErrorState)

    viewModel.phoneNumberClickedLiveData.observe(viewLifecycleOwner, ::callTheNumber)

    viewModel.navigateAfterOrderLiveData.observe(viewLifecycleOwner, ::navigate)

    viewModel.addToCalendarLiveData.observe(viewLifecycleOwner, ::handleAddToCalendar)
  }

  private fun handleSuccessState(orderInfo: OrderSuccessInformation) {
    checkoutType = orderInfo.checkoutType
    // Set result on the fragment's activity
    requireActivity().setResult(Activity.RESULT_OK)

    val bindings = binding

    setupSuccessView(orderInfo)
    bindings.orderCompleteLoadingIndicator.gone()
    // The warning pair holds the header in first and the body in second. The helper makes the
    // support number inside the body tappable, and a tap routes through the view model back to
    // callTheNumber.
    orderInfo.warning?.let { warning ->
      val supportPhoneNumber = viewModel.supportPhoneNumber

      TextViewHelper.createThemedTappableTextView(
        bindings.orderCompleteOrderWarningView.orderCompleteOrderWarningBody,
        warning.second,
        supportPhoneNumber
      ) {
        viewModel.phoneNumberClicked(supportPhoneNumber)
      }

      // With spoken feedback on, a tappable span is hard to reach. When the body contains the
      // number, the whole body gets a spoken description and becomes clickable instead.
      if (isAccessibilityEnabled &&
        warning.second.contains(supportPhoneNumber)
      ) {
        bindings.orderCompleteOrderWarningView.orderCompleteOrderWarningBody.contentDescription =
          getString(R.string.support_phone_number_text_accessibility, warning.second)
        bindings.orderCompleteOrderWarningView.orderCompleteOrderWarningBody.setOnClickListener {
          viewModel.phoneNumberClicked(supportPhoneNumber)
        }
      }

      bindings.orderCompleteOrderWarningView.orderCompleteOrderWarningHeader.text = warning.first
    }

    // Set outside the let so that a later success state with no warning hides a banner shown
    // earlier.
    bindings.orderCompleteOrderWarningView.root.visibility =
      if (orderInfo.warning == null) View.GONE else View.VISIBLE
  }

  private fun handleErrorState(error: OrderErrorInformation) {
    setupErrorView(error)
    binding.orderCompleteLoadingIndicator.gone()
  }

  private fun setupSuccessView(orders: OrderSuccessInformation) {
    with(binding) {
      handleSamplerIoCard(orders.samplerIoLink)
      handleSurveyLinkCardVisibility(orders.surveyLink)
      // The Compose content collects orderDetailStateFlow as state. The getOrderDetails call below
      // feeds that flow, and each new value recomposes the details.
      orderCompleteOrderDetailsView.setContent {
        OrderCompleteScreen(
          orderDetailsViewModel.orderDetailStateFlow.collectAsState().value,
          this@OrderCompleteFragment
        )
      }
      orderDetailsViewModel.getOrderDetails()
      orderCompleteAdditionalInformationView.root.visible()
      val instructionHead = orders.additionalInformation.instructionHead
      // For ship orders, part of the heading becomes a link. The match is case-insensitive. For
      // example, a heading of "View it in My Purchases" with link text "my purchases" gives start
      // 11 and end 23.
      if (orders.checkoutType == CheckoutType.SHIP) {
        val linkText = requireContext().getString(R.string.my_purchases_link)
        val linkStartIndex = instructionHead.asString(requireContext()).indexOf(linkText, 0, true)
        val linkEndIndex = linkStartIndex + linkText.length
        KdsLink(
          orderCompleteAdditionalInformationView.additionalInfoInstructionsTitle,
          instructionHead.asString(requireContext()),
          linkStartIndex,
          linkEndIndex
        )
          .makeLink()
          .registerListener(
            object : KdsLink.LinkClickListener {
              // This uses the same path as a view-model navigation with isModify false, so the
              // purchase history intent starts and the activity finishes.
              override fun onClick() {
                navigate(
                  OrderCompleteNavigationData(
                    navLocation = OrderCompleteNavigation.PAST_PURCHASE,
                    pageName = AnalyticsPageName.Checkout.ShipOrderConfirmation,
                    isModify = false
                  )
                )
              }
            }
          )
      } else {
        // Other checkout types show the heading as plain text.
        orderCompleteAdditionalInformationView.additionalInfoInstructionsTitle.text =
          instructionHead.asString(requireContext())
      }
      instructionsAdapter.setInstructionsList(orders.additionalInformation.instructionDetailsList)
      orderCompleteAdditionalInformationView.orderCompleteAccordion.setContent {
        KdsTheme {
          // Accordion link taps go to navigateTo, which hides the content and asks the view model
          // to navigate.
          OrderCompleteAccordionView(orders.additionalInformation.accordionDetailsList) { linkText, destination ->
            navigateTo(linkText, destination)
          }
        }
      }

      // Only V2 checkout shows the payment summary. The child is looked up by tag first, so a
      // repeated success state reuses the existing PaymentReviewFragment instead of building a new
      // one.
      if (orders.isV2Checkout) {
        loadFragment(
          R.id.order_complete_payment_summary_view,
          getFragment("PaymentReviewFragment")
            ?: PaymentReviewFragment.build(),
          "PaymentReviewFragment"
        )
      }
    }
  }

  private fun setupErrorView(error: OrderErrorInformation) {
    // The dialog's single button is chosen from navLocation: CART_ERROR goes to backToCart,
    // SCHEDULING goes to backToScheduling, and every other value goes to backToPayments.
    val positiveAction = CheckoutDynamicErrorButtonAction(
      error.button.asString(requireContext()),
      when (error.navLocation) {
        OrderCompleteNavigation.CART_ERROR -> ::backToCart
        OrderCompleteNavigation.SCHEDULING -> ::backToScheduling
        else -> ::backToPayments
      },
      true
    )
    // Only the positive slot of the Triple is filled, so the dialog shows one button.
    CheckoutDynamicErrorDialog.build(
      CheckoutDynamicErrorDialogData(
        error.title.asString(requireContext()),
        error.body.asString(requireContext()),
        Triple(positiveAction, null, null)
      )
    ).show(childFragmentManager, "CheckoutDynamicErrorDialog")
  }

  /**
   * Each back handler hides the success content and shows the loader before asking the view model
   * to navigate. The result comes back later through navigateAfterOrderLiveData.
   */
  private fun backToPayments(buttonObj: CheckoutDynamicErrorButton) {
    binding.orderCompSuccessContainer.gone()
    binding.orderCompleteLoadingIndicator.visible()
    viewModel.navigateTo(
      OrderCompleteNavigation.ORDER_REVIEW,
      ""
    )
  }

  private fun backToCart(buttonObj: CheckoutDynamicErrorButton) {
    binding.orderCompSuccessContainer.gone()
    binding.orderCompleteLoadingIndicator.visible()
    viewModel.navigateTo(
      OrderCompleteNavigation.CART_ERROR,
      ""
    )
  }

  private fun backToScheduling(buttonObj: CheckoutDynamicErrorButton) {
    binding.orderCompSuccessContainer.gone()
    binding.orderCompleteLoadingIndicator.visible()
    // Unlike the cart and payment handlers, this one sends a non-empty link text.
    viewModel.navigateTo(
      OrderCompleteNavigation.SCHEDULING,
      getString(R.string.back_to_scheduling)
    )
  }

  /**
   * The branches are checked in order. ORDER_REVIEW steps back without finishing. DIGITAL_COUPONS
   * always launches the coupon intent and finishes. Any other location launches its intent when
   * isModify is false and then finishes, or just finishes when isModify is true. For example,
   * SCHEDULING with isModify false maps to a null intent, so only finish runs.
   */
  private fun navigate(navTo: OrderCompleteNavigationData) {
    when {
      navTo.navLocation == OrderCompleteNavigation.ORDER_REVIEW -> {
        viewModel.moveToPreviousStep()
      }
      navTo.navLocation == OrderCompleteNavigation.DIGITAL_COUPONS -> {
        getNavigationIntent(navTo)?.let { startActivity(it) }
        requireActivity().finish()
      }
      !navTo.isModify -> {
        getNavigationIntent(navTo)?.let { startActivity(it) }
        requireActivity().finish()
      }
      else -> requireActivity().finish()
    }
  }

  /**
   * CART_ERROR and CART both open the cart and differ only in the ViewCartComponent passed for
   * analytics. Locations with no mapping return null, and the caller then skips startActivity.
   */
  private fun getNavigationIntent(navTo: OrderCompleteNavigationData): Intent? {
    return when (navTo.navLocation) {
      OrderCompleteNavigation.CART_ERROR -> {
        checkoutNavigationHelper.intentForCart(
          requireActivity(),
          ViewCartComponent.OrderError,
          navTo.pageName
        )
      }
      OrderCompleteNavigation.CART -> {
        checkoutNavigationHelper.intentForCart(
          requireActivity(),
          ViewCartComponent.OrderComplete,
          navTo.pageName
        )
      }
      OrderCompleteNavigation.HOME_PAGE -> checkoutNavigationHelper.intentForHome(requireActivity())
      OrderCompleteNavigation.PAST_PURCHASE -> checkoutNavigationHelper.intentForPurchaseHistory(requireActivity())
      OrderCompleteNavigation.DIGITAL_COUPONS -> checkoutNavigationHelper.intentForCoupon(requireActivity())
      else -> null
    }
  }

  private fun callTheNumber(phoneNumber: String) {
    // Whether the device has telephony is passed along, so IntentUtil can build an intent that
    // suits devices that cannot place calls.
    startActivity(
      IntentUtil.buildIntentForDialingPhoneNumber(
        requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY),
        phoneNumber
      )
    )
  }

  /**
   * Builds a calendar insert intent with the title, address and begin and end times from the
   * wrapper. Nothing happens if the fragment is detached. If no calendar app can take the intent,
   * a short toast is shown instead.
   */
  private fun handleAddToCalendar(calendarDataWrapper: CalendarDataWrapper) {
    getActivity()?.let { activity ->
      val intent = Intent(Intent.ACTION_INSERT)
        .setData(CalendarContract.Events.CONTENT_URI)
        .putExtra(CalendarContract.Events.TITLE, calendarDataWrapper.title.asString(requireContext()))
        .putExtra(CalendarContract.Events.EVENT_LOCATION, calendarDataWrapper.address)
        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendarDataWrapper.beginTime)
        .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calendarDataWrapper.endTime)
      try {
        startActivity(intent)
      } catch (e: Exception) {
        Toast.makeText(
          activity,
          R.string.order_complete_no_calendar_apps,
          Toast.LENGTH_SHORT
        ).show()
      }
    }
  }

  /**
   * Initiates navigation based on link clicked in
   * Accordion Data
   */
  override fun navigateTo(linkText: String, destination: OrderCompleteNavigation) {
    // Mirrors the back handlers, hiding content and showing the loader while the view model
    // resolves the destination.
    binding.orderCompSuccessContainer.gone()
    binding.orderCompleteLoadingIndicator.visible()
    viewModel.navigateTo(
      destination,
      linkText
    )
  }

  private fun getFragment(tag: String): Fragment? {
    return childFragmentManager.findFragmentByTag(tag)
  }

  /**
   * Manages loading a new [Fragment] inside {@see OrderCompleteFragment}.
   */
  private fun loadFragment(@IdRes container: Int, fragment: Fragment, tag: String) {
    // Uses replace with a tag, so getFragment can find this child on a later call. The commit runs
    // asynchronously.
    childFragmentManager
      .beginTransaction()
      .replace(container, fragment, tag)
      .commit()
  }

  /**
   * Compose entry point that shares the same calendar handling as addToCalendarLiveData.
   */
  override fun addToCalendar(calendarDataWrapper: CalendarDataWrapper) {
    handleAddToCalendar(calendarDataWrapper)
  }

  /**
   * Compose entry point that shares the dialing path used by phoneNumberClickedLiveData.
   */
  override fun callSupport(phoneNumber: String) {
    callTheNumber(phoneNumber)
  }

  companion object {
    const val TAG: String = "OrderCompleteFragment"

    /**
     * Takes no arguments, because the screen gets all its data from the injected view models.
     */
    fun build(): OrderCompleteFragment {
      return OrderCompleteFragment()
    }
  }
}
