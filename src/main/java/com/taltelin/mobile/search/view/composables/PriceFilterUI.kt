/*
 * Renders a collapsible price filter with a minimum box, a maximum box and an error banner.
 * PriceFilterUI owns two saveable string states. It passes them, with the shared error and clear
 * flags, through PriceBox into two PriceBoxTextField instances, which filter each keystroke with
 * getValidatedNumber and write the result back into those states. Validation goes through
 * validateInputs and fetchPriceValue, which turn the strings into BigDecimal after empty text is
 * replaced by a fallback range. While expanded, the content reports a provisional range to
 * fetchValuesOnCollapse on every recomposition. On collapse it normalizes the strings, sets
 * isError and errorMessage, and reports the final range.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package com.taltelin.mobile.search.view.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.extensions.textColorTertiary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.commons.service.PriceRange
import com.taltelin.mobile.compose.ImageResult
import com.taltelin.mobile.compose.ImageResultView
import com.taltelin.mobile.search.view.R
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * Returned by validateInputs when the minimum is not strictly below the maximum; this check takes
 * precedence over NO_PRODUCTS.
 */
const val MIN_LESS_MAX = "Minimum Price must be less than the Maximum Price"
/**
 * Returned only when the range itself is valid and the caller reports a zero-result search.
 */
const val NO_PRODUCTS = "No results for this price range, please try again."

/**
 * Error field composable
 *
 */
@Composable
private fun ErrorUI(errorText: String) {
    // Each requester is remembered, so the same instance survives recomposition and stays attached
    // to the modifier chain below.
    val focusRequester = remember { FocusRequester() }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()

    KdsTheme {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = 16.dp
                )
                .background(
                    color = KdsTheme.colors.negativeLessSubtle,
                    shape = RoundedCornerShape(4.dp)
                )
                .border(
                    width = 1.dp,
                    color = KdsTheme.colors.negativeLessProminent,
                    shape = RoundedCornerShape(2.dp)
                )
                .focusRequester(focusRequester)
                .bringIntoViewRequester(bringIntoViewRequester)
                .onFocusEvent {
                    // onFocusEvent fires on every focus change, including loss of focus, and each
                    // one launches a scroll that brings the error box into view; the launch is
                    // needed because bringIntoView suspends.
                    coroutineScope.launch {
                        bringIntoViewRequester.bringIntoView()
                    }
                }.focusTarget()
        ) {
            Spacer(modifier = Modifier.size(4.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                ImageResultView(
                    image = ImageResult.IconResource(
                        res = R.drawable.kds_icons_error
                    ),
                    modifier = Modifier
                        .padding(start = 8.dp, top = 8.dp)
                        .size(20.dp)
                )
                // The message is shown unchanged; in this file callers pass errorMessage.value,
                // which validateInputs fills with one of the two constants.
                Text(text = errorText, modifier = Modifier.padding(8.dp))
            }
        }
    }
}

/**
 * One editable price box. isMin picks which of the two shared states it shows and writes, while
 * both states are passed in so that validation on Done can compare them.
 */
@Composable
private fun PriceBoxTextField(
    isMin: Boolean,
    minPrice: MutableState<String>,
    maxPrice: MutableState<String>,
    isZeroResult: Boolean,
    isError: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    isClearApplied: MutableState<Boolean>,
    defaultPriceRange: PriceRange
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()

    // A value equal to the default's Double text counts as untouched, e.g. "0.0" for a default
    // minimum of 0.0. getPriceValue then hands the field an empty string, and the decoration shows
    // the default as a grey hint instead.
    val isSameMinValue = minPrice.value == defaultPriceRange.minPrice.toString()
    val isSameMaxValue = maxPrice.value == defaultPriceRange.maxPrice.toString()
    // Per-box edit buffers that start at "0.0", so they begin non-empty. Only the buffer matching
    // isMin is ever written, so in the max box changedMinPrice stays "0.0" and vice versa. An
    // empty buffer means the user cleared the field, which brings the hint back.
    val changedMinPrice = remember { mutableStateOf("0.0") }
    val changedMaxPrice = remember { mutableStateOf("0.0") }
    val priceValue: String = getPriceValue(isMin, minPrice.value, maxPrice.value, isSameMinValue, isSameMaxValue)
    // The min box shows Next and the max box shows Done. Only onDone is supplied, so validation
    // into errorMessage and isError runs only when Done is pressed, with empty fields standing in
    // for the default range's values. Both boxes share isError, so both borders turn red together.
    BasicTextField(
        value = priceValue,
        onValueChange = remember(
            isClearApplied, isMin, changedMinPrice, minPrice, changedMaxPrice, maxPrice
        ) {
            {
                // Any typed edit ends a clear, so PriceFilterUI stops overwriting the strings with
                // priceRange on its next recomposition.
                isClearApplied.value = false
                if (isMin) {
                    // Input is filtered before it is stored, e.g. typing "1a2.3.45" stores
                    // "12.34"; the buffer and the shared state always hold the same filtered text.
                    changedMinPrice.value = getValidatedNumber(it)
                    minPrice.value = changedMinPrice.value
                } else {
                    changedMaxPrice.value = getValidatedNumber(it)
                    maxPrice.value = changedMaxPrice.value
                }
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, if (!isError.value) KdsTheme.colors.neutralMoreProminent else KdsTheme.colors.negativeLessProminent, RoundedCornerShape(4.dp))
            .focusRequester(focusRequester)
            .bringIntoViewRequester(bringIntoViewRequester)
            .onFocusEvent {
                // Unlike ErrorUI, this box scrolls itself into view only when it gains focus, not
                // when it loses it.
                if (it.isFocused) {
                    coroutineScope.launch {
                        bringIntoViewRequester.bringIntoView()
                    }
                }
            }
            .padding(8.dp),
        readOnly = false,
        textStyle = TextStyle(color = KdsTheme.colors.textColorPrimary),
        keyboardOptions = KeyboardOptions.Default.copy(
            imeAction = if (isMin) ImeAction.Next else ImeAction.Done,
            keyboardType = KeyboardType.Number
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                keyboardController?.hide()
                errorMessage.value = validateInputs(
                    minPrice.value.ifEmpty { defaultPriceRange.minPrice.toString() },
                    maxPrice.value.ifEmpty { defaultPriceRange.maxPrice.toString() },
                    isZeroResult
                )
                isError.value = errorMessage.value.isNotEmpty()
            }
        ),
        singleLine = true,
        cursorBrush = SolidColor(KdsTheme.colors.brandMoreProminent),
        decorationBox = { innerTextField ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text("$ ")
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The hint is drawn beneath innerTextField in the same Box. In the min box it
                    // shows the default minimum when the value equals that default or the buffer
                    // was cleared. In the max box the first test cannot pass, because its
                    // changedMinPrice stays "0.0", so only the second test applies.
                    Text(
                        text =
                            if ((isSameMinValue && isMin) || changedMinPrice.value.isEmpty())
                                defaultPriceRange.minPrice.toString()
                            else if ((isSameMaxValue && !isMin) || changedMaxPrice.value.isEmpty())
                                defaultPriceRange.maxPrice.toString()
                            else "",
                            color = KdsTheme.colors.textColorTertiary
                    )
                    innerTextField()
                }
            }
        }
    )
}

/**
 * Price Filter composable
 *
 */
@Composable
fun PriceFilterUI(
    isCollapse: MutableState<Boolean>,
    isError: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    isClearApplied: MutableState<Boolean> = mutableStateOf(false),
    priceRange: PriceRange,
    defaultPriceRange: PriceRange,
    isZeroResult: Boolean,
    fetchValuesOnCollapse: (PriceRange, Boolean, String) -> Unit
) {
    // rememberSaveable keeps the typed text across configuration changes. It is seeded from
    // priceRange only on first composition, so later priceRange values reach the boxes only
    // through the clear branch below.
    val minPriceString = rememberSaveable { mutableStateOf(priceRange.minPrice.toString()) }
    val maxPriceString = rememberSaveable { mutableStateOf(priceRange.maxPrice.toString()) }
    // While isClearApplied stays true, every recomposition forces both strings back to priceRange;
    // the first keystroke in either box drops the flag.
    if (isClearApplied.value) {
        minPriceString.value = priceRange.minPrice.toString()
        maxPriceString.value = priceRange.maxPrice.toString()
    }

    // AnimatedVisibility keeps the content composed while the exit animation runs after isCollapse
    // turns true. The inner check therefore sends that pass to the else branch, which normalizes
    // and reports the range.
    AnimatedVisibility(
        visible = !isCollapse.value,
        enter = slideInVertically(),
        content = {
            if (!isCollapse.value) {
                KdsTheme {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            modifier = Modifier
                                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Column(
                                modifier = Modifier.weight(1f),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Both boxes share the same two string states, error state and
                                // clear flag; only isMin differs.
                                PriceBox(
                                    minPriceString,
                                    maxPriceString,
                                    isZeroResult,
                                    isError,
                                    errorMessage,
                                    isMin = true,
                                    isClearApplied,
                                    defaultPriceRange
                                )
                            }
                            Spacer(modifier = Modifier.width(8.dp))
                            Column(
                                modifier = Modifier.weight(1f),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                PriceBox(
                                    minPriceString,
                                    maxPriceString,
                                    isZeroResult,
                                    isError,
                                    errorMessage,
                                    isMin = false,
                                    isClearApplied,
                                    defaultPriceRange
                                )
                            }
                        }
                        // Shadows the priceRange parameter. Empty strings fall back to
                        // defaultPriceRange and "." parses as zero, e.g. min "." and max "" with a
                        // default of 0.0 to 500.0 gives 0.0 to 500.0.
                        val priceRange = PriceRange(
                            "Price Filter",
                            if (minPriceString.value.isEmpty())
                                defaultPriceRange.minPrice else fetchPriceValue(minPriceString.value).toDouble(),
                            if (maxPriceString.value.isEmpty())
                                defaultPriceRange.maxPrice else fetchPriceValue(maxPriceString.value).toDouble()
                        )
                        // This runs on every recomposition of the expanded content. The flag and
                        // the message both come from a fresh validation.
                        val currentMessage = validateInputs(
                            minPriceString.value.ifEmpty { defaultPriceRange.minPrice.toString() },
                            maxPriceString.value.ifEmpty { defaultPriceRange.maxPrice.toString() },
                            isZeroResult
                        )
                        // Reports the range after each keystroke-driven recomposition but never
                        // writes isError or errorMessage. The visible error therefore still
                        // reflects the last Done press or collapse.
                        fetchValuesOnCollapse(
                            priceRange,
                            currentMessage.isNotEmpty(),
                            currentMessage
                        )

                        // The banner appears below both boxes and only in the expanded layout.
                        if (isError.value) {
                            ErrorUI(errorMessage.value)
                        }
                    }
                }
            } else {
                val minPrice = if (minPriceString.value.isEmpty()) priceRange.minPrice else fetchPriceValue(minPriceString.value)
                val maxPrice = if (maxPriceString.value.isEmpty()) priceRange.maxPrice else fetchPriceValue(maxPriceString.value)
                // Unlike the expanded branch, this writes the shared error state, so a range left
                // invalid shows as an error once the filter opens again.
                errorMessage.value = validateInputs(minPrice.toString(), maxPrice.toString(), isZeroResult)
                isError.value = errorMessage.value.isNotEmpty()
                val newPriceRange = PriceRange(
                    "Price Filter",
                    minPrice.toDouble(),
                    maxPrice.toDouble()
                )
                // Writes normalized text back through BigDecimal's toString, e.g. "012.50" becomes
                // "12.50", "12." becomes "12" and "." becomes "0".
                minPriceString.value = minPrice.toString()
                maxPriceString.value = maxPrice.toString()

                // Reports the range together with the flag and message just stored.
                fetchValuesOnCollapse(newPriceRange, isError.value, errorMessage.value)
            }
        }
    )
}

@Composable
private fun PriceBox(
    minPriceString: MutableState<String>,
    maxPriceString: MutableState<String>,
    isZeroResult: Boolean,
    isError: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    isMin: Boolean,
    isClearApplied: MutableState<Boolean>,
    defaultPriceRange: PriceRange
) {
    // The label comes from string resources, chosen by isMin, and is drawn above the field.
    val priceString =
        stringResource(
            if (isMin) R.string.minimum_price else R.string.maximum_price
        )
    Text(
        text = priceString,
        modifier = Modifier.padding(bottom = 2.dp),
        color = KdsTheme.colors.textColorPrimary
    )

    PriceBoxTextField(
        isMin, minPriceString, maxPriceString, isZeroResult, isError, errorMessage, isClearApplied, defaultPriceRange
    )
}

/**
 * Returns "" for a box whose value matches the default, so the hint shows; otherwise it returns
 * the box's own text. Text ending in a dot is rebuilt through BigDecimal, which drops leading
 * zeros but keeps the dot, e.g. "012." becomes "12."; a lone "." is returned as is.
 */
fun getPriceValue(isMin: Boolean, minPrice: String, maxPrice: String, isSameMinValue: Boolean, isSameMaxValue: Boolean) : String {
    return if (!isSameMinValue && isMin) {
        if (minPrice.endsWith('.') && minPrice != ".") {
            (minPrice.toBigDecimalOrNull()?.toPlainString()) + "."
        } else {
            minPrice
        }
    } else if (!isSameMaxValue && !isMin) {
        if (maxPrice.endsWith('.') && maxPrice != ".") {
            (maxPrice.toBigDecimalOrNull()?.toPlainString()) + "."
        } else {
            maxPrice
        }
    } else {
        ""
    }
}

/**
 * The comparison uses BigDecimal, so scale is ignored: "5.0" and "5" are equal and give
 * MIN_LESS_MAX. The range check wins over the zero-result flag: ("100", "50", true) gives
 * MIN_LESS_MAX, ("10", "50", true) gives NO_PRODUCTS, and ("10", "50", false) gives "".
 */
fun validateInputs(minPriceString: String, maxPriceString: String, isZeroResult: Boolean): String {
    val minPrice = fetchPriceValue(minPriceString)
    val maxPrice = fetchPriceValue(maxPriceString)

    return if (minPrice >= maxPrice) {
        MIN_LESS_MAX
    } else {
        if (isZeroResult) {
            NO_PRODUCTS
        } else {
            ""
        }
    }
}

/**
 * Empty text and a lone "." both count as zero. Any other string goes to the BigDecimal
 * constructor, which throws NumberFormatException on text it cannot parse.
 */
private fun fetchPriceValue(price: String): BigDecimal {
    return if (price.isEmpty() || price == ".") {
        BigDecimal.ZERO
    } else {
        BigDecimal(price)
    }
}

// Keeps ASCII digits and the first '.', limiting the fraction to two digits
private fun getValidatedNumber(text: String): String {
    val validNumber = text.foldIndexed(StringBuilder()) { index, acc, c ->
        when {
            "0123456789".contains(c) -> acc.append(c)
            // The test looks at the original text before this index, not at acc. With "1a2.3.45"
            // the first dot is kept and the second is dropped.
            c == '.' && !text.substring(0, index).contains('.') -> acc.append(c)
            else -> acc
        }
    }.toString()

    return if (validNumber.contains('.')) {
        // The fraction is truncated, not rounded: "12.345" becomes "12.34". "5." stays "5."
        // because substringAfter returns an empty fraction.
        validNumber.substringBefore('.') + "." + validNumber.substringAfter('.').take(2)
    } else {
        validNumber
    }
}
