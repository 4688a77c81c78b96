/*
 * Hosts the customer service flow in one container, driven by two LiveData streams from the view
 * model. The view stream either swaps between the customer service and contact us fragments,
 * launches the store locator for a result, or opens live chat in a custom tab. The progress stream
 * shows a progress dialog for a non-null title and hides it for null. A store returned by the
 * locator goes back to the view model, and back presses reach the current fragment before the
 * default handling.
 */
package com.taltelin.mobile.customerfeedback.impl.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.ToastState
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.customerfeedback.impl.OnBackPressListener
import com.taltelin.mobile.customerfeedback.impl.R
import com.taltelin.mobile.customerfeedback.impl.databinding.CustomerServiceActivityBinding
import com.taltelin.mobile.customerfeedback.impl.domain.CustomerServiceView
import com.taltelin.mobile.customerfeedback.impl.viewmodel.CustomerServiceViewModel
import com.taltelin.mobile.events.supportgroup.InfraSupportGroup
import com.taltelin.mobile.storelocator.StoreLocatorNavigator
import com.taltelin.mobile.ui.databinding.ToolbarCommonBinding
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity
import javax.inject.Inject

class CustomerServiceActivity : ViewBindingNavigationActivity<CustomerServiceActivityBinding>(
    CustomerServiceActivityBinding::inflate
) {

    private val toolbarBinding: ToolbarCommonBinding by lazy { ToolbarCommonBinding.bind(binding.root) }

    /**
     * The factory lambda reads the injected viewModelFactory only when viewModel is first used, so
     * injection must be complete by then; here that first use is setupObservers from onCreate.
     */
    private val viewModel: CustomerServiceViewModel by viewModels {
        this@CustomerServiceActivity.viewModelFactory
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var storeLocatorNavigator: StoreLocatorNavigator

    private var progressDialog: ProgressDialogFragment? = null

    override fun getDrawerLayout(): DrawerLayout? = null

    override val infraSupportGroup: InfraSupportGroup = InfraSupportGroup.Core

    /**
     * Expanding the app bar without animation makes each new fragment start under a fully shown
     * toolbar. replace removes whatever fragment is in the container, and the tag lets the
     * observers find the fragment again.
     */
    private fun swapFragment(fragment: Fragment) {
        binding.appBar.setExpanded(true, false)
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_container, fragment, tagFor(fragment))
            .commit()
    }

    /**
     * These fixed tags must match the strings passed to findFragmentByTag in setupObservers; any
     * other fragment keeps its current tag, which may be null.
     */
    private fun tagFor(fragment: Fragment): String? = when (fragment) {
        is CustomerServiceFragment -> "CustomerServiceFragment"
        is ContactUsFragment -> "ContactUsFragment"
        else -> fragment.tag
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideBottomNavigation()
        // Observers are attached after super.onCreate, so the binding and fragment manager are
        // ready when LiveData delivers its current value.
        setupObservers()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> false
        }
    }

    /**
     * A fragment that implements OnBackPressListener and returns true consumes the press; false,
     * or any other fragment, falls through to the default behaviour.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.content_container)
        if (fragment is OnBackPressListener) {
            if (!fragment.onBackPressed()) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun getToolbar(): Toolbar {
        return toolbarBinding.toolbar
    }

    private fun setupObservers() {
        viewModel.getProgressDialogLiveData().observe(this) { title ->
            if (title == null) {
                hideProgressDialogFragment()
            } else {
                showProgressDialogFragment(title)
            }
        }

        // A view value can be delivered again, for example on re-observation after recreation, so
        // each branch checks by tag before building a new fragment and keeps an existing one in
        // place.
        viewModel.getCustomerServiceViewLiveData().observe(this) { viewToDisplay ->
            if (viewToDisplay == CustomerServiceView.CustomerService) {
                val customerServiceFragment =
                    supportFragmentManager.findFragmentByTag("CustomerServiceFragment")
                if (customerServiceFragment !is CustomerServiceFragment) {
                    swapFragment(CustomerServiceFragment())
                }
                setTitle(R.string.action_bar_customer_service_description)
            } else if (viewToDisplay == CustomerServiceView.ContactUs) {
                val contactUsFragment =
                    supportFragmentManager.findFragmentByTag("ContactUsFragment")
                if (contactUsFragment !is ContactUsFragment) {
                    swapFragment(ContactUsFragment())
                }
                setTitle(R.string.action_bar_customer_service_description)
            } else if (viewToDisplay == CustomerServiceView.StoreLocator) {
                // The picked store comes back through storeFinderResult, not through this
                // observer.
                storeFinderResult.launch(storeLocatorNavigator.storeSelectionIntent(this))
            } else if (viewToDisplay == CustomerServiceView.LiveChat) {
                // Starting the custom tab can throw, for example when no app can handle the
                // intent; runCatching turns that into an error toast instead of a crash.
                val result = runCatching {
                    startActivity(
                        CustomTabsIntent.Builder()
                            .setToolbarColor(resolveColorAttribute(R.attr.appBarBackground))
                            .setShowTitle(true)
                            .build()
                            .intent
                            .setData(Uri.parse(viewModel.getLiveChatUrl()))
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }

                if (result.exceptionOrNull() != null) {
                    KdsToast(this, binding.contentContainerWrapper, 0).show(
                        "",
                        getString(R.string.error_opening_live_chat),
                        ToastState.ERROR
                    )
                }
            }
        }
    }

    /**
     * Each call builds a new dialog and overwrites the stored reference, so
     * hideProgressDialogFragment only ever dismisses the latest one.
     */
    private fun showProgressDialogFragment(progressBarText: String) {
        progressDialog =
            ProgressDialogFragment.buildProgressDialogFragment(progressBarText, true)
        progressDialog?.show(supportFragmentManager, "ProgressDialog")
    }

    private fun hideProgressDialogFragment() {
        // If no dialog was shown, or it is no longer showing, this does nothing.
        if (progressDialog?.dialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }

    // Passes the store picked in the store locator on to the view model
    private val storeFinderResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (Activity.RESULT_OK == result.resultCode) {
            // A missing result intent or a missing RETURN_STORE_ADDRESS extra is ignored, and the
            // view model is left unchanged.
            result.data?.let {
                val selectedStore =
                    it.getParcelableExtra<AddressContract>("RETURN_STORE_ADDRESS")
                if (selectedStore != null) {
                    viewModel.setSelectedStore(selectedStore)
                }
            }
        }
    }
}
