/*
 * On view creation it passes the action from its arguments to the activity-scoped view model. From
 * then on, actionText fills the title, the button and the name field, and buttonState enables
 * Done. Each keystroke reports the field's isValid to the view model; Done sends the trimmed name
 * and closes the dialog.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.mobile.shoppinglist.impl.databinding.FragmentAddShoppingListBinding
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ShoppingListViewModel
import com.taltelin.mobile.ui.ViewBindingDialogFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject

/**
 * Dialog that names a new shopping list or renames the active one, through the host's
 * ShoppingListViewModel: its action (101 creates, anything else renames) sets the title, the button
 * and the name shown, and Done hands the name to doneClick.
 */
class AddShoppingListDialogFragment : ViewBindingDialogFragment<FragmentAddShoppingListBinding>(
    FragmentAddShoppingListBinding::inflate
) {

    /**
     * Must be injected before onViewCreated first reads viewModel, because the activityViewModels
     * delegate uses it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so this dialog shares the instance with its host, and the state set
     * here outlives the dialog.
     */
    private val viewModel: ShoppingListViewModel by activityViewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when the dialog was built without the arguments that the
        // companion factories set.
        viewModel.setAction(requireArguments().getInt(ARG_ACTION))
        viewModel.actionText.observe(viewLifecycleOwner) {
            binding.tvTitle.setText(it.dialogTitle)
            binding.btnDone.setText(it.actionButtonText)
            // Each actionText emission rewrites the name field, replacing whatever the user had
            // typed.
            binding.etListName.setText(it.currentShoppingListName)
        }
        viewModel.buttonState.observe(viewLifecycleOwner) { binding.btnDone.setEnabledState(it.isEnabled) }
        binding.etListName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setNameValidity(binding.etListName.isValid)
            }
        })
        binding.btnCancel.setSafeOnClickListener { dismiss() }
        binding.btnDone.setSafeOnClickListener {
            // trim turns "  Milk " into "Milk".
            viewModel.doneClick(binding.etListName.text.toString().trim())
            dismiss()
        }
    }

    companion object {
        private const val ARG_ACTION = "action"
        private const val ADD_LIST = 101
        private const val RENAME_LIST = 102

        fun getAddListInstance() = AddShoppingListDialogFragment().apply { arguments = bundleOf(ARG_ACTION to ADD_LIST) }

        /**
         * A getter, so each read builds a new dialog.
         */
        val renameListInstance: AddShoppingListDialogFragment
            get() = AddShoppingListDialogFragment().apply { arguments = bundleOf(ARG_ACTION to RENAME_LIST) }
    }
}
