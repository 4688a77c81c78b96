/*
 * Shows a dialog where the user types a shopping list name, in create, rename or duplicate mode
 * chosen by the companion factories through the fragment arguments. initDialog passes those
 * arguments to CreateListDialogViewModel. Its dialogMode LiveData then sets the title, button text
 * and prefilled name, and its textValidation LiveData enables or disables Done. Each keystroke
 * goes to handleOnTextChanged, and Done hands the field's text to performDoneClick before the
 * dialog dismisses itself. Observers are registered before initDialog runs.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.mobile.shoppinglist.impl.databinding.DialogCreateListBinding
import com.taltelin.mobile.shoppinglist.impl.ui.model.DialogMode
import com.taltelin.mobile.shoppinglist.impl.viewmodel.CreateListDialogViewModel
import com.taltelin.mobile.ui.ViewBindingDialogFragment
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject

/**
 * Dialog for creating, renaming or duplicating a shopping list
 */
class CreateListDialog : ViewBindingDialogFragment<DialogCreateListBinding>(
    DialogCreateListBinding::inflate
) {

    @Inject
    internal lateinit var viewModelProvider: ViewModelProvider.Factory

    /**
     * Created lazily with the injected factory, so viewModelProvider must be injected before
     * anything first reads viewModel.
     */
    private val viewModel by viewModels<CreateListDialogViewModel> { viewModelProvider }

    /**
     * Shows the keyboard, sets up the inputs and observers, then configures the dialog from its arguments.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GUIUtil.showSoftKeyboard(binding.etListName)
        setActionable()
        startObservers()

        initDialog()
    }

    /**
     * Set up the actionables for the dialog: text watcher and buttons w/ their click listeners.
     */
    private fun setActionable() {
        binding.etListName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.handleOnTextChanged(s.toString())
            }
        })
        binding.btnCancel.setSafeOnClickListener {
            safelyDismiss()
        }
        binding.btnDone.setSafeOnClickListener {
            // The current text is read at click time, and the dialog closes right after the call
            // whatever the view model does with it.
            viewModel.performDoneClick(binding.etListName.text)
            safelyDismiss()
        }

        // Done starts disabled and is enabled only when textValidation emits true.
        binding.btnDone.setEnabledState(false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // The dialog fills the screen width and wraps its content height; dialog is null when
            // the fragment is not shown as a dialog, so this step is skipped then.
            it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Tapping outside does not close the dialog, so a half-typed name is not lost by
            // accident.
            it.setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Starts the dialog observables.
     */
    private fun startObservers() {
        with(viewModel) {
            dialogMode.observe(viewLifecycleOwner) { updateDialog(it) }
            textValidation.observe(viewLifecycleOwner) { binding.btnDone.setEnabledState(it) }
        }
    }

    /**
     * Updates the dialog's texts.
     */
    private fun updateDialog(mode: DialogMode) {
        binding.btnDone.setText(mode.positiveButtonText)
        binding.etListName.setText(mode.listNameDisplay ?: "")
        binding.etListName.requestFocus()
        // Puts the cursor after the prefilled name, e.g. index 9 for "Groceries", or 0 when the
        // name is null.
        binding.etListName.setSelection((mode.listNameDisplay ?: "").length)
        binding.tvTitle.text = getString(mode.dialogTitle)
    }

    /**
     * Takes the data from the Arguments and configures the dialog with it.
     */
    private fun initDialog() {
        // A dialog created without arguments has no mode to show, so it dismisses itself instead.
        arguments?.let {
            // getInt returns 0 when the key is absent, which matches none of CREATE, RENAME or
            // DUPLICATE.
            val dialogMode = it.getInt(EXTRA_DIALOG_MODE)
            val listName = it.getString(EXTRA_LIST_NAME).orEmpty()
            val fromCart = it.getBoolean(EXTRA_FROM_CART, false)
            viewModel.setDialogMode(dialogMode, listName, fromCart)
        }?: safelyDismiss()
    }

    companion object {
        const val TAG = "CreateListDialog"
        private const val EXTRA_DIALOG_MODE = "dialogMode"
        private const val EXTRA_LIST_NAME = "listName"
        private const val EXTRA_FROM_CART = "fromCart"

        const val CREATE = 1
        const val RENAME = 2
        const val DUPLICATE = 3

        /**
         * Private, so the three named factories are the only way to build an instance. Mode, name
         * and cart flag travel in the arguments bundle, which the framework restores when the
         * fragment is recreated.
         */
        private operator fun invoke(
            state: Int,
            listName: String = "",
            isFromCart: Boolean = false
        ) = CreateListDialog().also {
            Bundle().apply {
                putInt(EXTRA_DIALOG_MODE, state)
                putString(EXTRA_LIST_NAME, listName)
                putBoolean(EXTRA_FROM_CART, isFromCart)
            }.let(it::setArguments)
        }

        /**
         * Instantiate a dialog for creating a new list
         */
        fun newListMode(isFromCart: Boolean = false) = invoke(CREATE, isFromCart = isFromCart)

        /**
         * Instantiate dialog to rename list
         */
        fun renameListMode(listName: String) = invoke(RENAME, listName = listName)

        /**
         * Instantiate dialog to duplicate list
         */
        fun duplicateListMode(listName: String) = invoke(DUPLICATE, listName = listName)
    }
}
