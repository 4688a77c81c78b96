/*
 * Shows a loading screen while an order is created or calculated, then an error dialog whose
 * single button leads back to order review, scheduling or the cart. onViewCreated reads the system
 * animator duration scale and subscribes to the view model's two LiveData streams. Only then does
 * it start createOrCalculateOrder. Loading states either play a named animation that reports each
 * loop to the view model, or show a plain loading view. An error's button action is kept in
 * errorButtonAction until the dialog button calls errorDismissed, and navigation requests then
 * arrive through errorNavigationLiveData.
 */
package com.taltelin.mobile.checkout.impl.ui.createorder

import android.animation.Animator
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.checkout.impl.CheckoutActivity
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.databinding.CreateOrderFragmentBinding
import com.taltelin.mobile.checkout.impl.ui.createorder.CreateOrderViewModel.CreateOrderData
import com.taltelin.mobile.checkout.impl.ui.createorder.CreateOrderViewModel.CreateOrderErrorButtonAction
import com.taltelin.mobile.checkout.impl.ui.createorder.CreateOrderViewModel.CreateOrderErrorButtonAction.BACK_TO_CART
import com.taltelin.mobile.checkout.impl.ui.createorder.CreateOrderViewModel.CreateOrderErrorButtonAction.BACK_TO_ORDER_REVIEW
import com.taltelin.mobile.checkout.impl.ui.createorder.CreateOrderViewModel.CreateOrderErrorButtonAction.BACK_TO_SCHEDULING
import com.taltelin.mobile.checkout.impl.ui.createorder.CreateOrderViewModel.NavigationLocation
import com.taltelin.mobile.checkout.impl.ui.global.CheckoutDynamicErrorDialog
import com.taltelin.mobile.checkout.impl.ui.global.CheckoutDynamicErrorDialog.CheckoutDynamicErrorButton
import com.taltelin.mobile.checkout.impl.ui.global.CheckoutDynamicErrorDialog.CheckoutDynamicErrorButtonAction
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.AccessibilityUtil
import com.taltelin.stringresult.StringResult
import javax.inject.Inject

/**
 * Create order page.
 */
public class CreateOrderFragment :
    ViewBindingFragment<CreateOrderFragmentBinding>(CreateOrderFragmentBinding::inflate),
    CheckoutActivity.OnBackPressListener {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: CreateOrderViewModel by viewModels { viewModelFactory }
    /**
     * Holds the button action of the latest Error state. It is null until an Error arrives, and is
     * passed unchanged, even when null, to handleButtonAction when the dialog button is tapped.
     */
    private var errorButtonAction: CreateOrderErrorButtonAction? = null

    public companion object {
        public const val TAG: String = "CreateOrderFragment"

        /**
         * Creates an new instance of [CreateOrderFragment].
         */
        public fun build(): CreateOrderFragment = CreateOrderFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The scale is read with a Settings.Global key through Settings.System and defaults to 1.0
        // when unset. A user scale of 0.5 reaches createOrCalculateOrder as 0.5.
        val animatorDuration = android.provider.Settings.System.getFloat(
            requireContext().contentResolver,
            android.provider.Settings.Global.ANIMATOR_DURATION_SCALE,
            1.0F
        )

        // Both observers are tied to viewLifecycleOwner, so they stop with the view. They are
        // registered before the request starts.
        viewModel.createOrderLiveData.observe(viewLifecycleOwner) { handleCreateOrder(it) }
        viewModel.errorNavigationLiveData.observe(viewLifecycleOwner) { handleErrorNavigation(it) }
        viewModel.createOrCalculateOrder(animatorDuration)
    }

    private fun handleCreateOrder(createData: CreateOrderData) {
        when (createData) {
            is CreateOrderData.Loading -> {
                // A non-null file name selects the animated logo and hides the generic spinner.
                // Otherwise the spinner is shown and the logo hidden.
                if (createData.fileName != null) {
                    binding.placeOrderLoadingView.createOrderLoading.gone()
                    binding.placeOrderLoadingView.createOrderLoadingLogo.apply {
                        visible()
                        setAnimation(createData.fileName.asString(requireContext()))
                        // Only repeats are reported, so the view model hears about each completed
                        // loop while the animation keeps playing. End, cancel and start are
                        // ignored.
                        addAnimatorListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator?) {
                                viewModel.animationCompleted()
                            }

                            override fun onAnimationEnd(animation: Animator?) {}
                            override fun onAnimationCancel(animation: Animator?) {}
                            override fun onAnimationStart(animation: Animator?) {}
                        })
                        playAnimation()
                    }
                } else {
                    binding.placeOrderLoadingView.createOrderLoading.visible()
                    binding.placeOrderLoadingView.createOrderLoadingLogo.gone()
                }
                binding.placeOrderLoadingView.creatingOrderLoadingTitle.text =
                    createData.title.asString(requireContext())
                // Screen readers hear adaTitle, which can differ from the visible title set just
                // above.
                AccessibilityUtil.announcementNow(
                    requireContext(),
                    createData.adaTitle.asString(requireContext())
                )
                binding.loadingAnimationView.visible()
            }
            is CreateOrderData.Error -> {
                // The action is stored before the dialog opens so that errorDismissed can read it
                // when the button is tapped.
                errorButtonAction = createData.buttonAction
                // This when covers the three enum values with no else branch, so any new action
                // value needs its own text here.
                val buttonText = when (createData.buttonAction) {
                    BACK_TO_ORDER_REVIEW -> getString(R.string.back_to_order_review)
                    BACK_TO_SCHEDULING -> getString(R.string.back_to_scheduling)
                    BACK_TO_CART -> getString(R.string.checkout_back_to_cart)
                }
                showErrorDialog(
                    title = createData.title,
                    body = createData.description,
                    buttonText = buttonText
                )
            }
        }
    }

    /**
     * SCHEDULING asks the view model to return to scheduling. The three listed locations finish
     * the host activity, and any other location leaves the screen as it is.
     */
    internal fun handleErrorNavigation(navigationLocation: NavigationLocation) {
        when (navigationLocation) {
            NavigationLocation.SCHEDULING -> {
                viewModel.returnToScheduling()
            }
            NavigationLocation.CLOSE_CHECKOUT,
            NavigationLocation.ORDER_REVIEW,
            NavigationLocation.CART,
            -> activity?.finish()
            else -> {
                // Other locations need no navigation
            }
        }
    }

    /**
     * Shows the error dialog.
     */
    private fun showErrorDialog(
        title: StringResult,
        body: StringResult,
        buttonText: String? = null
    ) {
        // The dialog has only a first button. Its callback is errorDismissed, and it is shown in
        // childFragmentManager so it belongs to this fragment.
        CheckoutDynamicErrorDialog.build(
            CheckoutDynamicErrorDialog.CheckoutDynamicErrorDialogData(
                title.asString(requireContext()),
                body.asString(requireContext()),
                Triple(
                    CheckoutDynamicErrorButtonAction(
                        buttonText ?: getString(R.string.error_dialog_okay_got_it),
                        ::errorDismissed,
                        true
                    ),
                    null,
                    null
                ),
                icon = R.drawable.kds_accent_icons_alerts
            )
        ).show(childFragmentManager, "CheckoutDynamicErrorDialog")
    }

    /**
     * The button argument is ignored. The outcome depends only on errorButtonAction stored by the
     * last Error.
     */
    internal fun errorDismissed(unused: CheckoutDynamicErrorButton) {
        viewModel.handleButtonAction(errorButtonAction)
    }

    /**
     * Returns true, consuming the back press, only in the modify-order flow, after setting the
     * activity result to cancelled. Otherwise it returns false and leaves back handling to the
     * activity.
     */
    override fun onBackPressed(): Boolean =
        if (viewModel.isModifyOrderFlow()) {
            requireActivity().setResult(Activity.RESULT_CANCELED)
            true
        } else {
            false
        }

    override fun onDestroyView() {
        // Removes the repeat listener so that animationCompleted is not called after the view is
        // gone. This happens before super, while binding is still usable.
        binding.placeOrderLoadingView.createOrderLoadingLogo.removeAllAnimatorListeners()
        super.onDestroyView()
    }
}
