/*
 * Shows a full-height bottom sheet where the user picks a store modality and, for shipping or
 * delivery, an address. The Compose UI switches between the modality screen and the address book
 * screens using two view models scoped to the host activity, and calls back into this fragment on
 * back press, on dismiss and on a modality choice. Choosing in-store or pickup opens a selector
 * activity, and its result closes the sheet. A confirmed address becomes the host activity's
 * result and also closes the sheet. Every dismissal sets the modality header back to enabled.
 */
package com.taltelin.mobile.modality.impl

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.content.DialogInterface
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.addressbook.AddressBookBottomSheetState
import com.taltelin.mobile.addressbook.AddressBookDialogView
import com.taltelin.mobile.addressbook.AddressBookEntryPoint
import com.taltelin.mobile.addressbook.AddressBookViewModel
import com.taltelin.mobile.bootstrap.BootstrapNotifier
import com.taltelin.mobile.compose.createComposeView
import com.taltelin.mobile.home.modality.selector.ModalityOptionsSelectorActivity
import com.taltelin.mobile.home.modality.selector.model.ModalityOption
import com.taltelin.mobile.home.modality.selector.viewmodels.BottomModalityViewModel
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.ui.dialog.BaseBottomSheetDialogFragment
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Modality bottom sheet.
 *
 *
 * It contains store modality selection and account address list.
 */
class ModalitySheetFragment : BaseBottomSheetDialogFragment() {
    /**
     * Supplies both activity-scoped view models, so it must be injected before either of them is
     * first read.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var bootstrapNotifier: BootstrapNotifier

    @Inject
    internal lateinit var addressBookEntryPoint: AddressBookEntryPoint

    /**
     * Scoped to the host activity, so this state outlives the sheet and is shared with anything
     * else in that activity that asks for the same class.
     */
    private val addressBookViewModel: AddressBookViewModel by activityViewModels {
        viewModelFactory
    }

    private val modalityViewModel: BottomModalityViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Registered as a field so it exists before the fragment reaches STARTED, which the Activity
     * Result API requires. Any result, including a cancel, closes the dialog.
     */
    private val activityResultContracts: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            dialog?.dismiss()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which reads the style when it builds the dialog.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogTheme)
    }

    private fun bootstrapRefreshed(): Job = modalityViewModel.start()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        // The bottom sheet container only exists once the dialog is shown, so its behavior is set
        // here. The cast assumes the base class creates a BottomSheetDialog.
        setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            bottomSheetDialog.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            )?.let { sheet: FrameLayout ->
                BottomSheetBehavior.from(sheet).apply {
                    this.isDraggable = false
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
        createComposeView {
            bindAddressBookViewModel()
            // The callbacks are, in order: back press, dismiss and selection. A selection with
            // isAnalyticsNeeded records the choice against the page name; otherwise it is routed
            // by modality type.
            ModalityNavigation(
                modalityViewModel,
                addressBookViewModel,
                addressBookEntryPoint,
                { this.handleAddressBookBackPress() },
                { this.dismissModality() },
                { modalityOption: ModalityOption, isAnalyticsNeeded: Boolean ->
                    if (isAnalyticsNeeded) {
                        updateSelection(modalityOption = modalityOption)
                    } else {
                        selectModalityPreference(option = modalityOption)
                    }
                }
            )
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Covers every way the dialog can close, including back press and tapping outside, not
        // only dismissModality.
        modalityViewModel.updateEnableModalityHeader(true)
    }

    private fun bindAddressBookViewModel() {
        lifecycleScope.launchWhenResumed {
            // Null values are ignored. Each intent is reset after it is handled so that a later
            // collection does not apply it a second time.
            addressBookViewModel.finishAddressSelectionIntent.collect { intent ->
                intent?.let {
                    // The result is set on the host activity, not on this fragment.
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                    addressBookViewModel.resetFinishAddressSelectionIntent()
                    modalityViewModel.start()
                    dismissModality()
                }
            }
        }
    }

    /**
     * The address list goes back to the modality screen, and add or edit go back to the list;
     * other states do nothing. The cast throws if the state holds another type.
     */
    private fun handleAddressBookBackPress() {
        lifecycleScope.launch {
            when (
                (addressBookViewModel.bottomSheetNavigationState.value as AddressBookBottomSheetState)
                    .bottomSheet
            ) {
                AddressBookDialogView.AddressListDialogView -> modalityViewModel.navigateToModality()
                AddressBookDialogView.AddAddressDialogView -> addressBookViewModel.navigateToAddressListDialog()
                is AddressBookDialogView.EditAddressDialogView -> addressBookViewModel.navigateToAddressListDialog()
                else -> {
                }
            }
        }
    }

    /**
     * Both navigation states are reset before closing because the view models outlive the sheet,
     * so the next showing starts on the modality screen.
     */
    private fun dismissModality() {
        modalityViewModel.navigateToModality()
        addressBookViewModel.navigateToAddressListDialog()
        dismiss()
        modalityViewModel.updateEnableModalityHeader(true)
    }

    private fun updateSelection(modalityOption: ModalityOption) {
        // Falls back to Home when there are no arguments or the value is not an AppPageName, for
        // example when the fragment was not created through build().
        val pageName = arguments?.getSerializable(EXTRA_ANALYTICS_PAGE_NAME) as? AppPageName ?: AppPageName.Home
        modalityViewModel.updateModality(pageName, modalityOption)
    }

    private fun selectModalityPreference(option: ModalityOption) {
        when (option.modalityType) {
            // Shipping and delivery need an address, so they stay in the sheet and move to the
            // address book; in-store and pickup open the selector activity.
            ModalityType.SHIP, ModalityType.DELIVERY -> modalityViewModel.navigateToAddressBook(modalityType = option.modalityType)

            ModalityType.IN_STORE, ModalityType.PICKUP -> navigateToModalityPicker(option.modalityType, true)
            else -> {
                // Do nothing.
            }
        }
    }

    private fun navigateToModalityPicker(modalityType: ModalityType, hideAll: Boolean = false) {
        // The label is lowercased using the device's default locale.
        modalityViewModel.sendStartNavigateEvent(getString(R.string.change_store).lowercase(Locale.getDefault()))
        activityResultContracts.launch(
            ModalityOptionsSelectorActivity.buildIntent(
                requireContext(),
                modalityType,
                false,
                hideAll,
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including after returning from the selector activity. The Job it
        // returns is not kept.
        modalityViewModel.start()
    }

    companion object {
        const val FRAGMENT_TAG = "MODALITY_BOTTOM_SHEET_FRAGMENT_TAG"
        const val EXTRA_ANALYTICS_PAGE_NAME = "EXTRA_ANALYTICS_PAGE_NAME"
        const val MODALITY_UI_STATE = "UI_STATE"

        /**
         * Keeping the page name in the arguments lets it survive fragment recreation;
         * updateSelection reads it back.
         */
        @JvmStatic
        fun build(pageName: AppPageName): ModalitySheetFragment = ModalitySheetFragment().apply {
            this.arguments = Bundle().apply {
                putSerializable(EXTRA_ANALYTICS_PAGE_NAME, pageName)
            }
        }
    }
}
