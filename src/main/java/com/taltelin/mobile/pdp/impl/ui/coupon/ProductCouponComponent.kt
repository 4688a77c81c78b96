/*
 * Renders a product page's coupon from a view model's state. ProductCouponComponent gets
 * ProductCouponViewModel from the current ViewModelStoreOwner and passes its current view state to
 * HandleState, which draws only the Success state: a ProductCouponCard and an optional link to all
 * coupons. The card draws a dashed border when the coupon is clipped and opens coupon details on
 * tap; the helpers below lay out messages, the special-coupon dialog, action buttons, image and
 * title, expiry and modalities. Clip, unclip and sign-in actions go back through callbacks to the
 * view model, and navigation intents are started with the composition's Context.
 */
package com.taltelin.mobile.pdp.impl.ui.coupon

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.KdsSuperscriptPrice
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.components.button.getHeight
import com.taltelin.design.compose.components.message.KdsInlineMessage
import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.extensions.textColorPrimaryInverse
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.stringResult
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.pdp.impl.R
import com.taltelin.mobile.pdp.impl.model.CouponActionButton
import com.taltelin.mobile.pdp.impl.model.CouponMessages
import com.taltelin.mobile.pdp.impl.model.CouponTitleWrapper
import com.taltelin.mobile.pdp.impl.model.ProductCouponUIWrapper
import com.taltelin.mobile.pdp.impl.navigation.PdpNavigationHelper
import com.taltelin.mobile.pdp.impl.ui.coupon.ProductCouponViewModel.SpecialCouponDialogData
import com.taltelin.mobile.pdp.impl.ui.coupon.ProductCouponViewModel.ViewState
import com.taltelin.mobile.util.toPx
import com.taltelin.stringresult.StringResult
import com.skydoves.landscapist.glide.GlideImage

/**
 * Draws nothing when the list is empty, even if dialog data is present. Otherwise it stacks one
 * inline message per entry and, when data is non-null, composes the dialog, which stays hidden
 * until one of the messages' links sets the shared flag.
 */
@Composable
internal fun CouponMessages(
    list: List<CouponMessages>,
    data: SpecialCouponDialogData?,
) {
    // Remembered before the empty check, so the open/closed flag survives recompositions and is
    // shared by every message holder and the dialog below.
    val openSpecialCouponDialog = remember { mutableStateOf(false) }

    if (list.isNotEmpty()) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = spacedBy(8.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 8.dp),
        ) {
            // Each holder gets the same state object, so a link tap in any message opens the one
            // dialog.
            list.forEach { message -> CouponMessageHolder(message, openSpecialCouponDialog) }
        }
        // Without data no dialog is composed, so link taps only flip the flag and nothing appears.
        if (data != null) {
            SpecialCouponDialog(data, openSpecialCouponDialog)
        }
    }
}

// Phase of the dashed border drawn around a clipped coupon.
private const val PHASE_MIN_VALUE = 0.0f

/**
 * Lays out a card filling its parent, plus a dashed outline constrained to the card's own edges
 * when the coupon is clipped. Tapping the card asks getDetailsIntent for an intent and starts it
 * with the composition's Context; from ProductCouponComponent that callback also calls
 * fireViewCouponDetails first. Card content comes from ProductCouponCardContent, whose result is
 * invoked at once.
 */
@Composable
fun ProductCouponCard(
    couponUI: ProductCouponUIWrapper,
    coupon: Coupon,
    data: SpecialCouponDialogData?,
    clipUnclip: (Boolean, Coupon) -> Unit,
    getDetailsIntent: (Context, Coupon) -> Intent,
    navigateToSignIn: () -> Unit,
) {
    val context = LocalContext.current
    ConstraintLayout {
        val (border, card) = createRefs()
        if (couponUI.clipped) {
            // Dash and gap share this pixel length, so the outline alternates equal drawn and
            // empty segments.
            val px = 8.toPx(context).toFloat()
            val pathEffect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(px, px),
                phase = PHASE_MIN_VALUE,
            )
            // Width and corner radius are raw pixel floats, not dp, so they do not scale with
            // screen density.
            val stroke = Stroke(width = 2.0f, pathEffect = pathEffect)
            // Read here because theme colors are composition locals and cannot be read inside the
            // draw lambda, which is not composable.
            val color = KdsTheme.colors.textColorPrimary
            // Declared before the Card so it is drawn underneath it; the card's 1.dp inset while
            // clipped leaves the dashed line visible around its edges.
            Canvas(
                modifier = Modifier.constrainAs(border) {
                    top.linkTo(card.top)
                    bottom.linkTo(card.bottom)
                    start.linkTo(card.start)
                    end.linkTo(card.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
                onDraw = {
                    drawRoundRect(
                        color = color,
                        size = size,
                        cornerRadius = CornerRadius(2.0f, 2.0f),
                        style = stroke,
                    )
                },
            )
        }
        // The modifier order matters: constrainAs sizes the whole slot that the border Canvas also
        // links to, and the trailing padding shrinks only the card's surface, by 1.dp when clipped
        // and 0.dp otherwise.
        Card(
            shape = RoundedCornerShape(8.dp),
            modifier = Modifier
                .constrainAs(card) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .clickable(
                    onClick = {
                        val intent = getDetailsIntent(context, coupon)
                        context.startActivity(intent)
                    },
                )
                .padding(if (couponUI.clipped) 1.dp else 0.dp),
            elevation = 4.dp,
            backgroundColor = KdsTheme.colors.cardBackground,
        ) {
            // Called with the card's callbacks, and the returned composable lambda is invoked
            // immediately with ().
            ProductCouponCardContent(
                couponUI = couponUI,
                specialCouponDialogData = data,
                coupon = coupon,
                clipUnclip = clipUnclip,
                navigateToSignIn = navigateToSignIn,
            )()
        }
    }
}

/**
 * Picks one presentation by button type: Loading shows a spinner inside a button whose click does
 * nothing, ClipCoupon and UnClipCoupon call clipUnclip with true and false respectively, and
 * SingInButton calls navigateToSignIn. Any other value leaves the row empty.
 */
@Composable
internal fun CouponActionButtonComponent(
    button: CouponActionButton,
    coupon: Coupon,
    clipUnclip: (Boolean, Coupon) -> Unit,
    navigateToSignIn: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // primary chooses between a filled look (accent background, inverse content) and an
        // outlined look (card background, accent border and content).
        if (button is CouponActionButton.Loading) {
            val colors = if (button.primary) {
                ButtonDefaults.buttonColors(
                    backgroundColor = KdsTheme.colors.accentLessProminent,
                    contentColor = KdsTheme.colors.textColorPrimaryInverse,
                )
            } else {
                ButtonDefaults.buttonColors(
                    backgroundColor = KdsTheme.colors.cardBackground,
                    contentColor = KdsTheme.colors.accentLessProminent,
                )
            }
            val borderStroke = if (button.primary) {
                // A zero-width stroke keeps the border parameter the same type in both branches
                // while showing no outline for the filled style.
                BorderStroke(0.dp, KdsTheme.colors.accentLessProminent)
            } else {
                BorderStroke(1.dp, KdsTheme.colors.accentLessProminent)
            }
            // The empty onClick makes taps do nothing while loading; the fixed COMPACT height
            // keeps the button the same size as the compact KdsButton it stands in for.
            Button(
                onClick = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
                    .height(ComponentSize.COMPACT.getHeight()),
                shape = CircleShape,
                colors = colors,
                border = borderStroke,
            ) {
                val progressColor = if (button.primary) {
                    KdsTheme.colors.textColorPrimaryInverse
                } else {
                    KdsTheme.colors.accentLessProminent
                }
                // The 8.dp spinner takes the content color of the chosen style, so it stays
                // visible on either background.
                CircularProgressIndicator(
                    modifier = Modifier.size(8.dp),
                    color = progressColor,
                    strokeWidth = 1.dp,
                )
            }
        } else if (button is CouponActionButton.ClipCoupon) {
            // Resolves the StringResult to display text inside composition; enabled comes from the
            // model, so a disabled clip button ignores taps.
            val buttonTest = stringResult(button.buttonText)
            KdsButton(
                onClick = { clipUnclip(true, coupon) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                style = KdsButtonStyle.ACCENT_PROMINENT_FILL,
                text = buttonTest,
                size = ComponentSize.COMPACT,
                enabled = button.enabled,
            )
        } else if (button is CouponActionButton.UnClipCoupon) {
            // Same layout as clipping but with the border style and false passed to clipUnclip, so
            // the model sees an unclip request.
            val buttonTest = stringResult(button.buttonText)
            KdsButton(
                onClick = { clipUnclip(false, coupon) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                style = KdsButtonStyle.ACCENT_PROMINENT_BORDER,
                text = buttonTest,
                size = ComponentSize.COMPACT,
                enabled = button.enabled,
            )
        } else if (button == CouponActionButton.SingInButton) {
            KdsButton(
                onClick = navigateToSignIn,
                modifier = Modifier.fillMaxWidth(),
                style = KdsButtonStyle.ACCENT_PROMINENT_FILL,
                text = stringResource(id = R.string.product_sign_in),
                size = ComponentSize.COMPACT,
            )
        }
    }
}

/**
 * The link lambda only sets the shared flag to true; linkTo is null when the message has no link
 * text.
 */
@Composable
private fun CouponMessageHolder(messages: CouponMessages, openSpecialCouponDialog: MutableState<Boolean>) {
    KdsInlineMessage(
        message = stringResult(messages.message),
        modifier = Modifier.fillMaxWidth(),
        linkTo = messages.messageLink?.let { stringResult(it) },
        link = { openSpecialCouponDialog.value = true },
        style = messages.style,
    )
}

/**
 * Shown only while the flag is true. Dismissing, by tapping outside or pressing back, sets it to
 * false. The confirm button slot is empty, so there is no other way to close it. The body always
 * has four paragraphs in a fixed order.
 */
@Composable
private fun SpecialCouponDialog(
    data: SpecialCouponDialogData,
    openSpecialCouponDialog: MutableState<Boolean>,
) {
    if (openSpecialCouponDialog.value) {
        AlertDialog(
            onDismissRequest = { openSpecialCouponDialog.value = false },
            confirmButton = {},
            title = {
                Text(
                    text = stringResult(data.title),
                    style = KdsTheme.typography.headerSmall,
                )
            },
            text = {
                Column(
                    verticalArrangement = spacedBy(space = 8.dp),
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(
                        text = stringResult(data.bodyMessage1),
                        color = KdsTheme.colors.textColorPrimary,
                        style = KdsTheme.typography.bodySmall,
                    )
                    Text(
                        text = stringResult(data.bodyMessage2),
                        color = KdsTheme.colors.textColorPrimary,
                        style = KdsTheme.typography.bodySmall,
                    )
                    Text(
                        text = stringResult(data.bodyMessage3),
                        color = KdsTheme.colors.textColorPrimary,
                        style = KdsTheme.typography.bodySmall,
                    )
                    Text(
                        text = stringResult(data.bodyMessage4),
                        color = KdsTheme.colors.textColorPrimary,
                        style = KdsTheme.typography.bodySmall,
                    )
                }
            },
        )
    }
}

/**
 * Fails with error() if no ViewModelStoreOwner is in scope. The view model is looked up by class
 * with a null key through the given factory, so the same owner returns the same instance across
 * recompositions. The state's current value is passed down together with callbacks bound to the
 * view model and the navigation helper.
 */
@Composable
fun ProductCouponComponent(
    viewModelFactory: ViewModelProvider.Factory,
    pdpNavigationHelper: PdpNavigationHelper,
) {
    val viewModelStoreOwner =
        LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val viewModel: ProductCouponViewModel = viewModel(ProductCouponViewModel::class.java, viewModelStoreOwner, null, viewModelFactory)

    HandleState(
        state = viewModel.viewState.value,
        clipUnclip = viewModel::clipUnClipCoupon,
        getDetailsIntent = { context, coupon ->
            viewModel.fireViewCouponDetails(coupon)
            pdpNavigationHelper.navigateToCouponDetails(context, coupon)
        },
        getShowAllCouponsIntent = { context, couponIds ->
            pdpNavigationHelper.navigateToCouponList(context, couponIds)
        },
        navigateToSignIn = viewModel::navigateToSignIn,
    )
}

/**
 * Shows the expiry text in the secondary color; the days-left text follows it, bold, 4.dp apart
 * and cut to one ellipsized line, and is omitted when null.
 */
@Composable
private fun CouponExpiry(
    expireDate: StringResult,
    daysLeft: StringResult?,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp),
    ) {
        Text(
            text = stringResult(expireDate),
            color = KdsTheme.colors.textColorSecondary,
            style = KdsTheme.typography.bodySmall,
        )
        daysLeft?.let {
            Text(
                text = stringResult(daysLeft),
                modifier = Modifier.padding(start = 4.dp),
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = KdsTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Draws nothing unless the coupon is featured or has a non-empty offer; an empty string counts as
 * no offer. Arrangement follows the two inputs: both present gives SpaceBetween (flag left, badge
 * right), only featured gives Start, only the offer gives End. For example, isFeatured false with
 * offer "X" falls to the last branch, so the badge sits at the right edge.
 */
@Composable
internal fun CouponFeaturedSpecialOffer(
    isFeatured: Boolean,
    specialOffer: String?,
) {
    if (isFeatured || !specialOffer.isNullOrEmpty()) {
        val horizontal =
            if (isFeatured && !specialOffer.isNullOrEmpty()) {
                Arrangement.SpaceBetween
            } else if (isFeatured && specialOffer.isNullOrEmpty()) {
                Arrangement.Start
            } else {
                Arrangement.End
            }
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = horizontal,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // This column is always composed. When the coupon is not featured it stays empty and
            // has no width, so End still pushes the offer badge fully right.
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Center,
            ) {
                if (isFeatured) {
                    Column(
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Center,
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Image(
                                painter = painterResource(R.drawable.kds_icons_flag),
                                modifier = Modifier.size(16.dp),
                                contentDescription = null,
                            )
                            Text(
                                text = stringResource(R.string.featured_label),
                                style = KdsTheme.typography.bodySmall,
                            )
                        }
                    }
                }
            }
            // The isNullOrEmpty check smart-casts specialOffer to a non-null String, so it can be
            // passed straight to Text below.
            if (!specialOffer.isNullOrEmpty()) {
                Column(
                    horizontalAlignment = Alignment.End,
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier.background(
                        color = colorResource(id = R.color.kds_ink_color_default_200),
                        shape = RoundedCornerShape(4.dp),
                    ),
                ) {
                    Text(
                        text = specialOffer,
                        textAlign = TextAlign.Center,
                        color = KdsTheme.colors.specialLessProminent,
                        maxLines = 1,
                        style = KdsTheme.typography.bodySmall,
                        modifier = Modifier
                            .padding(2.dp),
                    )
                }
            }
        }
    }
}

/**
 * Shows an 80.dp image, loaded by Glide with a placeholder while loading, next to a column of
 * optional parts: title when non-null, description on one line when non-empty, and the expiry row
 * when expireDate is non-null. daysLeft alone is never shown without expireDate.
 */
@Composable
internal fun CouponImageAndDetails(
    imageUrl: String,
    title: CouponTitleWrapper?,
    description: String?,
    expireDate: StringResult?,
    daysLeft: StringResult?,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.padding(top = 32.dp),
    ) {
        val placeholder =
            painterResource(id = R.drawable.image_loading_placeholder)
        GlideImage(
            imageModel = imageUrl,
            modifier = Modifier.size(80.dp),
            contentScale = ContentScale.Fit,
            placeHolder = placeholder,
        )

        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.padding(horizontal = 8.dp),
        ) {
            title?.let {
                CouponTitle(title)
            }

            if (!description.isNullOrEmpty()) {
                Text(
                    text = description,
                    style = KdsTheme.typography.bodySmall,
                    textAlign = TextAlign.Start,
                    color = KdsTheme.colors.textColorPrimary,
                    maxLines = 1,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                )
            }
            expireDate?.let {
                CouponExpiry(
                    expireDate = expireDate,
                    daysLeft = daysLeft,
                )
            }
        }
    }
}

/**
 * Always lists all four modalities in the fixed order in-store, pickup, delivery, ship,
 * emphasizing those contained in the set; an empty set shows all four in the muted style. Only the
 * bottom corners are rounded.
 */
@Composable
internal fun CouponModalities(modalities: Set<ModalityType>) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceEvenly,
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .background(
                color = KdsTheme.colors.accentLeastSubtle,
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = 8.dp,
                    bottomStart = 8.dp,
                ),
            ),
    ) {
        ModalityText(ModalityType.IN_STORE, modalities.contains(ModalityType.IN_STORE))
        // Each 1.dp divider is padded 4.dp vertically so it stops short of the strip's top and
        // bottom edges.
        Divider(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .fillMaxHeight()
                .width(1.dp),
            color = KdsTheme.colors.textColorPrimary,
        )
        ModalityText(ModalityType.PICKUP, modalities.contains(ModalityType.PICKUP))
        Divider(
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp)
                .then(Modifier.padding(vertical = 4.dp)),

            color = KdsTheme.colors.textColorPrimary,
        )
        ModalityText(ModalityType.DELIVERY, modalities.contains(ModalityType.DELIVERY))
        Divider(
            modifier = Modifier
                .padding(top = 4.dp, bottom = 4.dp)
                .fillMaxHeight()
                .width(1.dp),
            color = KdsTheme.colors.textColorPrimary,
        )
        ModalityText(ModalityType.SHIP, modalities.contains(ModalityType.SHIP))
    }
}

/**
 * Lays out an optional text before the price, the numeric price and an optional text after it, all
 * on one line. The numeric price is drawn only when it is greater than zero: null, 0.0 or a
 * negative value shows nothing between the two texts.
 */
@Composable
private fun CouponTitle(wrapper: CouponTitleWrapper) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth(),
    ) {
        if (!wrapper.prePrice.isNullOrEmpty()) {
            Text(
                text = wrapper.prePrice!!,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                style = KdsTheme.typography.headerLarge,
                modifier = Modifier.padding(horizontal = 2.dp),
            )
        }
        wrapper.price?.let {
            // A zero price is skipped, so a title made only of text never shows a 0 superscript
            // price.
            if (it > 0.0) {
                KdsSuperscriptPrice(
                    currentPrice = it,
                    modifier = Modifier.padding(horizontal = 2.dp),
                    componentSize = ComponentSize.COMPACT,
                )
            }
        }
        if (!wrapper.postPrice.isNullOrEmpty()) {
            Text(
                text = wrapper.postPrice!!,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                style = KdsTheme.typography.headerLarge,
                modifier = Modifier.padding(horizontal = 2.dp),
            )
        }
    }
}

/**
 * Wraps everything in KdsTheme and draws nothing for any state other than Success. For Success it
 * shows the coupon card and, when moreCouponsText is non-null, a centered accent link below it.
 * Tapping the link builds an intent from the state's coupon ids and starts it.
 */
@Composable
fun HandleState(
    state: ViewState,
    clipUnclip: (Boolean, Coupon) -> Unit,
    getDetailsIntent: (Context, Coupon) -> Intent,
    getShowAllCouponsIntent: (Context, List<String>) -> Intent,
    navigateToSignIn: () -> Unit,
) {
    KdsTheme {
        if (state is ViewState.Success) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ProductCouponCard(
                    couponUI = state.couponUI,
                    coupon = state.coupon,
                    data = state.specialCouponDialogData,
                    clipUnclip = clipUnclip,
                    getDetailsIntent = getDetailsIntent,
                    navigateToSignIn = navigateToSignIn,
                )
                if (state.moreCouponsText != null) {
                    // The Context is read during composition and captured by the click lambda,
                    // because composition locals cannot be read inside onClick.
                    val context = LocalContext.current
                    Text(
                        text = stringResult(state.moreCouponsText),
                        textAlign = TextAlign.Center,
                        color = KdsTheme.colors.accentLessProminent,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(
                                onClick = {
                                    context.startActivity(
                                        getShowAllCouponsIntent(
                                            context,
                                            state.couponIds,
                                        ),
                                    )
                                },
                            ),
                    )
                }
            }
        }
    }
}

/**
 * An available modality is drawn bold in the primary color and an unavailable one in normal weight
 * in the secondary color; the label is the type's displayName as it stands.
 */
@Composable
private fun ModalityText(type: ModalityType, modality: Boolean) {
    Text(
        text = type.displayName,
        color = if (modality) {
            KdsTheme.colors.textColorPrimary
        } else {
            KdsTheme.colors.textColorSecondary
        },
        fontWeight = if (modality) {
            FontWeight.Bold
        } else {
            FontWeight.Normal
        },
        modifier = Modifier.padding(vertical = 4.dp),
    )
}
