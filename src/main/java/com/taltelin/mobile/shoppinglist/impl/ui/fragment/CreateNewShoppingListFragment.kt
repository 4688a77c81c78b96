/*
 * Shows a dialog where the user names and creates a new shopping list. As the user types, whether
 * the trimmed name is non-empty is passed to the activity-scoped view model, and its button state
 * sets the okay button's colour and enabled flag. Tapping okay asks the view model to create the
 * list. The view model's loading status then shows a spinner or, once the list is created, fires
 * the listener. showDialog builds the dialog and installs a listener that forwards an optional
 * item to handleAction before closing.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.ItemActionData
import com.taltelin.mobile.shoppinglist.impl.databinding.FragmentCreateShoppinglistBinding
import com.taltelin.mobile.shoppinglist.impl.viewmodel.CreateNewShoppingListViewModel
import com.taltelin.mobile.ui.ViewBindingDialogFragment
import com.taltelin.mobile.ui.util.GUIUtil
import javax.inject.Inject

/**
 * This {@link DialogFragment} class allows a user to create a new shopping List
 */
public class CreateNewShoppingListFragment : ViewBindingDialogFragment<FragmentCreateShoppinglistBinding>(
    FragmentCreateShoppinglistBinding::inflate
) {
    /**
     * Scoped to the activity, so its LiveData outlives this dialog. viewModelFactory must be
     * injected before the first access in onViewCreated.
     */
    private val createDialogViewModel by activityViewModels<CreateNewShoppingListViewModel> { viewModelFactory }

    /**
     * This is the listener interface that provides callbacks for the user confirming or cancelling the dialog.
     */
    public interface CreateDialogListener {
        fun onOkayClick()
        fun onCancelClick()
    }

    /**
     * Set through updateListener; showDialog sets it before show. It is not set again when the
     * dialog is recreated, so each use checks that it is initialized.
     */
    private lateinit var createDialogListener: CreateDialogListener

    @Inject
    public lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Touches outside the dialog do not cancel it (see onViewCreated), so this runs on back press
     * or an explicit cancel.
     */
    public override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (::createDialogListener.isInitialized) {
            createDialogListener.onCancelClick()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val alert = dialog
        if (alert != null) {
            // Asks for the keyboard to be visible when the dialog window gets focus.
            alert.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
            )
            alert.setCanceledOnTouchOutside(false)
        }

        val watcher: TextWatcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field, not s, and trims it, so a name of "  " becomes empty and
                // reports false.
                createDialogViewModel.setNameValidity(binding.etDefaultListName.text.trim().toString().isNotEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun afterTextChanged(s: Editable?) {
                // no-op
            }
        }

        binding.etDefaultListName.addTextChangedListener(watcher)
        GUIUtil.showSoftKeyboard(binding.etDefaultListName)

        // Runs each time the view model posts a state, which keeps colour and enabled flag in step
        // with the last validity report.
        createDialogViewModel.buttonState.observe(viewLifecycleOwner) { buttonState ->
            binding.btnOkay.run {
                setTextColor(requireContext().resolveColorAttribute(buttonState.buttonTextColor))
                isEnabled = buttonState.isEnabled
            }
        }

        binding.btnOkay.setOnClickListener {
            // A blank name is ignored here even if the button is enabled.
            if (!binding.etDefaultListName.text.isBlank()) {
                createDialogViewModel.createDefaultListCall(binding.etDefaultListName.text)
            }
        }

        // Bound to the view lifecycle, so no updates arrive after the view is destroyed.
        createDialogViewModel.liveDataLoadingStatus.observe(viewLifecycleOwner, this::handleLoadingStatus)
    }

    // 0: request in progress, 1: list created
    private fun handleLoadingStatus(loadingStatus: Int) {
        // Any value other than 0 or 1 is ignored, leaving the spinner as it is.
        when (loadingStatus) {
            0 -> binding.createDefaultListLoadingSpinner.visibility = View.VISIBLE
            1 -> {
                // Without a listener, as after recreation, the dialog only closes itself.
                if (::createDialogListener.isInitialized) {
                    createDialogListener.onOkayClick()
                } else {
                    onDismissDialog()
                }
                binding.createDefaultListLoadingSpinner.visibility = View.GONE
            }
        }
    }

    public fun onDismissDialog() {
        dialog?.dismiss()
    }

    public fun updateListener(listener: CreateDialogListener) {
        createDialogListener = listener
    }

    public companion object {
        private fun getAddListInstance() = CreateNewShoppingListFragment()

        public fun showDialog(
            fragmentManager: FragmentManager,
            itemToBeAdded: ItemActionData? = null,
            onDataSetChange: () -> Unit,
            handleAction: (Int, Int, ItemAction, ModalityType) -> Unit = { _, _, _, _ -> },
            onComplete: () -> Unit = {}
        ) {
            // A new instance is made on every call.
            val instance = getAddListInstance()
            if (!instance.isAdded) {
                instance.updateListener(
                    object : CreateDialogListener {
                        override fun onOkayClick() {
                            // Only when an item was passed: its quantity, position and action go
                            // out with the default modality.
                            itemToBeAdded?.let {
                                handleAction(
                                    it.quantity,
                                    it.position,
                                    it.itemAction,
                                    ModalityType.getDefaultModalityType()
                                )
                            }

                            // onComplete runs after handleAction and before the dialog is
                            // dismissed.
                            onComplete.invoke()
                            instance.onDismissDialog()
                        }

                        override fun onCancelClick() {
                            // Cancelling only triggers onDataSetChange; handleAction and
                            // onComplete are not called.
                            onDataSetChange()
                        }
                    }
                )
                // Shown under this tag in the given fragment manager.
                instance.show(fragmentManager, "ShoppingListFragment")
            }
        }
    }
}
