/*
 * Renders one returnable item as a selectable card and writes the user's choices straight back
 * onto the ReturnableItem: its refund quantity, return reason and note. SelectItemCard holds the
 * selection in remembered state. Each toggle sets quantityToRefund and then calls onItemChange so
 * the caller can react. While the item is selected, the card adds a quantity stepper and an info
 * section with a reason dropdown and, for marketplace items, a comment field. Error messages
 * appear only when refundEnabled is false and a required value is missing.
 */
package com.taltelin.mobile.returns.impl.view.select

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.KdsCheckbox
import com.taltelin.design.compose.components.KdsDropdownMenu
import com.taltelin.design.compose.components.KdsStepper
import com.taltelin.design.compose.components.input.KdsTextAreaInput
import com.taltelin.design.compose.components.message.KdsInlineMessage
import com.taltelin.design.compose.components.message.KdsMessageStyle
import com.taltelin.design.compose.components.tag.KdsTagStyle
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.ImageResult
import com.taltelin.mobile.purchasehistory.purchaseditem.PurchasedItemCard
import com.taltelin.mobile.purchasehistory.purchaseditem.PurchasedItemImage
import com.taltelin.mobile.purchasehistory.purchaseditem.PurchasedItemInformation
import com.taltelin.mobile.returns.impl.R
import com.taltelin.mobile.returns.impl.view.common.toPurchasedItemInformationData
import com.taltelin.mobile.returns.model.ReturnReason
import com.taltelin.mobile.returns.model.ReturnableItem
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Resource

/**
 *  Card representing a single returnable item that can be selected for a refund.
 *
 *  @param item Returnable item model with information used to populate card views
 *  @param modifier Modifier, applies to the card
 */
@Composable
fun SelectItemCard(
    item: ReturnableItem,
    returnReasons: List<ReturnReason>,
    refundEnabled: Boolean,
    onItemChange: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Screen width in dp, used only to pick the gap between the checkbox and the product image.
    val screenWidth = LocalConfiguration.current.screenWidthDp

    // Seeded from item.inRefund on first composition and owned by the card after that. Toggling
    // changes quantityToRefund but never writes inRefund.
    val isSelected = remember { mutableStateOf(item.inRefund) }

    // Both the checkbox and the card's toggleable modifier call this one lambda, so either path
    // sets the quantity the same way. For example, a weighted item with refundableQuantity 2.5
    // gets 2.5 when selected, a plain item gets 1.0, and deselecting gives 0.0.
    val onSelectedStateChange: (Boolean) -> Unit = {
        isSelected.value = it

        item.quantityToRefund = when {
            // The full-quantity case must come before the plain selected case, or marketplace and
            // weighted items would get 1.0 instead of their whole quantity.
            isSelected.value && item.fullQuantityOnly -> item.refundableQuantity
            isSelected.value -> 1.0
            else -> 0.0
        }

        onItemChange()
    }

    PurchasedItemCard(
        imageContent = {
            Row {
                // clearAndSetSemantics strips the checkbox's own semantics and leaves only a test
                // tag, so accessibility services see the toggle on the card itself.
                KdsCheckbox(
                    isSelected.value,
                    onSelectedStateChange, Modifier.align(Alignment.CenterVertically)
                        .clearAndSetSemantics { testTag = "Select Item Card - Checkbox" }
                )

                // Wider screens get more spacing: 411dp gives 8dp, 380dp gives 4dp, and 320dp
                // falls through to 2dp.
                val imageSpacing: Dp = when {
                    screenWidth >= 400 -> 8.dp
                    screenWidth >= 360 -> 4.dp
                    else -> 2.dp
                }

                Spacer(Modifier.width(imageSpacing))
                // A null imageURL falls back to ImageResult.none rather than an empty URL.
                PurchasedItemImage(item.imageURL?.let { ImageResult.Url(it) } ?: ImageResult.none)
            }
        },
        informationContent = {
            with(PurchasedItemInformation) {
                View(item.toPurchasedItemInformationData())
            }
        },
        inventoryContent = {
            ReturnableItemStepper(
                item = item,
                isSelected = isSelected.value,
                onItemChange = onItemChange
            )
        },
        modifier = modifier
            .padding(horizontal = 4.dp)
            .toggleable(
                value = isSelected.value,
                onValueChange = { onSelectedStateChange(!isSelected.value) },
            ),
        headerContent = { TagHeader(item.tagData) },
        footerContent = { item.InfoSection(isSelected.value, returnReasons, item.isMarketplaceItem, refundEnabled, onItemChange) }
    )
}

/**
 * isCommentRequired comes from isMarketplaceItem at the call site. All the fields render only
 * while the item is selected, but the trailing spacer is always emitted.
 */
@Composable
private fun ReturnableItem.InfoSection(isSelected: Boolean, returnReasons: List<ReturnReason>, isCommentRequired: Boolean, refundEnabled: Boolean, onItemChange: () -> Unit) {
    if (isSelected) {
        val context = LocalContext.current
        // Local copy of returnReason, so choosing a reason triggers recomposition and
        // isDropdownError is re-evaluated; the property on the item alone would not trigger it.
        val reason = remember { mutableStateOf(this.returnReason) }

        // For example, with refundEnabled false and no reason chosen, the dropdown shows its error
        // state and the message below it; once a reason is picked, reason.value is non-null and
        // the error clears.
        val isDropdownError = !refundEnabled && reason.value == null

        Column(
            modifier = Modifier.padding(horizontal = 16.dp)
                .semantics(mergeDescendants = true) {
                }
                .testTag("Select Item Card - Info Section"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.return_reason_label)
            )
            Spacer(Modifier.height(8.dp))
            // Each selection updates both the local state and the item, then notifies the caller
            // so it can recompute refundEnabled.
            KdsDropdownMenu(
                items = returnReasons,
                currentItem = this@InfoSection.returnReason,
                onItemSelected = {
                    reason.value = it
                    this@InfoSection.returnReason = it
                    onItemChange()
                },
                getDisplayName = { context.getString(it.displayRes) },
                error = isDropdownError,
                modifier = Modifier.testTag("Select Item Card - 'What was wrong?' Dropdown")
            )

            if (isDropdownError) {
                Spacer(Modifier.height(4.dp))
                KdsInlineMessage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("Select Item Card - 'What was wrong?' Dropdown Label"),
                    message = stringResource(R.string.selection_error_dropdown),
                    style = KdsMessageStyle.NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL,
                )
            }

            if (isCommentRequired) {
                // Mirrors the item's note so every keystroke recomposes the error check below.
                val note = remember { mutableStateOf(this@InfoSection.note) }

                // isEmpty treats a note of only spaces as filled in, so only a truly empty note
                // raises the error.
                val isNoteError = !refundEnabled && note.value.isEmpty()

                Spacer(Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.required_comments_label)
                )

                Spacer(Modifier.height(8.dp))
                // Every text change is written to the item at once and reported through
                // onItemChange, with no debounce.
                KdsTextAreaInput(
                    modifier = Modifier.testTag("Select Item Card - Comment Section"),
                    text = note.value,
                    onTextChanged = {
                        note.value = it
                        this@InfoSection.note = note.value

                        onItemChange()
                    },
                )

                if (isNoteError) {
                    Spacer(Modifier.height(4.dp))
                    KdsInlineMessage(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("Select Item Card - Comment Section Label"),
                        message = stringResource(R.string.selection_error_note),
                        style = KdsMessageStyle.NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL,
                    )
                }
            }
        }
    }

    // Runs whether or not the item is selected, so deselected cards keep the same bottom gap.
    Spacer(Modifier.height(16.dp))
}

/**
 * Marketplace and weighted items can only be returned as their whole refundable quantity.
 */
private val ReturnableItem.fullQuantityOnly: Boolean
    get() = this.isMarketplaceItem || this.isWeighted

/**
 * For full-quantity items the minimum equals the maximum, so the stepper has a single valid value.
 */
private val ReturnableItem.minimumQuantity: Double
    get() = when {
        fullQuantityOnly -> this.refundableQuantity
        else -> 1.0
    }

private val ReturnableItem.maximumQuantity: Double
    get() = this.refundableQuantity

@Composable
private fun ReturnableItemStepper(
    item: ReturnableItem,
    isSelected: Boolean,
    onItemChange: () -> Unit
) {
    if (isSelected) {
        Spacer(modifier = Modifier.height(12.dp))

        // The quantities are truncated to Int, so a weighted 2.5 becomes 2. For full-quantity
        // items the stepper is disabled and shows the full_quantity text instead of the number,
        // while quantityToRefund keeps the exact double set when the item was selected.
        KdsStepper(
            initialQuantity = item.quantityToRefund.toInt(),
            minimumQuantity = item.minimumQuantity.toInt(),
            maximumQuantity = item.maximumQuantity.toInt(),
            componentSize = ComponentSize.COMPACT,
            descriptiveText = stringResource(R.string.stepper_to_refund),
            enabled = !item.fullQuantityOnly,
            quantityDisplayText = if (item.fullQuantityOnly) stringResource(R.string.full_quantity) else null,
            modifier = Modifier
                .width(dimensionResource(R.dimen.product_card_action_button_width))
                .testTag("Select Item Card - Quantity Stepper")
        ) { quantity, _ ->
            item.quantityToRefund = quantity.toDouble()
            // Tells the caller after each stepper change, as the checkbox and info-section
            // handlers do.
            onItemChange()
        }
    }
}

/**
 * Branches are checked in order, so an item that is both partly refunded and a substitute shows
 * only the partially refunded tag. A null result leaves the header without a tag.
 */
private val ReturnableItem.tagData: TagData? get() = when {
    this.refundedQuantity > 0 -> TagData(
        stringResult = Formatted(
            R.string.partially_refunded,
            this.refundedQuantity
        ),
        style = KdsTagStyle.POSITIVE_SUBTLE_FILL
    )
    this.isSubstitute -> TagData(
        stringResult = Resource(R.string.substitute_item),
        style = KdsTagStyle.CALLOUT_SUBTLE_FILL
    )
    else -> null
}

@Composable
private fun RefundableItemCardPreview() {
    KdsTheme {
    }
}
