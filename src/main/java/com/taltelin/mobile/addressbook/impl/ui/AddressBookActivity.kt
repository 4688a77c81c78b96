/*
 * Hosts the address book screens and returns the user's chosen address to the calling activity.
 * Settings are read from the launch intent or from saved state and passed to the view model.
 * bindViewModel then subscribes to three LiveData streams. Navigation events swap fragments in
 * content_container. The two address-selection results choose between finishing with a result
 * Intent and showing a dialog. Every path that finishes the activity goes through
 * setResult(RESULT_OK, ...). The address and modality extras are added only when a selection was
 * actually made.
 */
package com.taltelin.mobile.addressbook.impl.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.addressbook.AddressBookEntryPoint
import com.taltelin.mobile.addressbook.AddressBookView
import com.taltelin.mobile.addressbook.AddressEntryAction
import com.taltelin.mobile.addressbook.AddressSelectedServiceResult
import com.taltelin.mobile.addressbook.OnBackPressListener
import com.taltelin.mobile.addressbook.impl.R
import com.taltelin.mobile.addressbook.impl.databinding.ActivityAddressBookBinding
import com.taltelin.mobile.components.AccessibleAlertDialog
import com.taltelin.mobile.extensions.exhaustive
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.store.utils.AddressUtils
import com.taltelin.mobile.ui.ViewBindingActivity
import com.taltelin.mobile.ui.databinding.ToolbarCommonBinding
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.util.SoftKeyboard
import javax.inject.Inject

/**
 * Activity that interacts with the AddressBook module it creates the address edit and address list
 * fragments
 */
public class AddressBookActivity :
    ViewBindingActivity<ActivityAddressBookBinding>(ActivityAddressBookBinding::inflate) {

    /**
     * Supplies the address entry fragment for both the add and the edit flows. It is passed null
     * when adding and the existing Address when editing.
     */
    @Inject internal lateinit var addressBookEntryPoint: AddressBookEntryPoint

    /**
     * Lazy because binding is only usable after ViewBindingActivity has inflated the layout. The
     * first use is in onCreate.
     */
    private val commonToolbar by
        lazy { ToolbarCommonBinding.bind(binding.root).toolbar }

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * Created through the injected factory, so vmFactory must be injected before viewModel is
     * first read.
     */
    val viewModel: LegacyAddressBookViewModel by viewModels { vmFactory }

    lateinit var action: AddressEntryAction

    var modalityType: ModalityType? = null

    /**
     * Set from the intent or the saved state. When true, an address may be selected even though
     * delivery is not available for it.
     */
    var allowSelectionWithoutDelivery = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle means a first launch, so settings come from the intent. Otherwise they
        // come from the keys written in onSaveInstanceState. Both branches use the same key
        // strings, so the two places must stay in sync.
        when (savedInstanceState) {
            null -> {
                // A missing or non-matching extra falls back to VIEW.
                action =
                    intent.getSerializableExtra(
                        "action",
                    ) as? AddressEntryAction ?: AddressEntryAction.VIEW

                // If the extra is absent, modalityType stays null. A null modalityType disables
                // every modality check in the service-result observer.
                modalityType =
                    intent.getSerializableExtra(
                        "withModality",
                    ) as ModalityType?

                allowSelectionWithoutDelivery =
                    intent.getBooleanExtra(
                        "allowSelectionWithoutDelivery",
                        false,
                    )
            }
            else -> {
                action =
                    savedInstanceState.getSerializable("action")
                        as? AddressEntryAction ?: AddressEntryAction.VIEW

                modalityType =
                    savedInstanceState.getSerializable("withModality")
                        as? ModalityType

                allowSelectionWithoutDelivery =
                    savedInstanceState.getBoolean(
                        "allowSelectionWithoutDelivery",
                        false,
                    )
            }
        }

        // The toolbar must become the action bar before the home/up flags are set. Otherwise
        // supportActionBar is null and the flags are skipped.
        setSupportActionBar(commonToolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Settings are copied into the view model and its observers are attached before
        // navigateToDefaultView runs. Calling it first would leave those view-model fields unset
        // for that call.
        bindViewModel()
        viewModel.navigateToDefaultView()
    }

    /**
     * Writes the same three keys that the non-null branch of onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        with(outState) {
            putSerializable("action", action)
            putSerializable("withModality", modalityType)
            putBoolean(
                "allowSelectionWithoutDelivery",
                allowSelectionWithoutDelivery,
            )
        }

        super.onSaveInstanceState(outState)
    }

    /**
     * Hides the soft keyboard and lets the current fragment handle the back press first. If the
     * fragment does not handle it, the default back behaviour runs.
     */
    override fun onBackPressed() {
        // Close soft keyboard (Toolbar back button press)
        SoftKeyboard.hide(binding.contentContainer)
        // Get the current fragment by ID
        val fragment = supportFragmentManager.findFragmentById(R.id.content_container)
        // Cast to listener and notify the fragment
        (fragment as? OnBackPressListener)?.let {
            // A fragment returns true when it consumed the press. Only false falls through to the
            // default behaviour.
            if (!it.onBackPressed()) {
                super.onBackPressed()
            }
        }
            ?: super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow is sent through onBackPressed, so it also hides the keyboard and gives the
        // fragment the first chance to handle it.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun bindViewModel() {
        // Values are pushed into the view model on every onCreate, including after recreation.
        viewModel.actionType = action
        viewModel.modalityType = modalityType
        viewModel.allowSelectionWithoutDelivery = allowSelectionWithoutDelivery
        viewModel.navigationEvents.observe(
            this,
        ) { destination ->
            SoftKeyboard.hide(binding.contentContainer)
            // exhaustive makes this when an expression, so a new AddressBookView subtype fails to
            // compile until it is handled here.
            when (destination) {
                AddressBookView.WelcomeView -> navigateToWelcomeView()
                AddressBookView.AddressListView -> navigateToAddressList()
                AddressBookView.AddAddressView -> navigateToAddAddress()
                is AddressBookView.EditAddressView -> navigateToEditAddress(destination.address)
            }.exhaustive
        }
        // A null value stands for a failed selection check and leads to the no-modality dialog. A
        // non-null address starts the service request, shown with a please-wait progress message.
        viewModel.addressSelectedValidationResult.observe(
            this,
        ) { address ->
            if (address == null) {
                showNoModalityDialog()
            } else {
                viewModel.addressSelected(
                    address,
                    getString(R.string.address_book_please_wait_progress),
                )
            }
        }
        viewModel.addressSelectedServiceResult.observe(
            this,
        ) { result ->
            viewModel.hideProgressDialog()
            // All three guarded branches need a non-null modalityType; without one, the result is
            // returned as it is. Example: modalityType DELIVERY, addressInvalid true,
            // correctedAddress null, allowSelectionWithoutDelivery false →
            // showAddressInvalidDialog. The same result with a corrected address →
            // showValidationDialog.
            if (modalityType != null && result.addressInvalid && result.correctedAddress == null) {
                if (allowSelectionWithoutDelivery) {
                    showAddingInvalidAddressDialog()
                } else {
                    showAddressInvalidDialog()
                }
            } else if (
                modalityType != null && result.addressInvalid && result.correctedAddress != null
            ) {
                showValidationDialog(result)
            } else if (modalityType != null && result.modality == null) {
                if (allowSelectionWithoutDelivery) {
                    deliveryUnavailableAddressSelected(result.address, result.modality)
                } else {
                    showNoModalityDialog()
                }
            } else {
                addressSelected(result.address, result.modality)
            }
        }
    }

    private fun navigateToWelcomeView() {
        // No back stack entry is added, so the welcome screen is a root view.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.content_container, AddressBookWelcomeFragment())
            .commit()
    }

    private fun navigateToAddAddress() {
        // Expands the app bar so the form's top is visible, even if the list had collapsed it.
        binding.appBar.setExpanded(true)
        // The replace is tagged and added to the back stack. Back then pops to the previous screen
        // instead of leaving the activity.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.content_container,
                addressBookEntryPoint.buildAddressEntryFragment(null),
                "AddressEntryFragment",
            )
            .addToBackStack("AddressEntryFragment")
            .commit()
    }

    private fun navigateToEditAddress(address: Address) {
        binding.appBar.setExpanded(true)
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.content_container,
                addressBookEntryPoint.buildAddressEntryFragment(address),
                "AddressEntryFragment",
            )
            .addToBackStack("AddressEntryFragment")
            .commit()
    }

    private fun navigateToAddressList() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry. This clears any add or edit
        // forms, so the list becomes the root.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.content_container,
                AddressBookListFragment(),
                "AddressBookListFragment",
            )
            .commit()
    }

    /**
     * "selected_modality" carries the modalityType the caller asked for, while
     * "selected_address_modality" carries the modality from the service result. Both are set only
     * when modality is non-null.
     */
    private fun addressSelected(address: Address?, modality: Modality?) {
        val intent = Intent()
        intent.putExtra(
            "selected_address",
            address,
        )
        if (modality != null) {
            intent.putExtra("selected_modality", modalityType)
            intent.putExtra("selected_address_modality", modality)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun deliveryUnavailableAddressSelected(address: Address?, modality: Modality?) {
        val intent = Intent()
        intent.putExtra(
            "selected_address",
            address,
        )

        // This flag tells the caller the address was accepted without delivery. addressSelected
        // never sets it.
        intent.putExtra("delivery_unavailable_address_selected", true)

        if (modality != null) {
            intent.putExtra("selected_modality", modalityType)
            intent.putExtra("selected_address_modality", modality)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun showAddingInvalidAddressDialog() {
        val title = getString(R.string.address_invalid_title)
        val addingInvalidAddressMessage =
            getString(R.string.adding_invalid_address_confirm_description)

        // The OK button only dismisses the dialog. The activity stays open and no result is set.
        AlertDialog.Builder(this)
            .setTitle(title)
            .setPositiveButton(R.string.common_ok_caps) { _, _ -> }
            .let { AccessibleAlertDialog(it) }
            .setMessage(
                addingInvalidAddressMessage,
                addingInvalidAddressMessage,
            )
            .show()
    }

    private fun showValidationDialog(addressSelectedServiceResult: AddressSelectedServiceResult) {
        // If correctedAddress is null, the run block handles it exactly like declining the
        // suggestion.
        addressSelectedServiceResult.correctedAddress
            ?.let { suggestedValidAddress ->
                val title = getString(R.string.address_is_invalid_did_you_mean)
                val formattedAddress = AddressUtils.formattedAddressString(suggestedValidAddress)
                // The spoken form of the suggested address is kept separate from the displayed
                // formatted string.
                val accessibleAddress =
                    AddressUtils.getAddressAccessibilityTextFromAddress(suggestedValidAddress)

                AlertDialog.Builder(this)
                    .setTitle(title)
                    .setPositiveButton(R.string.invalid_address_accept_substitute) { _, _ ->
                        viewModel.updateAddressFromValidatedModalityOption(
                            suggestedValidAddress,
                            getString(R.string.address_book_saving_progress),
                            getString(R.string.error_updating_personal_info),
                        )
                    }
                    .setNegativeButton(R.string.invalid_address_deny_substitute) { _, _ ->
                        if (allowSelectionWithoutDelivery) {
                            deliveryUnavailableAddressSelected(
                                addressSelectedServiceResult.address,
                                addressSelectedServiceResult.modality,
                            )
                        } else {
                            showNoModalityDialog()
                        }
                    }
                    .let { AccessibleAlertDialog(it) }
                    .setMessage(
                        formattedAddress,
                        accessibleAddress,
                    )
                    .show()
            }
            ?: run {
                if (allowSelectionWithoutDelivery) {
                    deliveryUnavailableAddressSelected(
                        addressSelectedServiceResult.address,
                        addressSelectedServiceResult.modality,
                    )
                } else {
                    showNoModalityDialog()
                }
            }
    }

    private fun showAddressInvalidDialog() {
        val modality = modalityType

        // Without a modality there is nothing to explain. The activity finishes with RESULT_OK and
        // no data. In the service-result observer this dialog is reached only when modalityType is
        // non-null.
        if (modality == null) {
            setResult(RESULT_OK)
            finish()
        } else {
            val title = R.string.address_invalid_title
            val message =
                if (modality == ModalityType.SHIP) {
                    R.string.address_invalid_ship_not_available
                } else {
                    R.string.address_invalid_delivery_not_available
                }
            AlertDialogFragment.alertDialogFragment(getString(R.string.common_ok), getString(message))
                .withTitle(getString(title))
                .build()
                .show(supportFragmentManager, "AlertDialogWithListener")
        }
    }

    private fun showNoModalityDialog() {
        val modality = modalityType

        // Same null handling as showAddressInvalidDialog. It matters here because the validation
        // observer calls this method without checking modalityType.
        if (modality == null) {
            setResult(RESULT_OK)
            finish()
        } else {
            val title =
                if (modality == ModalityType.SHIP) {
                    R.string.can_not_ship_dialog_title
                } else {
                    R.string.can_not_deliver_dialog_title
                }

            val message =
                if (modality == ModalityType.SHIP) {
                    R.string.ship_not_available_store_not_available_pickup_not_available
                } else {
                    R.string.delivery_not_available_store_not_available_pickup_not_available
                }

            AlertDialogFragment.alertDialogFragment(getString(R.string.common_ok), getString(message))
                .withTitle(getString(title))
                .withClickListener({ _, which ->
                    when {
                        allowSelectionWithoutDelivery && which == DialogInterface.BUTTON_POSITIVE -> {
                            // Reads the last service result stored in the view model. If there is
                            // no result or no address, nothing is returned and the activity stays
                            // open.
                            viewModel.addressSelectedServiceResult.value?.address?.let {
                                // Uses addressSelected rather than
                                // deliveryUnavailableAddressSelected, so the result Intent here
                                // does not carry the "delivery_unavailable_address_selected" flag.
                                addressSelected(
                                    it,
                                    viewModel.addressSelectedServiceResult.value?.modality,
                                )
                            }
                        }
                    }
                }, 0)
                .build()
                .show(supportFragmentManager, "AlertDialogWithListener")
        }
    }
}
