/*
 * Shared Compose building blocks for wallet forms and screens: a length-capped text field with a
 * placeholder and a focus- or error-coloured border, an address summary with an add/edit link, a
 * labelled wrapper, text with up to two tappable link spans, a checkbox, a top bar with a back
 * button, and a bottom bar that hosts a view-based stateful button. Callers hold the values and
 * receive changes through callbacks. The only internal state is the text field's focus flag. The
 * text field shows ErrorMessage beneath itself when showError is set, so the two share the same
 * error presentation.
 */
package com.taltelin.mobile.wallet.krdc.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.BottomAppBar
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalMinimumTouchTargetEnforcement
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.taltelin.design.components.ComponentSize
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.compose.components.KdsCheckbox
import com.taltelin.design.compose.components.message.KdsInlineMessage
import com.taltelin.design.compose.components.message.KdsMessageStyle
import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.extensions.textColorQuaternary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.design.util.styles.KdsButtonStyle
import com.taltelin.mobile.wallet.R
import com.taltelin.mobile.wallet.krdc.ui.Address

/**
 * A controlled field that shows `text` and reports edits through onTextChanged only while the new
 * value fits maxLength. For example, with maxLength 5 and text "abcde", typing a sixth character
 * is rejected and the field keeps showing "abcde". A paste that would exceed the limit is dropped
 * entirely rather than truncated.
 */
@Composable
fun TextInputWithCustomPlaceholder(
    text: String,
    onTextChanged: (String) -> Unit,
    placeholder: String,
    textStyle: TextStyle = KdsTheme.typography.bodyMedium,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    maxLength: Int,
    errorMessage: String? = null,
    showError: Boolean = false,
) {
    // Set by onFocusChanged on the inner field and read only to choose the border colour, so it
    // survives recomposition but stays local to this composable.
    var hasFocus by remember { mutableStateOf(false) }
    var borderColor: Color
    // Focus takes priority over error. A focused field with showError true still gets the accent
    // border, and the negative colour appears only once focus leaves.
    if (hasFocus)
        borderColor = KdsTheme.colors.accentLessProminent
    else if (showError)
        borderColor = KdsTheme.colors.negativeLessProminent
    else
        borderColor = KdsTheme.colors.textColorPrimary

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Box(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .fillMaxWidth()
                .border(1.dp, borderColor, RoundedCornerShape(4.dp))
                .padding(horizontal = 12.dp, vertical = 8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Because the value always comes from `text`, a rejected edit leaves the displayed
            // value unchanged without any extra handling.
            BasicTextField(
                value = text,
                onValueChange = {
                    if (it.length <= maxLength) {
                        onTextChanged(it)
                    }
                },

                textStyle = textStyle.copy(color = KdsTheme.colors.textColorPrimary),
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged { focusState ->
                        hasFocus = focusState.isFocused
                    },
                cursorBrush = SolidColor(LocalContentColor.current)
            )
            // The placeholder is drawn in the same Box on top of the empty field, aligned
            // bottom-start. It always uses bodyMedium, whatever textStyle was passed.
            if (text.isEmpty()) {
                Text(
                    text = placeholder,
                    modifier = Modifier.align(Alignment.BottomStart),
                    color = KdsTheme.colors.textColorQuaternary,
                    style = KdsTheme.typography.bodyMedium
                )
            }
        }
        // If showError is true but errorMessage is null, the border still turns negative, but
        // ErrorMessage draws nothing.
        if (showError)
            ErrorMessage(errorMessage)
    }

}

/**
 * Splits the row 70/30 between the address text and an add or edit link. Both links call
 * navigateToAddressBook, and the wording depends only on whether address is null.
 */
@Composable
internal fun AddressView(
    address: Address?,
    navigateToAddressBook: () -> Unit
) {
    // The intrinsic max height lets the right column fill the row's height, so the link centres
    // vertically against the address lines.
    Row(
        Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .padding(vertical = 8.dp * 2),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        if (address != null) {
            Column(
                modifier = Modifier.weight(.7f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(address.streetAddress1)
                // Only streetAddress1 is shown above this line. For example, city "Springfield",
                // state "IL" and postalCode "62701" render as "Springfield, IL 62701".
                Text(text = "${address.city}, ${address.state} ${address.postalCode}")
            }
        } else {
            // The extra vertical padding offsets the single placeholder line against the two-line
            // layout used when an address exists.
            Column(
                modifier = Modifier
                    .weight(.7f)
                    .padding(vertical = 10.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                val addressLabel = stringResource(id = R.string.no_address_text)
                Text(text = addressLabel)
            }
        }
        Column(modifier = Modifier
            .weight(.3f)
            .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val editAddressLabel = if (address != null)
                stringResource(id = R.string.edit_address_btn_label)
            else
                stringResource(id = R.string.add_address_btn_label)
            // Only the link text itself is clickable, not the whole right-hand column.
            Text(text = editAddressLabel,
                Modifier.clickable {
                    navigateToAddressBook()
                },
                color = Color(0xFF4471B7),
                style = KdsTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Stacks a label row above the caller's content with 16dp of top padding. The info icon appears
 * only when toolTip is non-null. The caller's modifier is reused on the column, the label text and
 * the icon pieces, so whatever it carries is applied at each of those levels in addition to their
 * own padding.
 */
@Composable
fun Label(label: String, modifier: Modifier = Modifier, toolTip: String? = null, view: @Composable () -> Unit) {
    Column(
        modifier = modifier.padding(top = 8.dp + 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = label,
                modifier = modifier.padding(bottom = 8.dp),
                style = KdsTheme.typography.bodyMedium
            )
            if (toolTip != null) {
                IconButton(
                    onClick = {},
                    modifier = modifier.then(modifier.size(20.dp))
                ) {
                    Icon(
                        painterResource(id = R.drawable.kds_icons_info),
                        contentDescription = stringResource(id = R.string.tool_tip_desc),
                        modifier = modifier.padding(start = 5.dp)
                    )
                }
            }
        }
        // The wrapped content goes directly below the label row, inside the same padded column.
        view()
    }
}

@Composable
fun AnnotatedClickableText(
    text: String,
    textToAnnotate: String,
    textAnnotation: String,
    extraText : String = "",
    extraTextToAnnotate: String = "",
    extraTextAnnotation: String = "",
    openWebView: (url: String) -> Unit
) {
    val annotatedText = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = KdsTheme.colors.textColorPrimary,
            )
        ) {
            append(text)
        }
        // The annotation range starts here and ends at the matching pop, so it covers exactly the
        // appended link text.
        pushStringAnnotation(
            tag = textToAnnotate,
            annotation = textAnnotation
        )
        withStyle(
            style = SpanStyle(
                color = KdsTheme.colors.accentLessProminent,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(textToAnnotate)
        }
        // Closing the annotation here keeps the following extraText out of the clickable range.
        pop()
        withStyle(
            style = SpanStyle(
                color = KdsTheme.colors.textColorPrimary,
            )
        ) {
            append(extraText)
        }
        // The same pattern is repeated for the second link. With the default empty strings, this
        // appends nothing and adds an empty-tagged, zero-length annotation.
        pushStringAnnotation(
            tag = extraTextToAnnotate,
            annotation = extraTextAnnotation
        )
        withStyle(
            style = SpanStyle(
                color = KdsTheme.colors.accentLessProminent,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(extraTextToAnnotate)
        }
        pop()
    }

    // The base style colour is overridden by each span's own SpanStyle. On a tap, both tags are
    // queried at the tapped offset, and openWebView runs once for each match found.
    ClickableText(
        text = annotatedText,
        style = TextStyle(
            color = KdsTheme.colors.accentLessProminent,
        ),
        onClick = { offset ->
            annotatedText.getStringAnnotations(
                tag = textToAnnotate,
                start = offset,
                end = offset
            ).firstOrNull()?.let { annotation ->
                openWebView(annotation.item)
            }
            annotatedText.getStringAnnotations(
                tag = extraTextToAnnotate,
                start = offset,
                end = offset
            ).firstOrNull()?.let { annotation ->
                openWebView(annotation.item)
            }
        }
    )

}

/**
 * Turning off minimum touch-target enforcement keeps KdsCheckbox at its own size instead of
 * padding it out to the Material minimum.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CheckBox(isChecked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    CompositionLocalProvider(LocalMinimumTouchTargetEnforcement provides false) {
        KdsCheckbox(isChecked, onCheckedChange)
    }
}

/**
 * A top bar with an empty title whose only action is the back icon, which calls onBackClick.
 */
@Composable
fun AppBar(onBackClick: () -> Unit) {
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(
                    painterResource(id = R.drawable.taltelin_icons_back_24px),
                    contentDescription = stringResource(id = R.string.go_back)
                )
            }
        },
        backgroundColor = KdsTheme.colors.appBackground,
    )
}

/**
 * Embeds the view-based KdsStatefulButton in a bottom bar. The factory runs once to create the
 * button and set its size and style. The update block reapplies the click listener, the loading
 * indicator and the text, so the latest onButtonClick and loading values are used.
 */
@Composable
fun BottomBar(
    buttonText: String,
    loading: Boolean,
    onButtonClick: () -> Unit
) {
    BottomAppBar(backgroundColor = KdsTheme.colors.appBackground) {
        AndroidView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp * 2),
            factory = { context ->
                KdsStatefulButton(context, null).apply {
                    setKdsButtonSize(ComponentSize.LARGE)
                    setKdsButtonStyle(KdsButtonStyle.ACCENT_DOMINANT_FILL)
                }
            }, update = { kdsButton ->
                kdsButton.setOnClickListener {
                    onButtonClick()
                }
                kdsButton.setIndicatorMode(loading)
                kdsButton.setLoading(loading)
                if (!loading)
                    kdsButton.setKdsButtonText(buttonText)
            }
        )
    }
}

/**
 * Draws nothing for a null message. Otherwise it adds a 2dp gap, then a full-width negative inline
 * message in the error state.
 */
@Composable
fun ErrorMessage(message: String? = null) {
    if (message != null) {
        Spacer(modifier = Modifier.height(2.dp))
        KdsInlineMessage(
            message = message,
            modifier = Modifier.fillMaxWidth(),
            style = KdsMessageStyle.NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL,
            state = ValidationMessageState.ERROR,
        )
    }
}
