/*
 * Renders a product's fulfillment-option bottom sheet in Compose, driven by the view model's view
 * state. ProductModalitySheet collects that state and passes it through HandleState, which copies
 * the state's quantity into two remembered counters. BottomSheetContent then chooses a layout. A
 * collapsed summary of one option has its own stepper. An expanded list of radio rows shows a
 * stepper for the selected option. For modify, a collapsed summary is shown that cannot be
 * expanded. Stepper changes write the new count into the matching local counter first, then go to
 * the view model's updateQuantity with the option's upc and modality. Expand and collapse run in
 * the coroutine scope created in HandleState.
 */
package com.taltelin.mobile.pdp.impl.ui.modalityselector

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.KdsStepperAction
import com.taltelin.design.compose.components.KdsStepperStyle
import com.taltelin.design.compose.components.KdsStepperWithoutRemember
import com.taltelin.design.compose.components.KdsSuperscriptPrice
import com.taltelin.design.compose.components.getRadioButtonColors
import com.taltelin.design.compose.extensions.surfaceWhite
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.stringResult
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.pdp.impl.R
import com.taltelin.mobile.pdp.impl.model.ProductActionWrapper
import com.taltelin.mobile.pdp.impl.model.ProductFulfillmentOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Draws the collapsed sheet at a fixed 130dp height. A 24dp handle strip sits on top. Below it, a
 * ConstraintLayout puts the option details on the left and the stepper at the bottom-end corner.
 * The stepper is controlled: it shows currentQuantity and reports changes through quantityUpdate,
 * which must store the new count for the display to move.
 */
@Composable
private fun CollapseState(
    option: ProductFulfillmentOption,
    state: BottomSheetScaffoldState,
    scope: CoroutineScope,
    currentQuantity: Int,
    quantityUpdate: (Int, KdsStepperAction) -> Unit,
    isFromModify: Boolean,
    openEbtDialog: (String) -> Unit,
) {
    Column(
        modifier =
        Modifier
            .height(130.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier =
            Modifier
                .fillMaxWidth()
                .height(24.dp)
                .background(color = KdsTheme.colors.accentLessProminent)
                .clickable {
                    // Only a non-modify sheet reacts to taps on the strip. expand() is a suspend
                    // call, so it is launched in the given scope rather than run inside the click
                    // callback.
                    if (!isFromModify) {
                        scope.launch {
                            state.bottomSheetState.expand()
                        }
                    }
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The chevron is hidden in modify mode, matching the disabled tap above, but the
            // colored strip is still drawn.
            if (!isFromModify) {
                Image(
                    painter = painterResource(id = R.drawable.kds_icons_chevron_up),
                    contentDescription = null,
                    modifier =
                    Modifier
                        .size(24.dp),
                    colorFilter = ColorFilter.tint(KdsTheme.colors.surfaceWhite)
                )
            }
        }

        ConstraintLayout(
            modifier =
            Modifier
                .fillMaxWidth(),
        ) {
            // The body is bounded by the stepper's start edge, so the option name, EBT label and
            // price do not run underneath the stepper.
            val (body, stepper) = createRefs()

            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .constrainAs(body) {
                        linkTo(start = parent.start, end = stepper.start)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        painter = painterResource(id = option.modalityLogo),
                        contentDescription = null,
                        modifier =
                        Modifier
                            .size(24.dp),
                        colorFilter = ColorFilter.tint(KdsTheme.colors.textColorPrimary)
                    )

                    Text(
                        text = stringResult(option.modalityDisplayText),
                        modifier =
                        Modifier
                            .padding(start = 8.dp),
                        style = KdsTheme.typography.headerMedium
                    )

                    // ebtEligible is nullable, so comparing to true treats null the same as false.
                    // The label's text is also passed to the dialog callback, so the dialog
                    // receives exactly what was shown.
                    if (option.ebtEligible == true) {
                        val ebtLabel = stringResource(R.string.snap_ebt_eligible_title)
                        Text(
                            text = ebtLabel,
                            modifier =
                            Modifier
                                .padding(start = 8.dp)
                                .clickable { openEbtDialog(ebtLabel) },
                            color = KdsTheme.colors.accentLessProminent,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = KdsTheme.typography.bodyExtraSmall
                        )
                    }
                }

                // This null check is what makes the !! below succeed; an option with no price
                // shows the unavailable text in place of the price.
                if (option.displayPrice != null) {
                    KdsSuperscriptPrice(
                        currentPrice = option.displayPrice!!.toDouble(),
                        showAbout = option.showAbout,
                        showEach = option.showEach,
                        showSavingBackground = option.showPromo
                    )
                } else {
                    Text(
                        text = stringResource(R.string.unavailable),
                        color = KdsTheme.colors.textColorSecondary,
                        style = KdsTheme.typography.bodyLarge
                    )
                }
            }

            Column(
                modifier =
                Modifier
                    .padding(16.dp)
                    .constrainAs(stepper) {
                        // Anchoring the stepper to the parent's bottom and end keeps it in the
                        // lower-right corner, whatever the height of the body column.
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Without an action wrapper there is nothing to configure the stepper with, so the
                // unavailable text takes its place.
                if (option.action != null) {
                    Stepper(
                        wrapper = option.action!!,
                        modifier = Modifier.fillMaxWidth(),
                        currentQuantity = currentQuantity,
                        onQuantityChanged = quantityUpdate
                    )
                } else {
                    Text(
                        text = stringResource(R.string.unavailable),
                        color = KdsTheme.colors.textColorSecondary,
                        style = KdsTheme.typography.bodyLarge
                    )
                }
            }
        }
    }
}

/**
 * Sets up what BottomSheetContent needs: a coroutine scope for sheet animations, plus one quantity
 * holder each for the collapsed and expanded layouts. Both holders are overwritten with
 * state.quantity whenever this function composes. Between compositions, a stepper tap can write
 * its own value, which the layout shows at once. Example: a tap sets the collapsed count to 3; if
 * HandleState then recomposes with quantity 2, both holders read 2 again.
 */
@Composable
fun HandleState(
    state: ProductModalitySheetViewModel.ViewState,
    scaffoldState: BottomSheetScaffoldState,
    updateQuantity: (
        Int,
        String,
        ModalityType,
        KdsStepperAction
    ) -> Unit,
    newModalitySelected: (ModalityType, Int) -> Unit,
    openEbtDialog: (String) -> Unit
) {
    // The scope is tied to this composition, so an expand or collapse animation launched from a
    // tap is cancelled if the sheet leaves the composition.
    val scope = rememberCoroutineScope()

    /*
    Keeps track of the updated quantity for the collapse and expand states.
     */
    val collapseCurrentCount = remember {
        mutableStateOf(0)
    }

    // The expanded layout keeps a separate holder, so a pending count written by one layout's
    // stepper does not change what the other layout displays.
    val expandCurrentCount = remember {
        mutableStateOf(0)
    }
    // These writes are not inside a remember block, so they run on every composition of this
    // function, not only on the first.
    collapseCurrentCount.value = state.quantity
    expandCurrentCount.value = state.quantity

    BottomSheetContent(
        state = state,
        scaffoldState = scaffoldState,
        updateQuantity = updateQuantity,
        newModalitySelected = newModalitySelected,
        openEbtDialog = openEbtDialog,
        collapseCurrentCount = collapseCurrentCount,
        expandCurrentCount = expandCurrentCount,
        scope = scope
    )
}

/**
 * Entry point for the sheet. It gets the view model from the supplied factory and collects its
 * view state into Compose state. It reports an analytics event when the sheet becomes expanded,
 * and hands the state plus the view model's methods to HandleState.
 */
@Composable
fun ProductModalitySheet(
    viewModelFactory: ViewModelProvider.Factory,
    scaffoldState: BottomSheetScaffoldState,
    openEbtDialog: (String) -> Unit,
) {
    val viewModel: ProductModalitySheetViewModel =
        viewModel(factory = viewModelFactory)

    val state = viewModel.viewState.collectAsState()

    // Keyed on isExpanded, the effect restarts each time that flag flips. The inner checks let the
    // analytics call happen only on the turn to expanded, and only while currentValue is also
    // Expanded; collapsing fires nothing.
    LaunchedEffect(scaffoldState.bottomSheetState.isExpanded) {
        if (scaffoldState.bottomSheetState.isExpanded) {
            if (scaffoldState.bottomSheetState.currentValue == BottomSheetValue.Expanded) {
                viewModel.fireExpandModalityDrawerAnalytics()
            }
        }
    }

    // Method references pass the view model's actions down, so the composables below depend only
    // on plain callbacks.
    HandleState(
        state = state.value,
        scaffoldState = scaffoldState,
        updateQuantity = viewModel::updateQuantity,
        newModalitySelected = viewModel::selectNewModality,
        openEbtDialog = openEbtDialog
    )
}

/**
 * Chooses what to draw from the view state. Loading, Hide and any state not matched here draw
 * nothing. ModifyOption always uses the collapsed layout with isFromModify set, so no expanded
 * list is reachable from it.
 */
@Composable
private fun BottomSheetContent(
    state: ProductModalitySheetViewModel.ViewState,
    scaffoldState: BottomSheetScaffoldState,
    updateQuantity: (Int, String, ModalityType, KdsStepperAction) -> Unit,
    newModalitySelected: (ModalityType, Int) -> Unit,
    openEbtDialog: (String) -> Unit,
    collapseCurrentCount: MutableState<Int>,
    expandCurrentCount: MutableState<Int>,
    scope: CoroutineScope,
) {
    // The collapsed layout appears only when the sheet is both resting at Collapsed and targeting
    // Collapsed. While the sheet is being dragged or animated, either value differs, so the
    // expanded list is drawn as soon as the user starts pulling the sheet up.
    when (state) {
        is ProductModalitySheetViewModel.ViewState.ModalityOptions ->
            if (scaffoldState.bottomSheetState.targetValue == BottomSheetValue.Collapsed &&
                scaffoldState.bottomSheetState.currentValue == BottomSheetValue.Collapsed
            ) {
                // The lambda stores the new count locally before forwarding it, so the stepper
                // moves at once. It tags the update with the selected option's upc and modality,
                // because the collapsed stepper itself knows neither.
                CollapseState(
                    option = state.selectedOption,
                    state = scaffoldState,
                    scope = scope,
                    isFromModify = false,
                    currentQuantity = collapseCurrentCount.value,
                    quantityUpdate = { quantity, action ->
                        collapseCurrentCount.value = quantity
                        updateQuantity(
                            quantity,
                            state.selectedOption.upc,
                            state.selectedOption.modality,
                            action
                        )
                    },
                    openEbtDialog = openEbtDialog
                )
            } else {
                // A new SnapshotStateList is built from state.options on each composition of this
                // branch. The expanded stepper's lambda receives the upc and modality from
                // ExpandState and only adds the local count write.
                ExpandState(
                    options = state.options.toMutableStateList(),
                    newModalitySelected = newModalitySelected,
                    scope = scope,
                    state = scaffoldState,
                    currentQuantity = expandCurrentCount.value,
                    quantityUpdate = { quantity, upc, fulfillment, action ->
                        expandCurrentCount.value = quantity
                        updateQuantity(quantity, upc, fulfillment, action)
                    },
                    openEbtDialog = openEbtDialog
                )
            }

        is ProductModalitySheetViewModel.ViewState.Loading -> Unit
        is ProductModalitySheetViewModel.ViewState.Hide -> Unit
        is ProductModalitySheetViewModel.ViewState.ModifyOption ->
            CollapseState(
                option = state.modifyOption,
                state = scaffoldState,
                scope = scope,
                isFromModify = true,
                currentQuantity = collapseCurrentCount.value,
                quantityUpdate = { quantity, action ->
                    collapseCurrentCount.value = quantity
                    updateQuantity(quantity, state.modifyOption.upc, state.modifyOption.modality, action)
                },
                openEbtDialog = openEbtDialog
            )
        else -> Unit
    }
}

/**
 * Draws the expanded sheet. A handle strip collapses the sheet when tapped. Below it is one radio
 * row per option, with dividers between rows. A half-width stepper under the list serves the
 * selected option, and its changes carry that option's upc and modality.
 */
@Composable
private fun ExpandState(
    options: SnapshotStateList<ProductFulfillmentOption>,
    newModalitySelected: (ModalityType, Int) -> Unit,
    scope: CoroutineScope,
    state: BottomSheetScaffoldState,
    currentQuantity: Int,
    quantityUpdate: (Int, String, ModalityType, KdsStepperAction) -> Unit,
    openEbtDialog: (String) -> Unit
) {
    KdsTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .height(24.dp)
                    .background(color = KdsTheme.colors.accentLessProminent)
                    .clickable {
                        // collapse() is a suspend animation, so it is launched in the shared scope
                        // from the click.
                        scope.launch {
                            state.bottomSheetState.collapse()
                        }
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(id = R.drawable.kds_icons_chevron_down),
                    contentDescription = null,
                    modifier =
                    Modifier
                        .size(24.dp),
                    colorFilter = ColorFilter.tint(KdsTheme.colors.surfaceWhite)
                )
            }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The row's position is sent along with the modality, so the view model learns
                // both which option and which row was tapped.
                options.forEachIndexed { index, option ->
                    FulfillmentOption(
                        option,
                        { newModalitySelected(it, index) },
                        openEbtDialog
                    )

                    // Dividers go only between rows. For example, three options give two dividers,
                    // and a single option gives none.
                    if (index != options.lastIndex) {
                        Divider(
                            modifier = Modifier.padding(start = 16.dp)
                        )
                    }
                }

                // The first option flagged selected wins if several are flagged. No stepper is
                // drawn when none is selected or when the selected option has no action.
                val selectedOption = options.firstOrNull { it.selected }
                selectedOption?.action?.let {
                    Stepper(
                        wrapper = it,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(bottom = 16.dp)
                            .fillMaxWidth(0.5f),
                        currentQuantity = currentQuantity,
                        onQuantityChanged = { quantity, action ->
                            quantityUpdate(quantity, selectedOption.upc, selectedOption.modality, action)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Draws one option row. It has a radio button, the modality logo and name, an optional SNAP/EBT
 * label and subtext, and the price at the end. An unavailable option is drawn at half opacity, and
 * its radio button is disabled so it cannot be chosen.
 */
@Composable
private fun FulfillmentOption(
    option: ProductFulfillmentOption,
    onNewModalitySelected: (ModalityType) -> Unit,
    openEbtDialog: (String) -> Unit
) {
    KdsTheme {
        Row(
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 16.dp)
                .alpha(if (option.available) 1f else 0.5f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            RadioButton(
                selected = option.selected,
                onClick = { onNewModalitySelected(option.modality) },
                enabled = option.available,
                colors = KdsTheme.colors.getRadioButtonColors()
            )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        painter = painterResource(id = option.modalityLogo),
                        contentDescription = null,
                        modifier =
                        Modifier
                            .size(24.dp)
                            .padding(start = 8.dp),
                        colorFilter = ColorFilter.tint(KdsTheme.colors.textColorPrimary)
                    )

                    Text(
                        text = stringResult(option.modalityDisplayText),
                        modifier =
                        Modifier
                            .padding(start = 8.dp),
                        style = KdsTheme.typography.headerLarge
                    )
                }
                // Null eligibility counts as not eligible. This row uses its own label string, and
                // tapping the label hands that same text to the EBT dialog.
                if (option.ebtEligible == true) {
                    val ebtLabel = stringResource(R.string.snap_ebt)
                    Text(
                        text = ebtLabel,
                        modifier =
                        Modifier
                            .padding(start = 8.dp, top = 4.dp)
                            .clickable { openEbtDialog(ebtLabel) },
                        color = KdsTheme.colors.accentLessProminent,
                        style = KdsTheme.typography.bodyExtraSmall
                    )
                }

                // Subtext is optional; when it is null, nothing is added below the name.
                option.modalitySubText?.let {
                    Text(
                        text = stringResult(it),
                        modifier =
                        Modifier
                            .padding(start = 8.dp, top = 4.dp),
                        color = KdsTheme.colors.textColorSecondary,
                        style = KdsTheme.typography.bodySmall
                    )
                }
            }

            // A price needs both conditions. An available option with a null price, or an
            // unavailable option with a price, shows the unavailable text instead.
            if (option.available && option.displayPrice != null) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    KdsSuperscriptPrice(
                        currentPrice = option.displayPrice!!.toDouble(),
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .align(alignment = Alignment.End),
                        showAbout = option.showAbout,
                        showEach = option.showEach,
                        showSavingBackground = option.showPromo,
                        componentSize = ComponentSize.COMPACT
                    )
                }
            } else {
                // Filling the remaining width and aligning the text to the end pushes the
                // unavailable label against the row's right edge, minus 16dp padding.
                Text(
                    text = stringResource(R.string.unavailable),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 16.dp)
                        .align(alignment = Alignment.CenterVertically),
                    textAlign = TextAlign.End
                )
            }
        }
    }
}

/**
 * Wraps the design-system stepper without holding any quantity of its own. It displays
 * currentQuantity and reports each change through onQuantityChanged, so the caller must store the
 * new value for the count to change. The allowed range comes from the wrapper's minQuantity and
 * maxQuantity.
 */
@Composable
private fun Stepper(
    wrapper: ProductActionWrapper,
    modifier: Modifier = Modifier,
    currentQuantity: Int,
    onQuantityChanged: (Int, KdsStepperAction) -> Unit
) {
    KdsStepperWithoutRemember(
        modifier = modifier,
        currentQuantity = currentQuantity,
        minimumQuantity = wrapper.minQuantity,
        maximumQuantity = wrapper.maxQuantity,
        stepperStyle = when (wrapper.primary) {
            // Only a primary value of true gives the primary call-to-action style; any other value
            // falls through to the secondary style with the same action text.
            true -> KdsStepperStyle.PrimaryCallToAction(text = stringResult(wrapper.actionText))
            else -> KdsStepperStyle.SecondaryCallToAction(text = stringResult(wrapper.actionText))
        },
        componentSize = ComponentSize.LARGE,
        descriptiveText = stringResult(wrapper.descriptiveText),
        onQuantityChanged = onQuantityChanged
    )
}
