/*
 * A bottom sheet of actions for the selected shopping list that shares the host activity's
 * ListLibraryViewModel with the rest of the list screens. Once the view exists it subscribes to
 * settingsData and then asks the view model to load the settings. Each emitted state sets the
 * loader, the active-list switch and which actions are enabled, and it binds the click listeners
 * again. Each action closes the sheet first and then hands the work to the view model. Any
 * dismissal, whether from a button, a swipe or back, reports dialogDismissed to the view model.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.fragment

import android.os.Bundle
import android.view.View
import android.content.DialogInterface
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.databinding.FragmentListSettingsBinding
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ListLibraryViewModel
import com.taltelin.mobile.ui.ViewBindingBottomSheetDialogFragment
import com.taltelin.mobile.ui.extensions.updateEnabledState
import javax.inject.Inject

class ListSettingsSheet : ViewBindingBottomSheetDialogFragment<FragmentListSettingsBinding>(FragmentListSettingsBinding::inflate) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The view model is scoped to the activity, so this sheet and the activity share one instance;
     * viewModelFactory must be injected before the first access in onViewCreated, or the lateinit
     * read throws.
     */
    private val viewModel: ListLibraryViewModel by activityViewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
        viewModel.loadSettingViews()
    }

    private fun setObservers() {
        // Every emission binds all listeners again, so the print and remove-all handlers always
        // capture the shoppingList from the latest state.
        viewModel.settingsData.observe(viewLifecycleOwner) {
            binding.loader.visibility = if (it.isLoading) View.VISIBLE else View.GONE
            binding.btnCancel.setOnClickListener {
                dismissSheet()
            }
            // The listener is removed before the checked state is set from the model, so that
            // syncing the switch does not call setSelectedListAsActive; it is attached again right
            // after.
            binding.activeListToggle.setOnCheckedChangeListener(null)
            binding.activeListToggle.isChecked = it.isActiveList
            binding.activeListToggle.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setSelectedListAsActive(isChecked)
            }

            binding.activeListToggle.isEnabled = it.enableActiveListSwitch

            binding.tvDelete.updateEnabledState(it.enableDeleteButton)
            binding.tvShare.updateEnabledState(it.enableShareButton)
            binding.tvPrint.updateEnabledState(it.enablePrint)
            binding.tvRemoveAll.updateEnabledState(it.enableRemoveAll)

            binding.chevronMark.setOnClickListener { dismissSheet() }

            binding.tvDelete.setOnClickListener {
                dismissSheet()
                viewModel.showDeleteDialog()
            }

            binding.tvDuplicate.setOnClickListener {
                dismissSheet()
                viewModel.showDuplicateListDialog()
            }

            binding.tvRename.setOnClickListener {
                dismissSheet()
                viewModel.showRenameListDialog()
            }

            binding.tvShare.setOnClickListener {
                dismissSheet()
                viewModel.shareList()
            }

            // The lambda parameter is named _ so that it still means the emitted settings state,
            // not the clicked view.
            binding.tvPrint.setOnClickListener { _ ->
                dismissSheet()
                viewModel.printList(it.shoppingList)
            }

            binding.tvRemoveAll.setOnClickListener { _ ->
                dismissSheet()
                viewModel.showRemoveDialog(it.shoppingList)
            }
        }
    }

    private fun dismissSheet() {
        // dialog is null when no dialog is shown, and then nothing happens.
        dialog?.dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The view model is told before the fragment's own dismissal handling runs.
        viewModel.dialogDismissed()
        super.onDismiss(dialog)
    }

    companion object {
        const val TAG = "ListSettingsSheet"

        fun newInstance(): ListSettingsSheet {
            return ListSettingsSheet()
        }
    }
}
