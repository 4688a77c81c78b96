/*
 * Shows a bottom-sheet dialog that collects card details and hands the finished card to the
 * hosting activity. onCreateView reads a FisConfiguration from the arguments, builds the view
 * model, optionally secures the windows and picks the layout for the operation mode. onViewCreated
 * subscribes to the view model's card result and wires each field's focus validation,
 * accessibility label and keyboard action. addCard validates every field, marks a request as
 * running, shows the progress bar and asks the view model to add the card. The card emission then
 * hides the progress bar, notifies the activity if it implements FisListener, and dismisses the
 * sheet. viewModel is lateinit, so onCreateView must run before any other method that reads it,
 * onDismiss included.
 */
package com.alronex.fis.sdk.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.alronex.fis.sdk.R
import com.alronex.fis.sdk.model.FisCard
import com.alronex.fis.sdk.model.FisConfiguration
import com.alronex.fis.sdk.model.OperationMode
import com.alronex.fis.sdk.util.FisListener
import com.alronex.fis.sdk.viewModel.ModalBottomViewModel

/**
 * The fragment must be created with an arguments bundle holding a FisConfiguration under
 * KEY_CONFIG, because onCreateView reads it with a non-null assertion and throws otherwise.
 */
class ModalBottomSheet : BottomSheetDialogFragment() {

    //Lateinit var since we need a reference to configuration to generate ViewModel
    private lateinit var viewModel: ModalBottomViewModel

    /**
     * The lazy delegate keeps its first result, null included, so the first read must come after
     * the view exists or the bar is never found again.
     */
    private val progressBar: ProgressBar? by lazy {
        view?.findViewById(R.id.progressBar)
    }

    /**
     * The same value is used to set and to clear the secure flag, so both calls act on exactly
     * this one flag.
     */
    private var securityFlag = WindowManager.LayoutParams.FLAG_SECURE

    private lateinit var ccTextWatcher: CreditCardNumberFormattingTextWatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The dialog style has to be set before the dialog is built, which is why it is done in
        // onCreate rather than in a later callback.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    /**
     * The lint warning is suppressed because the show listener is set straight on the dialog the
     * fragment owns.
     */
    @Suppress("CallingSetOnShowListenerDirectly")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //arguments will always be set by the time onCreateView is called
        val config = arguments?.getParcelable<FisConfiguration>(KEY_CONFIG)!!
        // Every later method reads the configuration through this view model, so it has to be
        // assigned before the view is inflated.
        viewModel = ModalBottomViewModel(config)

        // When screen caching is disabled, FLAG_SECURE is set on both the activity window and the
        // dialog window, because the dialog draws in a window of its own.
        if (!viewModel.config.isScreenCachingEnabled) {
            activity?.window?.setFlags(securityFlag, securityFlag)
            dialog?.window?.setFlags(securityFlag, securityFlag)
        }
        // Open the sheet fully expanded once it is shown
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as? BottomSheetDialog)
                ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            // If the dialog is not a BottomSheetDialog, or the Material sheet container is not
            // found, the sheet keeps its default state.
            bottomSheet?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
        }

        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(getLayoutResId(), container, false)
    }

    /**
     * The when is exhaustive over OperationMode, so adding a mode will not compile until a layout
     * is chosen for it here.
     */
    @LayoutRes
    private fun getLayoutResId(): Int = when (viewModel.config.operationMode) {
        OperationMode.CREDIT -> R.layout.payment_credit
        OperationMode.EBT -> R.layout.payment_ebt
        OperationMode.PIN -> R.layout.payment_pin_only
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is registered first, then each field is either wired or hidden. The hide
        // helpers also rewrite the focus order and the keyboard Done action.
        setupViewModel()
        setupCreditCardNumberField()
        if (viewModel.hasExpiryDate()) {
            setupMonthField()
            setupYearField()
        } else {
            hideExpirationFields()
        }

        if (viewModel.hasCvv()) {
            setupCVVField()
        } else {
            hideCVVField()
        }

        setupPinField()
        setupAddCard()
    }

    /**
     * Only calls super, so no field or listener is released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Only the activity flag is cleared, because the dialog window goes away with the dialog.
        if (!viewModel.config.isScreenCachingEnabled)
            activity?.window?.clearFlags(securityFlag)

        // This runs on every dismissal, including the one after a successful add, so the listener
        // gets onAddClicked before onDismiss.
        val listener = activity as? FisListener
        listener?.onDismiss()
    }

    private fun setupViewModel() {
        // Because the observer is bound to viewLifecycleOwner, it is removed when the view is
        // destroyed. Each emitted card ends the request.
        viewModel.card.observe(viewLifecycleOwner, { card ->
            cardRequestFinished(card)
        })
    }

    private fun setupCreditCardNumberField() {
        // Layouts without a card number field skip all of this, so ccTextWatcher stays unassigned
        // for them.
        if (!viewModel.hasCreditCardField())
            return

        val textInputLayout = view?.findViewById<TextInputLayout>(R.id.cc_number_layout)

        if (viewModel.config.showCardIcon) {
            textInputLayout?.startIconDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_generic_card, null)
        } else {
            textInputLayout?.startIconDrawable = null
        }

        // This is the only assignment of the lateinit watcher.
        ccTextWatcher = CreditCardNumberFormattingTextWatcher(viewModel.config, resources, textInputLayout)

        val ccNumberView = view?.findViewById<EditText>(R.id.po_cc_number)
        ccNumberView?.addTextChangedListener(ccTextWatcher)

        // The number is checked only when focus leaves the field, and it is read without
        // separators through getCreditCardText.
        ccNumberView?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val errorString = viewModel.checkCreditCardForError(getCreditCardText())
                updateCcNumberError(errorString)
            }
        }

        // The delegate sets the node text to a fixed spoken label, so screen readers announce that
        // label rather than the typed digits. The month, year, CVV and PIN fields do the same
        // below.
        ccNumberView?.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info?.text = getString(R.string.fis_tts_card_number)
            }
        }
    }

    private fun setupMonthField() {
        // If the fragment has no context, month setup stops here and no adapter or listener is
        // attached.
        val monthAdapter = context?.let {
            ArrayAdapter(
                it,
                R.layout.list_item,
                viewModel.months
            )
        } ?: return

        val monthSpinner = view?.findViewById<AutoCompleteTextView>(R.id.exp_mm)
        monthSpinner?.setAdapter(monthAdapter)

        monthSpinner?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // The month check is also given the year text, so its error is worked out with the
                // chosen year in view.
                val errorString = viewModel.checkExpMmForError(getMonthText(), getYearText())
                updateExpMmError(errorString)
            } else {
                // Gaining focus opens the list at once, so the user picks from the options instead
                // of typing.
                monthSpinner.showDropDown()
            }
        }

        monthSpinner?.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info?.text = getString(R.string.fis_tts_expiration_month)
            }
        }
    }

    private fun setupYearField() {
        // The year choices come from getYearOptions, and setup is skipped if no context is
        // available.
        val yearAdapter = context?.let {
            ArrayAdapter(
                it,
                R.layout.list_item,
                viewModel.getYearOptions()
            )
        } ?: return

        val yearSpinner = view?.findViewById<AutoCompleteTextView>(R.id.exp_yy)
        yearSpinner?.setAdapter(yearAdapter)

        yearSpinner?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val errorString = viewModel.checkExpYyForError(getYearText())
                updateExpYyError(errorString)
            } else {
                yearSpinner.showDropDown()
            }
        }

        yearSpinner?.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info?.text = getString(R.string.fis_tts_expiration_year)
            }
        }
    }

    private fun setupCVVField() {
        val cvvField = view?.findViewById<EditText>(R.id.po_cvv)

        cvvField?.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                val errorString = viewModel.checkCVVForError(getCVVText())
                updateCvvError(errorString)
            }
        }

        // The listener returns addCard's result. True consumes the keyboard action, while false
        // lets the default handling go on.
        cvvField?.setOnEditorActionListener { view, actionId, keyEvent ->
            return@setOnEditorActionListener addCard()
        }

        cvvField?.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info?.text = getString(R.string.fis_tts_cvv)
            }
        }
    }

    private fun setupPinField() {
        val pinField = view?.findViewById<EditText>(R.id.po_pin)

        pinField?.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                val errorString = viewModel.checkPinForError(getPinText())
                updatePinError(errorString)
            }
        }

        // Any editor action on the PIN field submits, just as it does on the CVV field.
        pinField?.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener addCard()
        }

        pinField?.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info?.text = getString(R.string.fis_tts_pin)
            }
        }
    }

    private fun setupAddCard() {
        val addCardButton = view?.findViewById<View>(R.id.add_card_button)

        addCardButton?.setOnClickListener {
            addCard()
        }

    }

    private fun validateFields(): Boolean {
        // All five checks run even for fields the layout hides or lacks, so the view model's
        // checks must accept those cases.
        val ccNumError = viewModel.checkCreditCardForError(getCreditCardText())
        val cvvError = viewModel.checkCVVForError(getCVVText())
        val expMmError = viewModel.checkExpMmForError(getMonthText(), getYearText())
        val expYyError = viewModel.checkExpYyForError(getYearText())
        val pinError = viewModel.checkPinForError(getPinText())

        // The form counts as valid only when the five results join to an empty string, so each
        // check must return an empty string for a valid field.
        val allFieldsValid = (ccNumError + expMmError + expYyError + cvvError + pinError).isEmpty()

        // Every error is updated after all checks have run, so all of them show at once instead of
        // stopping at the first.
        updateCcNumberError(ccNumError)
        updateCvvError(cvvError)
        updateExpMmError(expMmError)
        updateExpYyError(expYyError)
        updatePinError(pinError)

        return allFieldsValid
    }

    private fun addCard(): Boolean {
        //Check if fields valid and no request in process
        if (validateFields() && !viewModel.requestSemaphore) {
            //Add card - Showing progress bar is our responsibility
            viewModel.requestSemaphore = true
            setProgressBarVisible(true)
            viewModel.onAddCardClicked(
                getCreditCardText(), getMonthText(), getYearText(), getCVVText(), getPinText()
            )

            return true
        }

        // Focus goes back to the card number field both when validation fails and when a request
        // is already running.
        view?.findViewById<EditText>(R.id.po_cc_number)?.requestFocus()
        return false
    }

    /**
     * Each getter returns null when the view or the field is missing from the current layout.
     */
    private fun getMonthText() = view?.findViewById<EditText>(R.id.exp_mm)?.text?.toString()

    private fun getYearText() = view?.findViewById<EditText>(R.id.exp_yy)?.text?.toString()

    private fun getPinText() = view?.findViewById<EditText>(R.id.po_pin)?.text?.toString()

    /**
     * The configured separator text is removed, so if its description is a space, "4111 1111"
     * becomes "41111111".
     */
    private fun getCreditCardText(): String? =
        view?.findViewById<EditText>(R.id.po_cc_number)?.text?.toString()
            ?.replace(viewModel.config.creditCardSeparator.description, "")

    private fun getCVVText() = view?.findViewById<EditText>(R.id.po_cvv)?.text?.toString()

    private fun updateCcNumberError(errorString: String?) {
        // These updaters do nothing unless inline validation is enabled, and each writes only when
        // its field exists in the layout.
        if (!viewModel.config.showValidationInline)
            return

        if (viewModel.hasCreditCardField())
            view?.findViewById<TextInputLayout>(R.id.cc_number_layout)?.error = errorString
    }

    private fun updateExpMmError(errorString: String?) {
        if (!viewModel.config.showValidationInline)
            return

        if (viewModel.hasExpiryDate())
            view?.findViewById<TextInputLayout>(R.id.exp_mm_layout)?.error = errorString
    }

    private fun updateExpYyError(errorString: String?) {
        if (!viewModel.config.showValidationInline)
            return

        if (viewModel.hasExpiryDate())
            view?.findViewById<TextInputLayout>(R.id.exp_yy_layout)?.error = errorString
    }

    private fun updateCvvError(errorString: String?) {
        if (!viewModel.config.showValidationInline)
            return

        if (viewModel.hasCvv())
            view?.findViewById<TextInputLayout>(R.id.cvv_layout)?.error = errorString
    }

    private fun updatePinError(errorString: String?) {
        if (!viewModel.config.showValidationInline)
            return

        if (viewModel.hasPin())
            view?.findViewById<TextInputLayout>(R.id.pin_layout)?.error = errorString
    }

    private fun cardRequestFinished(fisCard: FisCard) {
        // The progress bar is hidden before dismissing. dismiss() then leads to onDismiss, which
        // clears the secure flag and calls the listener's onDismiss.
        setProgressBarVisible(false)

        val listener = activity as? FisListener
        listener?.onAddClicked(fisCard)

        dismiss()
    }

    private fun setProgressBarVisible(visible: Boolean) {
        progressBar?.isVisible = visible
    }

    /**
     * Hiding the expiry fields also links focus straight from the card number to the CVV field,
     * skipping the hidden views.
     */
    private fun hideExpirationFields() {
        view?.findViewById<TextInputLayout>(R.id.exp_mm_layout)?.visibility = View.GONE
        view?.findViewById<TextInputLayout>(R.id.exp_yy_layout)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.exp_date_divider)?.visibility = View.GONE
        view?.findViewById<EditText>(R.id.po_cc_number)?.nextFocusDownId = R.id.po_cvv
        view?.findViewById<EditText>(R.id.po_cvv)?.nextFocusUpId = R.id.po_cc_number
    }

    private fun hideCVVField() {
        view?.findViewById<TextInputLayout>(R.id.cvv_layout)?.visibility = View.GONE
        // With CVV gone, moving up from the year field goes back to the card number.
        view?.findViewById<EditText>(R.id.exp_yy)?.nextFocusUpId = R.id.po_cc_number

        // The last visible field gets the Done action and submits the form. That is the year field
        // when an expiry date exists; otherwise it is the card number, but only in CREDIT mode.
        if (viewModel.hasExpiryDate()) {
            view?.findViewById<EditText>(R.id.exp_yy)?.apply {
                imeOptions = EditorInfo.IME_ACTION_DONE
                setOnEditorActionListener { _, actionId, _ -> addCard()}
            }
        } else {
            view?.findViewById<EditText>(R.id.po_cc_number)?.apply {
                if (viewModel.config.operationMode == OperationMode.CREDIT) {
                    imeOptions = EditorInfo.IME_ACTION_DONE
                    setOnEditorActionListener { _, actionId, _ -> addCard() }
                }
            }
        }
    }

    companion object {
        const val TAG = "BOTTOM_SHEET_MODAL"
        /**
         * The argument key under which callers must store the FisConfiguration that onCreateView
         * reads.
         */
        const val KEY_CONFIG = "FIS_CONFIGURATION"
    }
}
