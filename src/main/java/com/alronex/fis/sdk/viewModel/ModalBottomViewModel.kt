/*
 * Backs a card and PIN entry form whose rules all come from one FisConfiguration. The check
 * methods turn each field's raw text into an error message, where an empty string means the field
 * passes. onAddCardClicked requests card and PIN tokens and publishes the result through the card
 * LiveData. The has* methods decide from operationMode which fields apply, and the expiry and CVV
 * checks consult them. A failed request reaches the exception handler instead, which posts a
 * FisCard with only a message, so observers read both success and error from one stream.
 */
package com.alronex.fis.sdk.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alronex.fis.sdk.lvt.GetCardLvtUsecase
import com.alronex.fis.sdk.lvt.GetPinLvtUsecase
import com.alronex.fis.sdk.model.FisCard
import com.alronex.fis.sdk.model.FisConfiguration
import com.alronex.fis.sdk.model.OperationMode
import com.alronex.fis.sdk.util.cardType
import com.alronex.fis.sdk.util.lastFour

import java.util.Calendar

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ModalBottomViewModel(val config: FisConfiguration) : ViewModel() {

    private val getCardLvtUsecase: GetCardLvtUsecase = GetCardLvtUsecase(config)
    private val getPinLvtUsecase: GetPinLvtUsecase = GetPinLvtUsecase(config)

    var requestSemaphore = false

    private val _card = MutableLiveData<FisCard>()
    val card: LiveData<FisCard>
        get() = _card

    /**
     * Any exception thrown in the coroutine launched by onAddCardClicked, including one rethrown
     * by await, ends here and is posted as a card whose data fields are all null.
     */
    private val handler = CoroutineExceptionHandler { _, exception ->
        _card.postValue(
            FisCard(
                last4 = null,
                cardType = null,
                token = null,
                pin = null,
                message = exception.message
            )
        )
    }

    val months: List<String> = listOf("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12")

    /**
     * Keeps the last two digits of each year from the current year through maxNumExpYears years
     * ahead, inclusive. With maxNumExpYears = 3 the array holds four strings, and its first entry
     * is always the current year.
     */
    fun getYearOptions(): Array<String> {
        val thisYear: Int = Calendar.getInstance().get(Calendar.YEAR)
        val maxYear: Int = thisYear + config.maxNumExpYears
        val years = mutableListOf<String>()
        for (i in thisYear..maxYear) {
            val twoDigit = i.toString()
            years.add(twoDigit.substring(startIndex = twoDigit.length - 2))
        }
        return years.toTypedArray()
    }

    /**
     * A null cardNumber or pin skips that request and leaves its token null. Both results are
     * awaited before anything is posted, so each successful click posts exactly one FisCard.
     */
    fun onAddCardClicked(cardNumber: String?, expMonth: String?, expYear: String?, cvv: String?, pin: String?) {
        viewModelScope.launch(handler) {

            // Card and PIN tokens are requested concurrently on the IO dispatcher
            val cardLvtAsync = async(Dispatchers.IO) { cardNumber?.let { getCardLvtUsecase.invoke(cardNumber, expMonth, expYear, cvv) } }
            val pinLvtAsync = async(Dispatchers.IO) { pin?.let { getPinLvtUsecase.invoke(pin) } }

            val card = cardLvtAsync.await()
            val pin = pinLvtAsync.await()

            _card.postValue(
                FisCard(
                    last4 = cardNumber?.lastFour,
                    cardType = cardNumber?.cardType?.description?.takeIf { config.operationMode == OperationMode.CREDIT },
                    token = card?.value,
                    pin = pin?.value,
                    message = null
                )
            )
        }
    }

    /**
     * A null input returns "". Otherwise the configured separator is removed before the length is
     * measured, so separators never count toward minCCNumberLen or maxCCNumberLen.
     */
    fun checkCreditCardForError(ccNumbers: String?): String = ccNumbers?.run {
        val numClean = this.replace(oldValue = config.creditCardSeparator.description, newValue = "")

        return when(numClean.length) {
            0 -> config.entryErrorConfig.creditCardErrorConfig.emptyEntryError
            in config.minCCNumberLen..config.maxCCNumberLen -> when (config.enforceLuhn) {
                true -> when(isCreditCardValid(numClean)) {
                    true -> ""
                    false -> config.entryErrorConfig.creditCardErrorConfig.invalidError
                }
                false -> ""
            }
            else -> when (config.minCCNumberLen == config.maxCCNumberLen) {
                true -> config.entryErrorConfig.creditCardErrorConfig.fixDigitError
                false -> config.entryErrorConfig.creditCardErrorConfig.rangeError
            }
        }

    } ?: ""

    fun checkCVVForError(cvv: String?): String = when {
        // The CVV is only checked when the field is in use. A null CVV or an unused field yields
        // no error.
        hasCvv() && cvv != null -> cvv.run {
            return@run when(length) {
                0 -> config.entryErrorConfig.cvvErrorConfig.emptyEntryError
                in config.minCvvLen..config.maxCvvLen -> ""
                else -> when (config.maxCvvLen == config.minCvvLen) {
                    true -> config.entryErrorConfig.cvvErrorConfig.fixDigitError
                    false -> config.entryErrorConfig.cvvErrorConfig.rangeError
                }
            }
        }
        else -> ""
    }

    /**
     * Unlike the CVV and expiry checks, this does not consult hasPin, so any non-null pin is
     * length-checked.
     */
    fun checkPinForError(pin: String?): String = pin?.run {
        return when(length) {
            0 -> config.entryErrorConfig.pinErrorConfig.emptyEntryError
            in config.minPinLen..config.maxPinLen -> ""
            else -> when (config.minPinLen == config.maxPinLen) {
                true -> config.entryErrorConfig.pinErrorConfig.fixDigitError
                false -> config.entryErrorConfig.pinErrorConfig.rangeError
            }
        }
    } ?: ""

    fun checkExpMmForError(month: String?, year: String?): String = when(hasExpiryDate()) {
        true -> {
            // Calendar.MONTH counts from zero, so 1 is added to compare it with the form's 1 to 12
            // months.
            val currentMonth: Int = Calendar.getInstance().get(Calendar.MONTH) + 1

            when {
                // A month is rejected as already past only when the year is the current one. With
                // current month 5, the year's first option and month "03", this returns
                // invalidError.
                month != null -> when(year != null && year == getYearOptions().first() && month.isNotEmpty() && currentMonth > month.toInt()) {
                    true -> config.entryErrorConfig.monthErrorConfig.invalidError
                    false -> month.run {
                        return@run when {
                            length == 0 -> config.entryErrorConfig.monthErrorConfig.emptyEntryError
                            toInt() in 1..12 -> ""
                            else -> config.entryErrorConfig.monthErrorConfig.rangeError
                        }
                    }
                }
                else -> ""
            }
        }
        false -> ""
    }

    fun checkExpYyForError(year: String?): String = when {
        hasExpiryDate() && year != null -> year.run {
            return@run when {
                length == 0 -> config.entryErrorConfig.yearErrorConfig.emptyEntryError
                // Anything longer than two characters fails before the list lookup. A
                // one-character year such as "5" also fails, because every option has two digits.
                length > 2 -> config.entryErrorConfig.yearErrorConfig.rangeError
                getYearOptions().contains(year) -> ""
                else -> config.entryErrorConfig.yearErrorConfig.invalidError
            }
        }
        else -> ""
    }

    // Luhn checksum
    private fun isCreditCardValid(ccNumber: String): Boolean {
        val digits = IntArray(ccNumber.length)
        for (i in ccNumber.indices) {
            digits[i] = ccNumber.substring(i, i + 1).toInt()
        }
        // Doubles every second digit moving left from the second-to-last one. A doubled value over
        // 9 has its two digits summed, so 7 becomes 14 and then 5. For "79927398713" the sum is
        // 70, which passes.
        run {
            var i = digits.size - 2
            while (i >= 0) {
                var n = digits[i]
                n += n
                if (n > 9) n = n % 10 + 1
                digits[i] = n
                i -= 2
            }
        }
        var sum = 0
        for (i in digits.indices) sum += digits[i]

        return sum % 10 == 0
    }

    /**
     * PIN mode drops the card field and CREDIT mode drops the PIN. Expiry and CVV additionally
     * need CREDIT mode plus their configuration flag.
     */
    fun hasCreditCardField(): Boolean = config.operationMode != OperationMode.PIN

    fun hasExpiryDate(): Boolean = config.operationMode == OperationMode.CREDIT && config.hasExpirationDate

    fun hasCvv(): Boolean = config.operationMode == OperationMode.CREDIT && config.hasCVV

    fun hasPin(): Boolean = config.operationMode != OperationMode.CREDIT
}
