/*
 * Keeps a single money input formatted as a US currency amount while the user types, and reports
 * the amount when the done button is tapped. Each edit goes through afterTextChanged, which reads
 * all the digits as cents, writes the formatted text back and uses shouldProcess to ignore the
 * change it caused itself. The done handler parses the text the same way, compares it with
 * maxAmount and either shows errorText or passes the amount to the DoneButtonInterface listener.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.tipping

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.databinding.MoneyEntryViewBinding
import com.taltelin.mobile.ui.util.GUIUtil
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

/**
 * Money entry view displays a single line edit (label and input) , a label & a done button
 * Will format the edit text automatically wherein a maximum numeric value can be set to display an error too
 */
class MoneyEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), TextWatcher {

    /**
     * Inflated with attachToParent true, so the layout's views are children of this FrameLayout.
     */
    private val binding = MoneyEntryViewBinding.inflate(LayoutInflater.from(context), this, true)!!

    private var doneButtonInterface: DoneButtonInterface? = null

    /**
     * Stays false until init finishes and during afterTextChanged's own setText, so those text
     * changes are not formatted again.
     */
    private var shouldProcess: Boolean = false
    /**
     * Compared against amount times 100, so it is in cents. With no value set, the limit is zero.
     */
    private var maxAmount: Double? = null
    private var hasError: Boolean = false
    private var doneButtonText: CharSequence
        get() {
            return binding.moneyEntryDoneButton.text
        }
        set(value) {
            binding.moneyEntryDoneButton.text = value
        }
    var title: CharSequence?
        get() {
            return binding.moneyEntryTextInput.hint
        }
        set(value) {
            binding.moneyEntryTextInput.hint = value.toString()
        }
    var errorText: String? = null

    init {
        val attributesArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.MoneyEntryView, 0, 0
        )

        // Blank styled attributes leave the layout's own button text and hint in place.
        attributesArray.getString(R.styleable.MoneyEntryView_moneyEntryDoneButtonText)?.let {
            if (it.isNotBlank())
                doneButtonText = it
        }

        attributesArray.getString(R.styleable.MoneyEntryView_moneyEntryTitleText)?.let {
            if (it.isNotBlank())
                title = it
        }
        attributesArray.recycle()

        // The view is its own TextWatcher, so every edit reaches afterTextChanged.
        binding.moneyEntryEdittext.addTextChangedListener(this)
        binding.moneyEntryDoneButton.setOnClickListener {
            GUIUtil.hideSoftKeyboard(this)

            val text = binding.moneyEntryEdittext.text
            if (text != null) {
                // Symbols are stripped and the digits read as cents, e.g. "$12.34" becomes "1234",
                // which gives 12.34.
                val adjustedValue = parseCurrency(text.replace(Regex("[$,.]"), ""))
                // The error shows only for non-empty text over the limit, and the listener is
                // called exactly when it does not show.
                showError(adjustedValue.multiply(BigDecimal(100)) > (maxAmount?.let { BigDecimal(it) } ?: BigDecimal(0)) && text.isNotEmpty())
                if (!(adjustedValue.multiply(BigDecimal(100)) > (maxAmount?.let { BigDecimal(it) }
                        ?: BigDecimal(0)) && text.isNotEmpty())) {
                    doneButtonInterface?.onDoneClicked(adjustedValue)
                }
            }
        }

        shouldProcess = true
    }

    /**
     * Passes the new visibility on to the input, the edit text and the button.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        binding.moneyEntryTextInput.visibility = visibility
        binding.moneyEntryEdittext.visibility = visibility
        binding.moneyEntryDoneButton.visibility = visibility
    }

    fun setValue(amount: Double) {
        // The text is reformatted by afterTextChanged, e.g. 5.0 becomes "5.00", then "500" cents,
        // then "$5.00".
        binding.moneyEntryEdittext.setText(String.format("%.2f", amount))
    }

    fun showError(showMessage: Boolean = true) {
        binding.moneyEntryTextInput.isErrorEnabled = showMessage

        if (showMessage) {
            binding.moneyEntryTextInput.error = errorText
        } else {
            binding.moneyEntryTextInput.error = ""
        }
    }

    fun setMaxAmount(maxAmount: Double) {
        this.maxAmount = maxAmount
    }

    fun setDoneButtonListener(doneButtonInterface: DoneButtonInterface) {
        this.doneButtonInterface = doneButtonInterface
    }

    /**
     * Strips non-numeric characters from the provided @param strAmt, reads the digits as cents
     * and constructs a [BigDecimal] value
     */
    private fun parseCurrency(strAmt: String): BigDecimal {
        // Only digits and dots are kept, and empty input becomes zero.
        val currencyAmtString = strAmt.replace(Regex("[^\\d.]"), "").let {
            if (it.isEmpty()) "0.00" else it
        }

        // For example, "1234" becomes 1234.00 here and 12.34 after the division, which keeps scale
        // 2 and rounds down.
        val amount = BigDecimal(currencyAmtString).setScale(2, BigDecimal.ROUND_FLOOR)

        return amount.divide(BigDecimal(100), BigDecimal.ROUND_FLOOR)
    }

    override fun afterTextChanged(editable: Editable?) {
        showError(false)
        if (!shouldProcess) {
            return
        }

        showError(false)

        if (editable == null || editable.toString().isEmpty()) {
            return
        }

        // Turned off before setText, because setText calls back into this method.
        shouldProcess = false

        val stringEntered = editable.toString().replace(Regex("[$,.]"), "")
        val formattedAmount = parseCurrency(stringEntered)

        // An amount of zero clears the field instead of showing "$0.00".
        if (formattedAmount > BigDecimal(0)) {
            val localeDependentCurrencyAmount = NumberFormat.getCurrencyInstance(Locale.US).format(formattedAmount)

            hasError = formattedAmount.multiply(BigDecimal(100)) > (maxAmount?.let { BigDecimal(it) } ?: BigDecimal(0))

            binding.moneyEntryEdittext.setText(localeDependentCurrencyAmount)

            // Moves the cursor to the end, so that new digits are added after the formatted
            // amount.
            binding.moneyEntryEdittext.setSelection(localeDependentCurrencyAmount.length)
        } else {
            binding.moneyEntryEdittext.setText("")
        }

        shouldProcess = true
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    interface DoneButtonInterface {
        fun onDoneClicked(amount: BigDecimal)
    }
}
