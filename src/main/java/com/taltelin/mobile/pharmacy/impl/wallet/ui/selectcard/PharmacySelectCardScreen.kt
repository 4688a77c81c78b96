/*
 * Draws the pharmacy wallet's card-picker screen from a StateFlow of SelectCardState: a spinner
 * while loading, an empty-wallet prompt, a swipeable list of payment cards, or an error dialog.
 * PharmacySelectCardScreen collects the flow and HandleState chooses a composable per state. The
 * list path runs ShowPaymentCards → SwipePaymentCardView → PaymentCardView → CardInformation.
 * Edits go straight to editCard. A delete from either a swipe or the overflow menu is held in
 * ShowPaymentCards until ShowDeleteCardConfirmation confirms it, and cancelling animates that row
 * back. Every data change leaves through the callback lambdas, and dismissing the error dialog
 * calls fetchCards.
 */
package com.taltelin.mobile.pharmacy.impl.wallet.ui.selectcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.RadioButton
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.Text
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.components.radioButtonColors
import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.extensions.surfaceWhite
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.stringResult
import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCard
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

@Composable
@Suppress("LongParameterList")
fun PharmacySelectCardScreen(
    stateFlow: StateFlow<PharmacySelectCardViewModel.SelectCardState>,
    selectCard: (PharmacyPaymentCard) -> Unit,
    editCard: (String) -> Unit,
    deleteCard: (PharmacyPaymentCard) -> Unit,
    addCard: () -> Unit,
    finishActivity: () -> Unit,
    fetchCards: () -> Unit
) {
    // collectAsState starts with the StateFlow's current value and recomposes this function on
    // each new emission, so HandleState always receives the latest SelectCardState.
    val state = stateFlow.collectAsState()
    HandleState(state.value, selectCard, editCard, deleteCard, addCard, finishActivity, fetchCards)
}

@Composable
@Suppress("LongParameterList")
fun HandleState(
    state: PharmacySelectCardViewModel.SelectCardState,
    selectCard: (PharmacyPaymentCard) -> Unit,
    editCard: (String) -> Unit,
    deleteCard: (PharmacyPaymentCard) -> Unit,
    addCard: () -> Unit,
    finishActivity: () -> Unit,
    fetchCards: () -> Unit
) {
    KdsTheme {
        // Both dialog holders use remember, not rememberSaveable. They survive recomposition
        // across state changes but are rebuilt empty on a configuration change.
        val openDialog = remember { mutableStateOf(false) }
        val error = remember { mutableStateOf<PharmacySelectCardViewModel.SelectCardState.Error?>(null) }
        when (state) {
            PharmacySelectCardViewModel.SelectCardState.Empty -> {
                ShowEmptyState(addCard)
            }
            is PharmacySelectCardViewModel.SelectCardState.Error -> {
                // The Error branch draws nothing of its own. It records the error and opens the
                // dialog during composition, so ShowErrorDialog below reads the new values in the
                // same pass and shows over an otherwise empty themed screen.
                error.value = state
                openDialog.value = true
            }
            PharmacySelectCardViewModel.SelectCardState.Loading -> {
                ShowLoadingState()
            }
            is PharmacySelectCardViewModel.SelectCardState.Success -> {
                // A fresh SnapshotStateList copy is built from the state's list on each
                // recomposition of this branch. ShowPaymentCards only reads it, so changes to the
                // list come from new Success states rather than edits to this copy.
                val paymentCardList = state.paymentCardList.toMutableStateList()
                ShowPaymentCards(
                    pharmacyPaymentCards = paymentCardList,
                    selectCard = selectCard,
                    editCard = editCard,
                    deleteCard = deleteCard,
                    addCard = addCard
                )
            }
        }

        // Called for every state. It draws only while openDialog is true and error is non-null, so
        // after dismissal nothing shows until the Error branch runs again.
        ShowErrorDialog(
            openDialog = openDialog,
            errorState = error,
            dismissed = remember(openDialog, error, fetchCards, finishActivity) {
                {
                    // Closing the dialog and clearing the stored error come before fetchCards. A
                    // reload that ends in Loading or Success then starts from a closed dialog,
                    // while a later Error reopens it.
                    openDialog.value = false
                    error.value = null
                    fetchCards()
                }
            }
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipePaymentCardView(
    pharmacyPaymentCard: PharmacyPaymentCard,
    selectCard: (PharmacyPaymentCard) -> Unit,
    editCard: (String) -> Unit,
    deleteCard: (PharmacyPaymentCard, DismissState) -> Unit
) {
    // One DismissState per row. Because ShowPaymentCards keys items by cardId, a row's swipe
    // position follows its card when the list reorders.
    val state = rememberDismissState(DismissValue.Default)
    val coroutineScope = rememberCoroutineScope()

    // The dismissal is checked during composition. A full start-to-end swipe calls editCard with
    // the card id and then launches reset, because reset is a suspend animation that must run in a
    // coroutine and returns the row to Default.
    if (state.isDismissed(DismissDirection.StartToEnd)) {
        editCard(pharmacyPaymentCard.cardId)
        coroutineScope.launch {
            state.reset()
        }
    } else if (state.isDismissed(DismissDirection.EndToStart)) {
        // An end-to-start swipe is not reset here. The row stays swiped open while the
        // confirmation dialog shows, and ShowPaymentCards resets it on cancel through the
        // DismissState passed along.
        deleteCard(pharmacyPaymentCard, state)
    }

    // Start-to-end reveals edit and end-to-start reveals delete, except on ACH cards, which only
    // allow edit. The menu's delete also passes this row's DismissState, so cancelling works the
    // same for menu and swipe.
    SwipeToDismiss(
        state = state,
        directions = if (pharmacyPaymentCard.isACHCard) setOf(DismissDirection.StartToEnd) else setOf(
            DismissDirection.EndToStart,
            DismissDirection.StartToEnd
        ),
        background = {
            val backgroundColor: Color = when (state.dismissDirection) {
                // The background colour follows the current drag direction: informative for edit
                // and negative for delete.
                DismissDirection.StartToEnd -> KdsTheme.colors.informativeLessProminent
                DismissDirection.EndToStart -> KdsTheme.colors.negativeLessProminent
                // No direction means no drag is in progress, so the background stays transparent
                // and nothing shows behind the card.
                null -> Color.Transparent
            }
            if (state.dismissDirection == DismissDirection.StartToEnd) {
                // Edit card
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(backgroundColor)
                        .padding(8.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The edit icon is aligned to the start edge, which is the side a start-to-end
                    // swipe uncovers.
                    Column(
                        modifier = Modifier.align(Alignment.CenterStart),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The icon is tinted white to stand out on the coloured background. It has
                        // no content description, so only the swipe itself signals the action.
                        Image(
                            painter = painterResource(com.taltelin.mobile.pharmacy.impl.R.drawable.kds_icons_edit),
                            modifier = Modifier.size(32.dp),
                            colorFilter = ColorFilter.tint(KdsTheme.colors.surfaceWhite),
                            contentDescription = null
                        )
                    }
                }
            } else {
                // Delete Card
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(backgroundColor)
                        .padding(8.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The trash icon is aligned to the end edge, matching the area an end-to-start
                    // swipe reveals.
                    Column(
                        modifier = Modifier.align(Alignment.CenterEnd),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Image(
                            painter = painterResource(com.taltelin.mobile.pharmacy.impl.R.drawable.kds_icons_trash),
                            modifier = Modifier.size(32.dp),
                            colorFilter = ColorFilter.tint(KdsTheme.colors.surfaceWhite),
                            contentDescription = null
                        )
                    }
                }
            }
        },
        dismissContent = {
            PaymentCardView(
                pharmacyPaymentCard = pharmacyPaymentCard,
                selectCard = selectCard,
                editCard = editCard,
                deleteCard = remember(deleteCard, state) {
                    { card: PharmacyPaymentCard -> deleteCard(card, state) }
                }
            )
        }
    )
}
/**
 * Shows one card row: selection radio, brand image, name, card details, a default-card badge and
 * an overflow menu. Selection, edit and delete all go out through the callbacks; the only state
 * kept here is whether the menu is open.
 */
@Composable
fun PaymentCardView(
    pharmacyPaymentCard: PharmacyPaymentCard,
    selectCard: (PharmacyPaymentCard) -> Unit,
    editCard: (String) -> Unit,
    deleteCard: (PharmacyPaymentCard) -> Unit
) {
    // Menu visibility is remembered per row. Each menu item sets it back to false before running
    // its action so the menu closes.
    val expanded = remember { mutableStateOf(false) }
    Row(
        Modifier
            .fillMaxWidth()
            .background(KdsTheme.colors.cardBackground)
            .padding(horizontal = 4.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.alpha(
                if (pharmacyPaymentCard.isValid) {
                    // Valid cards draw at full opacity.
                    1f
                } else {
                    // Invalid cards are dimmed to 40% so the user can see they cannot be chosen.
                    // The radio button below is disabled in the same case.
                    0.4f
                }
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The radio shows the model's selected flag and keeps no local state. A tap only calls
            // selectCard, so the new selection appears only once an updated state arrives.
            RadioButton(
                onClick = { selectCard(pharmacyPaymentCard) },
                selected = pharmacyPaymentCard.selected,
                enabled = pharmacyPaymentCard.isValid,
                colors = KdsTheme.colors.radioButtonColors
            )
            // image of the appropriate payment card
            Image(
                painter = painterResource(pharmacyPaymentCard.iconResource),
                modifier = Modifier
                    .width(64.dp)
                    .height(38.dp)
                    .scale(1.7f)
                    .padding(start = 8.dp),
                contentDescription = null
            )
            // The name and the status line from CardInformation are stacked in a column beside the
            // card image.
            Column(Modifier.padding(start = 16.dp)) {
                Text(
                    text = pharmacyPaymentCard.cardName,
                    style = KdsTheme.typography.bodyMedium,
                    fontWeight = FontWeight.Bold,
                )
                CardInformation(pharmacyPaymentCard = pharmacyPaymentCard)
            }
        }
        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The preferred-card badge appears only on the default card.
            if (pharmacyPaymentCard.isDefault) {
                Image(
                    painter = painterResource(com.taltelin.mobile.pharmacy.impl.R.drawable.kds_icons_preferred_card),
                    colorFilter = ColorFilter.tint(KdsTheme.colors.positiveLessProminent),
                    modifier = Modifier.padding(end = 4.dp),
                    contentDescription = null
                )
            }
            // Tapping the more-options icon opens this row's DropdownMenu. Tapping outside the
            // menu closes it through onDismissRequest.
            Image(
                painter = painterResource(com.taltelin.mobile.pharmacy.impl.R.drawable.kds_icons_more_options),
                modifier = Modifier.clickable { expanded.value = true },
                colorFilter = ColorFilter.tint(KdsTheme.colors.textColorSecondary),
                contentDescription = null
            )
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false }
            ) {
                // Edit is offered for every card, including ACH cards.
                DropdownMenuItem(
                    onClick = {
                        expanded.value = false
                        editCard(pharmacyPaymentCard.cardId)
                    }
                ) { Text(text = "Edit") }
                // Delete is left out for ACH cards, matching the swipe, which allows only
                // start-to-end (edit) on them.
                if (!pharmacyPaymentCard.isACHCard) {
                    DropdownMenuItem(
                        onClick = {
                            expanded.value = false
                            deleteCard(pharmacyPaymentCard)
                        }
                    ) { Text(text = "Delete") }
                }
            }
        }
    }
}

/**
 * Lays out the header and the card rows and runs the delete confirmation. A delete request from a
 * row is not forwarded straight away. The card and the row's DismissState are stored and the
 * dialog opens, and deleteCard runs only after the user confirms.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
@Suppress("LongParameterList")
fun ShowPaymentCards(
    pharmacyPaymentCards: SnapshotStateList<PharmacyPaymentCard>,
    selectCard: (PharmacyPaymentCard) -> Unit,
    editCard: (String) -> Unit,
    deleteCard: (PharmacyPaymentCard) -> Unit,
    addCard: () -> Unit
) {
    // The three holders describe one pending delete: whether the dialog shows, which card it is
    // for, and which row's swipe state to reset if the user cancels.
    val showDeleteDialog = remember { mutableStateOf(false) }
    val deletePaymentCard = remember { mutableStateOf<PharmacyPaymentCard?>(null) }
    val dismissState = remember { mutableStateOf<DismissState?>(null) }
    val coroutineScope = rememberCoroutineScope()
    // Each item's key must be a unique cardId. LazyColumn rejects duplicate keys, and the key also
    // ties each row's remembered state to its card.
    val listState = rememberLazyListState()

    LazyColumn(
        contentPadding = PaddingValues(
            vertical = 16.dp
        ),
        state = listState
    ) {
        // The header is the first lazy item, so it scrolls together with the cards.
        item { PaymentsCardHeader(addCard) }
        // Each row receives a delete lambda that records the card and its DismissState and then
        // opens the dialog. Menu and swipe deletes therefore share one confirmation.
        items(
            items = pharmacyPaymentCards,
            key = { it.cardId }
        ) { paymentCard ->
            SwipePaymentCardView(
                pharmacyPaymentCard = paymentCard,
                selectCard = selectCard,
                editCard = editCard,
                deleteCard = { card, state ->
                    deletePaymentCard.value = card
                    dismissState.value = state
                    showDeleteDialog.value = true
                }
            )
        }
    }

    // Cancelling or tapping outside closes the dialog and resets the recorded row. Confirming closes
    // the dialog and passes the card to deleteCard.
    ShowDeleteCardConfirmation(showDeleteDialog, deletePaymentCard, {
        // The dialog closes first. The recorded DismissState then animates back to Default in a
        // coroutine, and for a menu delete, where the row was never swiped, this leaves it where
        // it is.
        showDeleteDialog.value = false
        coroutineScope.launch {
            dismissState.value?.reset()
        }
    }, {
        // Confirming closes the dialog and hands the card to deleteCard without resetting the
        // swipe. The row stays swiped until a new list without the card arrives.
        showDeleteDialog.value = false
        deleteCard(it)
    })
}

/**
 * Header row with the title on the left and a tappable add-card action on the right, which calls
 * addCard.
 */
@Composable
fun PaymentsCardHeader(
    addCard: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(com.taltelin.mobile.pharmacy.impl.R.string.my_cards_header),
            style = KdsTheme.typography.headerSmall
        )
        // The icon and label share one clickable row, so a tap on either calls addCard.
        Row(
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 0.dp)
                .clickable { addCard() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = com.taltelin.mobile.pharmacy.impl.R.drawable.kds_icons_add_card),
                modifier = Modifier.size(24.dp),
                contentDescription = null,
                colorFilter = ColorFilter.tint(KdsTheme.colors.accentLessProminent)
            )
            Text(
                text = stringResource(com.taltelin.mobile.pharmacy.impl.R.string.add_card),
                modifier = Modifier.padding(start = 8.dp),
                style = KdsTheme.typography.bodyMedium,
                color = KdsTheme.colors.accentLessProminent
            )
        }
    }
}

/**
 * Shows the delete confirmation only while openDialog is true and a card is recorded; otherwise it
 * draws nothing. The title is formatted with the card name, and the body with the name and last
 * four digits. The dialog does not close itself: callers close it in dialogDismissed and
 * deleteCard.
 */
@Composable
fun ShowDeleteCardConfirmation(
    openDialog: MutableState<Boolean>,
    paymentCard: MutableState<PharmacyPaymentCard?>,
    dialogDismissed: () -> Unit,
    deleteCard: (PharmacyPaymentCard) -> Unit,
) {
    if (openDialog.value) {
        paymentCard.value?.let { card ->
            AlertDialog(
                onDismissRequest = dialogDismissed,
                title = {
                    androidx.compose.material.Text(
                        text = stringResource(
                            com.taltelin.mobile.pharmacy.impl.R.string.delete_message_title,
                            card.cardName
                        ),
                        style = KdsTheme.typography.headerSmall
                    )
                },
                text = {
                    Text(
                        text = stringResource(
                            com.taltelin.mobile.pharmacy.impl.R.string.delete_message_body,
                            card.cardName,
                            card.last4Digits
                        ),
                        style = KdsTheme.typography.bodyMedium
                    )
                },
                buttons = {
                    androidx.compose.foundation.layout.Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The confirm action calls deleteCard only. Hiding the dialog is up to the
                        // caller, and ShowPaymentCards does it before deleting.
                        Text(
                            text = stringResource(com.taltelin.mobile.pharmacy.impl.R.string.delete_confirm_button),
                            modifier = Modifier
                                .padding(4.dp)
                                .clickable(
                                    onClick = { deleteCard(card) }
                                ),
                            color = KdsTheme.colors.negativeLessProminent,
                            style = KdsTheme.typography.bodyMedium
                        )
                        // Cancel uses the same dialogDismissed as tapping outside the dialog, so
                        // both paths reset the swiped row the same way.
                        Text(
                            text = stringResource(com.taltelin.mobile.pharmacy.impl.R.string.delete_cancel_button),
                            modifier = Modifier
                                .padding(4.dp)
                                .clickable(onClick = { dialogDismissed() }),
                            color = KdsTheme.colors.accentLessProminent,
                            style = KdsTheme.typography.bodyMedium
                        )
                    }
                }
            )
        }
    }
}

/**
 * Shown for the Empty state: a centred wallet image, header, body text and an add-card action that
 * calls addCard.
 */
@Composable
fun ShowEmptyState(
    addCard: () -> Unit
) {
    // verticalScroll keeps every element reachable when the centred content is taller than the
    // screen, for example in landscape.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(com.taltelin.mobile.pharmacy.impl.R.drawable.wallet_circle_knockout),
            modifier = Modifier.size(96.dp),
            contentDescription = null
        )
        Text(
            text = stringResource(com.taltelin.mobile.pharmacy.impl.R.string.empty_wallet_header),
            modifier = Modifier
                .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                .align(Alignment.CenterHorizontally),
            style = KdsTheme.typography.headerLarge
        )
        Text(
            text = stringResource(
                com.taltelin.mobile.pharmacy.impl.R.string.empty_wallet_body
            ),
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = KdsTheme.typography.bodyMedium
        )
        // The whole full-width row is clickable, not just the icon and label, which gives a larger
        // target for addCard.
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .clickable {
                    addCard()
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = com.taltelin.mobile.pharmacy.impl.R.drawable.kds_icons_add_card),
                modifier = Modifier.size(24.dp),
                contentDescription = null,
                colorFilter = ColorFilter.tint(KdsTheme.colors.accentLessProminent)
            )
            Text(
                text = stringResource(com.taltelin.mobile.pharmacy.impl.R.string.add_card),
                modifier = Modifier.padding(start = 8.dp),
                style = KdsTheme.typography.bodyMedium,
                color = KdsTheme.colors.accentLessProminent
            )
        }
    }
}

/**
 * Shows the error dialog while openDialog is true and an error is stored. The title and body come
 * from the Error state through stringResult. OK and tapping outside both call dismissed, which in
 * HandleState clears the dialog and calls fetchCards.
 */
@Composable
fun ShowErrorDialog(
    openDialog: MutableState<Boolean>,
    errorState: MutableState<PharmacySelectCardViewModel.SelectCardState.Error?>,
    dismissed: () -> Unit
) {
    if (openDialog.value) {
        errorState.value?.let { error ->
            AlertDialog(
                onDismissRequest = dismissed,
                title = {
                    androidx.compose.material.Text(
                        text = stringResult(error.title),
                        style = KdsTheme.typography.headerSmall
                    )
                },
                text = {
                    Text(
                        text = stringResult(error.body),
                        style = KdsTheme.typography.bodyMedium
                    )
                },
                buttons = {
                    androidx.compose.foundation.layout.Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {
                        // OK is the only button, so every way out of this dialog runs the same
                        // dismissed callback.
                        Text(
                            text = stringResource(com.taltelin.mobile.pharmacy.impl.R.string.common_ok),
                            modifier = Modifier
                                .clickable(onClick = { dismissed() }),
                            color = KdsTheme.colors.accentLessProminent,
                            style = KdsTheme.typography.bodyMedium
                        )
                    }
                }
            )
        }
    }
}

/**
 * Picks one status line for a card. The checks run in order: valid first, then expired, then
 * missing billing address. For example, a card that is both expired and missing a billing address
 * shows only the expired line, and a card matching none of the three shows no line.
 */
@Composable
fun CardInformation(
    pharmacyPaymentCard: PharmacyPaymentCard
) {
    if (pharmacyPaymentCard.isValid) {
        Row(
            verticalAlignment = Alignment.Top
        ) {
            // Masked card number: four bullets followed by the last four digits, in secondary
            // colour for a valid card.
            Text(
                text = "••••${pharmacyPaymentCard.last4Digits}",
                color = KdsTheme.colors.textColorSecondary,
                style = KdsTheme.typography.bodySmall
            )
            Text(
                text = "Exp. ${pharmacyPaymentCard.expirationDate}",
                modifier = Modifier.padding(start = 16.dp),
                color = KdsTheme.colors.textColorSecondary,
                style = KdsTheme.typography.bodySmall
            )
        }
    } else if (pharmacyPaymentCard.isExpired) {
        Row(
            verticalAlignment = Alignment.Top
        ) {
            // An expired card also shows its masked number, but in primary colour next to the red
            // expired label.
            Text(
                text = "••••${pharmacyPaymentCard.last4Digits}",
                color = KdsTheme.colors.textColorPrimary,
                style = KdsTheme.typography.bodySmall
            )
            Text(
                text = stringResource(id = com.taltelin.mobile.pharmacy.impl.R.string.expired_error),
                modifier = Modifier.padding(start = 16.dp),
                color = KdsTheme.colors.negativeLessProminent,
                style = KdsTheme.typography.bodySmall
            )
        }
    } else if (pharmacyPaymentCard.isBillingAddressMissing) {
        // Missing billing address shows only the warning, with no masked number or expiry.
        Text(
            text = stringResource(id = com.taltelin.mobile.pharmacy.impl.R.string.billing_address_missing),
            color = KdsTheme.colors.negativeLessProminent,
            style = KdsTheme.typography.bodySmall
        )
    }
}

/**
 * Shown for the Loading state: a single progress indicator centred on the full screen.
 */
@Composable
fun ShowLoadingState() {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
    }
}
