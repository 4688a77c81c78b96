/*
 * Renders a coupon-preferences flow as one of several screens chosen by a state value: three are
 * modal bottom sheets built from one shared layout, and one is a full-screen dialog for the
 * exclusion list. The entry composable remembers a single expanded sheet state and a coroutine
 * scope, and hands both to each sheet so its close icon can hide the sheet from a click handler.
 * Buttons do not change the screen themselves; they pass a preset next state to the click
 * listener, and the screen changes only when a new bottomSheetState is passed in. Text, colors and
 * spacing come from design-system resources drawn inside KdsTheme.
 */
package com.taltelin.mobile.coupon.list.preferences.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.R
import com.taltelin.mobile.coupon.list.preferences.compose.CouponPreferencesBottomSheetState.DISMISS
import com.taltelin.mobile.coupon.list.preferences.compose.CouponPreferencesBottomSheetState.FILTER_LIST
import com.taltelin.mobile.coupon.list.preferences.compose.CouponPreferencesBottomSheetState.FINAL
import com.taltelin.mobile.coupon.list.preferences.compose.CouponPreferencesBottomSheetState.INITIAL
import com.taltelin.mobile.coupon.list.preferences.compose.CouponPreferencesBottomSheetState.SKIP
import com.taltelin.mobile.coupon.list.preferences.model.ExclusionCategoriesState
import com.taltelin.mobile.coupon.list.preferences.view.CouponExclusionsClickListener
import com.taltelin.mobile.coupon.list.preferences.view.CustomizeCouponsBottomSheetClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Picks what to draw from bottomSheetState: INITIAL, SKIP and FINAL show sheets, and FILTER_LIST
 * shows the dialog. Because this function carries the opt-in markers itself, any caller must also
 * opt in to the experimental Material and UI APIs.
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
fun CouponPreferencesBottomSheet(
    bottomSheetButtonClick: CustomizeCouponsBottomSheetClickListener,
    couponExclusionsClickListener: CouponExclusionsClickListener,
    bottomSheetState: CouponPreferencesBottomSheetState,
    exclusionCategoryState: ExclusionCategoriesState,
) {
    // Remembered here rather than inside each sheet, so the same state object survives when
    // bottomSheetState switches from one sheet to another. Starting at Expanded makes the sheet
    // appear open on first composition without any show() call.
    val modalbottomSheetState: ModalBottomSheetState =
        rememberModalBottomSheetState(
            ModalBottomSheetValue.Expanded
        )
    // The scope is tied to this composable's place in the composition, and its coroutines are
    // cancelled when it leaves. hide and show are suspend functions, so click handlers need this
    // scope to launch them.
    val coroutineScope = rememberCoroutineScope()

    KdsTheme {
        when (bottomSheetState) {
            INITIAL -> {
                CouponPreferencesTellUs(
                    bottomSheetScope = coroutineScope,
                    modalbottomSheetState = modalbottomSheetState,
                    bottomSheetButtonClick = bottomSheetButtonClick
                )
            }
            SKIP -> {
                SkipPreferences(
                    bottomSheetScope = coroutineScope,
                    modalBottomSheetState = modalbottomSheetState,
                    bottomSheetButtonClick = bottomSheetButtonClick
                )
            }
            // This branch uses neither the sheet state nor the scope. The dialog is closed through
            // its own listener, not by hiding a sheet.
            FILTER_LIST -> {
                PreferencesList(
                    couponExclusionsClickListener = couponExclusionsClickListener,
                    exclusionCategoryState = exclusionCategoryState
                )
            }
            FINAL -> {
                PreferencesSaved(
                    bottomSheetScope = coroutineScope,
                    modalBottomSheetState = modalbottomSheetState,
                    bottomSheetButtonClick = bottomSheetButtonClick
                )
            }
            DISMISS -> {
                coroutineScope.launch {
                    modalbottomSheetState.show()
                }
            }
            else -> {
            }
        }
    }
}

/**
 * Shared sheet body with a colored header row (close icon and title), a body paragraph, one or two
 * full-width buttons and bottom spacing. Each button only reports a preset next state, so the flow
 * between screens is set entirely by the arguments each caller passes. The secondary text and next
 * state default to null, which leaves out the second button.
 */
@ExperimentalMaterialApi
@Composable
@Suppress("LongMethod")
fun CouponPreferencesBottomSheetContent(
    headerText: String,
    bodyText: String,
    clickListener: CustomizeCouponsBottomSheetClickListener,
    primaryButtonText: String,
    primaryButtonNext: CouponPreferencesBottomSheetState,
    secondaryButtonText: String? = null,
    secondaryButtonNext: CouponPreferencesBottomSheetState? = null,
    bottomSheetScope: CoroutineScope,
    modalbottomSheetState: ModalBottomSheetState
) {
    // The content slot is empty, so only the sheet and its scrim are drawn. Whether the sheet is
    // visible is driven entirely by modalbottomSheetState, which is shared with the entry
    // composable.
    ModalBottomSheetLayout(
        sheetContent = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // wrapContentHeight lets the padded title decide this row's height, because the
                // title is constrained to both the parent's top and bottom.
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(
                            color = colorResource(
                                R.color.kds_surface_color_positive_800
                            )
                        ),
                ) {
                    // The three references form a left-to-right chain: spacer, then icon, then
                    // title.
                    val (startSpacer, closeIcon, headerTextField) = createRefs()

                    // A fixed 16 spacer anchored at the parent's start gives the icon its left
                    // inset. The icon then links to the spacer's end instead of carrying its own
                    // padding.
                    Spacer(
                        modifier = Modifier
                            .constrainAs(startSpacer) {
                                start.linkTo(
                                    parent.start
                                )
                                top.linkTo(parent.top)
                            }
                            .width(
                                dimensionResource(
                                    id = R.dimen.kds_space_16
                                )
                            )
                    )

                    Image(
                        painter = painterResource(
                            R.drawable
                                .kds_icons_close
                        ),
                        contentDescription = stringResource(
                            R.string.common_dismiss
                        ),
                        modifier = Modifier
                            .constrainAs(closeIcon) {
                                // Linking the icon's top and bottom to the title's edges centers
                                // the 20 by 20 icon vertically on the title. If the title grows
                                // taller, the icon moves with it.
                                start.linkTo(
                                    startSpacer.end
                                )
                                top.linkTo(
                                    headerTextField.top
                                )
                                bottom
                                    .linkTo(
                                        headerTextField
                                            .bottom
                                    )
                            }.width(
                                dimensionResource(R.dimen.kds_size_20)
                            ).height(
                                dimensionResource(R.dimen.kds_size_20)
                            )
                            .clickable {
                                // hide() suspends while the sheet animates, so it runs in the
                                // scope passed down from the entry composable. The click listener
                                // is not told about this close.
                                bottomSheetScope.launch {
                                    modalbottomSheetState.hide()
                                }
                            },
                        colorFilter = ColorFilter.tint(
                            color = colorResource(
                                R.color.kds_ink_color_default_50
                            )
                        )
                    )

                    // The title starts after the icon and is pinned to the parent's top and
                    // bottom. Its 8 start padding separates it from the icon, and its 16 top and
                    // bottom padding sets the header's height.
                    Text(
                        text = headerText,
                        modifier = Modifier
                            .constrainAs(headerTextField) {
                                start
                                    .linkTo(
                                        closeIcon
                                            .end
                                    )
                                top.linkTo(parent.top)
                                bottom
                                    .linkTo(parent.bottom)
                            }
                            .padding(
                                start = dimensionResource(
                                    R.dimen
                                        .kds_space_8
                                ),
                                top = dimensionResource(
                                    R.dimen
                                        .kds_space_16
                                ),
                                end = dimensionResource(
                                    R.dimen
                                        .kds_space_16
                                ),
                                bottom = dimensionResource(
                                    R.dimen
                                        .kds_space_16
                                )
                            ),
                        color = colorResource(
                            R.color.kds_ink_color_default_50
                        ),
                        fontSize = dimensionResource(
                            R.dimen
                                .kds_font_size_text_body_large
                        ).value.sp
                    )
                }

                // dimensionResource returns a Dp; taking .value and applying .sp reuses the same
                // number as scaled pixels. For example, a 14dp resource becomes 14sp and follows
                // the user's font scale. The title uses the same conversion.
                Text(
                    text = bodyText,
                    modifier = Modifier
                        .padding(
                            dimensionResource(
                                R.dimen
                                    .kds_space_16
                            )
                        ),
                    color = KdsTheme.colors.textColorPrimary,
                    fontSize =
                    dimensionResource(
                        R.dimen.kds_font_size_text_body_small
                    ).value.sp
                )

                // The primary button is always drawn and sends primaryButtonNext. For example, on
                // the INITIAL sheet it sends FILTER_LIST.
                KdsButton(
                    onClick = {
                        clickListener.onClick(primaryButtonNext)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = dimensionResource(R.dimen.kds_space_16),
                            end = dimensionResource(R.dimen.kds_space_16),
                            bottom = dimensionResource(R.dimen.kds_space_8)
                        ),
                    text = primaryButtonText,
                    style = KdsButtonStyle.ACCENT_PROMINENT_FILL,
                    size = ComponentSize.COMPACT
                )

                // Both values must be non-null for the second button to appear; passing only one
                // of them draws nothing. SKIP and FINAL pass neither, so they show a single
                // button. The null checks also smart-cast both values to non-null for use below.
                if (secondaryButtonText != null &&
                    secondaryButtonNext != null
                ) {
                    // The border style sets this button visibly apart from the filled primary
                    // button above it.
                    KdsButton(
                        onClick = {
                            clickListener.onClick(secondaryButtonNext)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = dimensionResource(R.dimen.kds_space_16),
                                end = dimensionResource(R.dimen.kds_space_16),
                                bottom = dimensionResource(R.dimen.kds_space_8)
                            ),
                        text = secondaryButtonText,
                        style = KdsButtonStyle.ACCENT_PROMINENT_BORDER,
                        size = ComponentSize.COMPACT
                    )
                }

                // Adds 64 of empty space below the last button so the buttons do not sit at the
                // sheet's bottom edge.
                Spacer(
                    modifier = Modifier
                        .height(dimensionResource(R.dimen.kds_space_64))
                )
            }
        },
        sheetState = modalbottomSheetState,
        sheetElevation = dimensionResource(R.dimen.kds_elevation_8),
        content = { }
    )
}

/**
 * INITIAL screen: Continue leads to FILTER_LIST and No thanks leads to SKIP. It is the only sheet
 * here with two buttons.
 */
@ExperimentalMaterialApi
@Composable
fun CouponPreferencesTellUs(
    bottomSheetScope: CoroutineScope,
    modalbottomSheetState: ModalBottomSheetState,
    bottomSheetButtonClick: CustomizeCouponsBottomSheetClickListener
) {
    CouponPreferencesBottomSheetContent(
        headerText = stringResource(R.string.tell_us_what_coupons),
        bodyText = stringResource(R.string.now_you_can_customize_your_coupons),
        clickListener = bottomSheetButtonClick,
        primaryButtonText = stringResource(R.string.ada_continue_text),
        primaryButtonNext = FILTER_LIST,
        secondaryButtonText = stringResource(R.string.no_thanks),
        secondaryButtonNext = SKIP,
        bottomSheetScope = bottomSheetScope,
        modalbottomSheetState = modalbottomSheetState
    )
}

/**
 * Shown after the user declines; its single OK button reports DISMISS.
 */
@ExperimentalMaterialApi
@Composable
fun SkipPreferences(
    bottomSheetScope: CoroutineScope,
    modalBottomSheetState: ModalBottomSheetState,
    bottomSheetButtonClick: CustomizeCouponsBottomSheetClickListener
) {
    CouponPreferencesBottomSheetContent(
        headerText = stringResource(R.string.well_be_ready),
        bodyText = stringResource(R.string.if_you_change_your_mind),
        clickListener = bottomSheetButtonClick,
        primaryButtonText = stringResource(R.string.ok),
        primaryButtonNext = DISMISS,
        bottomSheetScope = bottomSheetScope,
        modalbottomSheetState = modalBottomSheetState
    )
}

/**
 * Not a sheet but a dialog. Its platform default width is switched off so the Surface's
 * fillMaxSize covers the whole window width, giving a full-screen list.
 */
@ExperimentalComposeUiApi
@Composable
fun PreferencesList(
    couponExclusionsClickListener: CouponExclusionsClickListener,
    exclusionCategoryState: ExclusionCategoriesState,
) {
    // A back press or a tap outside is forwarded to onDismissClick. The dialog stays on screen for
    // as long as it is composed, so it closes only when bottomSheetState moves away from
    // FILTER_LIST.
    Dialog(
        onDismissRequest = {
            couponExclusionsClickListener.onDismissClick()
        },
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        Surface(
            modifier = Modifier.fillMaxSize()
        ) {
            // The listener and the exclusion state are passed through unchanged.
            CouponExclusions(couponExclusionsClickListener, exclusionCategoryState)
        }
    }
}

/**
 * Confirmation screen for saved preferences. Like SkipPreferences, its only button reports
 * DISMISS.
 */
@ExperimentalMaterialApi
@Composable
fun PreferencesSaved(
    bottomSheetScope: CoroutineScope,
    modalBottomSheetState: ModalBottomSheetState,
    bottomSheetButtonClick: CustomizeCouponsBottomSheetClickListener
) {
    CouponPreferencesBottomSheetContent(
        headerText = stringResource(R.string.your_preferences_saved),
        bodyText = stringResource(R.string.if_you_want_to_change_selections),
        clickListener = bottomSheetButtonClick,
        primaryButtonText = stringResource(R.string.ok),
        primaryButtonNext = DISMISS,
        bottomSheetScope = bottomSheetScope,
        modalbottomSheetState = modalBottomSheetState
    )
}
