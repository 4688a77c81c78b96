/*
 * Shows the customer's saved addresses in a list and passes user actions to a view model shared
 * with the host activity. The adapter is built in onCreate and calls back through the AdapterHost
 * methods for row taps and overflow menus. onViewCreated wires the recycler and observes three
 * LiveData streams: progress text shows or hides a blocking progress dialog, save failures raise
 * an error toast, and address state switches between list and empty view while feeding the
 * adapter. Both add buttons lead to the same view model call.
 */
package com.taltelin.mobile.addressbook.impl.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.ToastState
import com.taltelin.mobile.addressbook.AddressBookSaveResult
import com.taltelin.mobile.addressbook.AddressEntryAction
import com.taltelin.mobile.addressbook.AddressListState
import com.taltelin.mobile.addressbook.impl.R
import com.taltelin.mobile.addressbook.impl.databinding.FragmentAddressListBinding
import com.taltelin.mobile.addressbook.impl.util.AddressBookAdapter
import com.taltelin.mobile.customer.profile.model.AddressEntity
import com.taltelin.mobile.customer.profile.model.toLegacyAddress
import com.taltelin.mobile.productcatalog.productdetails.ui.ItemOffsetDecoration
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment
import com.taltelin.mobile.ui.extensions.resourceIdFromAttribute
import javax.inject.Inject

class AddressBookListFragment : ViewBindingFragment<FragmentAddressListBinding>(
    bindingInflater = FragmentAddressListBinding::inflate,
), AddressBookAdapter.AdapterHost {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance; the
     * lazy delegate reads viewModelFactory on first access, which happens in onCreate, so
     * injection must be done before that point.
     */
    private val viewModel by activityViewModels<LegacyAddressBookViewModel> { viewModelFactory }

    private lateinit var addressBookAdapter: AddressBookAdapter

    /**
     * The most recently shown progress dialog; it stays null until the first show.
     */
    private var progressDialog: ProgressDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rows are selectable only when the view model's action type is SELECT or ADD, and false
        // for any other action type.
        addressBookAdapter = AddressBookAdapter(
            this,
            selectable = viewModel.actionType == AddressEntryAction.SELECT ||
                viewModel.actionType == AddressEntryAction.ADD,
        )
    }

    override fun onAddressSelected(address: AddressEntity, position: Int) {
        // The progress dialog appears at once, before the view model reacts; the same text is also
        // handed to the view model.
        showProgressDialogFragment(getString(R.string.address_book_please_wait_progress))
        viewModel.addressSelected(
            address.toLegacyAddress(),
            getString(R.string.address_book_please_wait_progress),
        )
    }

    override fun onMenuOptionSelected(
        view: View,
        address: AddressEntity,
        selectable: Boolean,
    ) {
        PopupMenu(
            requireActivity(),
            view,
        ).apply {
            inflate(R.menu.menu_address_options)
            // Delete is hidden whenever rows are selectable, so addresses can only be deleted when
            // the list is not in a selecting mode.
            menu.findItem(R.id.menu_delete_address).isVisible = !selectable
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.menu_edit_address -> {
                        viewModel.editAddress(address.toLegacyAddress())
                    }
                    R.id.menu_delete_address -> {
                        AlertDialogFragment
                            .alertDialogFragment(
                                getString(R.string.common_delete),
                                getString(R.string.address_book_delete_dialog_message),
                            )
                            .withCancelButton(getString(R.string.common_cancel))
                            .withCancelable(true)
                            .withTitle(getString(R.string.address_entry_delete))
                            .withClickListener(
                                { _, which ->
                                    when (which) {
                                        // Only the positive button deletes; cancelling or
                                        // dismissing the dialog leaves the address as it is. The
                                        // progress and error texts are resolved here and passed to
                                        // the view model.
                                        DialogInterface.BUTTON_POSITIVE -> {
                                            viewModel.deleteExistingAddress(
                                                address.toLegacyAddress(),
                                                getString(R.string.address_book_deleting_progress),
                                                getString(R.string.error_updating_personal_info),
                                            )
                                        }
                                    }
                                },
                                0,
                            ).build()
                            .showIn(
                                requireActivity(),
                            )
                    }
                }
                // Returning true marks every menu click as handled, including item ids not matched
                // above.
                true
            }
        }.show()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // If the fragment is not attached to an activity, the title is simply not set.
        activity?.setTitle(R.string.address_book_title)

        binding.recycler
            .apply {
                adapter = addressBookAdapter
                // The spacing between rows comes from the theme's space_8 attribute, resolved
                // against the current context.
                addItemDecoration(
                    ItemOffsetDecoration(
                        requireContext(),
                        requireContext().resourceIdFromAttribute(R.attr.space_8),
                    ),
                )
            }

        // Null text hides the dialog; any non-null text builds and shows a new dialog with that
        // text.
        viewModel.progressDialogLiveData.observe(
            viewLifecycleOwner,
        ) { progressText ->
            if (progressText == null) {
                hideProgressDialogFragment()
            } else {
                showProgressDialogFragment(progressText)
            }
        }

        viewModel.saveResultEvents.observe(
            viewLifecycleOwner,
        ) { result ->
            when (result) {
                is AddressBookSaveResult.Failure -> {
                    // Only a Failure result gives feedback, as a generic error toast; every other
                    // result is ignored.
                    KdsToast(this, view, 0).show(
                        "",
                        getString(R.string.error_updating_personal_info),
                        ToastState.ERROR,
                    )
                }
                else -> { /* do nothing */ }
            }
        }
        // With an empty list the recycler and the add button are hidden and the empty view is
        // shown, and a non-empty list gives the reverse; the empty view carries its own add
        // button, wired below.
        viewModel.addressState.observe(viewLifecycleOwner) { state: AddressListState ->
            binding.recycler.isVisible = state.addresses.isNotEmpty()
            binding.addNewAddressButton.isVisible = state.addresses.isNotEmpty()
            binding.emptyView.isVisible = state.addresses.isEmpty()

            // Each state emission replaces the adapter's whole address list.
            addressBookAdapter.addresses = state.addresses
        }

        binding.addNewAddressButton.setOnClickListener { viewModel.addAddress() }
        binding.addNewAddressButtonEmptyView.setOnClickListener { viewModel.addAddress() }
    }

    /**
     * Each call builds a fresh dialog and shows it in the activity's fragment manager under the
     * fixed "ProgressDialog" tag, overwriting the stored reference.
     */
    private fun showProgressDialogFragment(message: String) {
        progressDialog = ProgressDialogFragment.buildProgressDialogFragment(message, false)
        progressDialog?.show(
            requireActivity().supportFragmentManager,
            "ProgressDialog",
        )
    }

    private fun hideProgressDialogFragment() {
        progressDialog?.dialog?.isShowing
        // Goes through the underlying dialog, so nothing happens if no dialog has been shown yet
        // or it has no dialog.
        progressDialog?.dialog?.dismiss()
    }

    companion object {
        const val TAG = "AddressBookListFragment"

        /**
         * Builder method for the address manager list fragment
         */
        fun build() = AddressBookListFragment()
    }
}
