/*
 * Draws a one-line header row made of a leading icon, a label and a down chevron. The label is the
 * caller's prefix plus the availability text of the selected modality option, and the row is
 * clickable only while the view model's enable flag is true. ModalitySelectorHeader derives the
 * label and reads that flag, then passes both to CardContent. In CardContent all three children
 * share one click handler: it turns the flag off, then calls onClick.
 */
package com.taltelin.mobile.modality.impl

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.home.modality.selector.model.ModalityViewState
import com.taltelin.mobile.home.modality.selector.viewmodels.BottomModalityViewModel
import com.taltelin.mobile.modality.impl.ModalityTestTag.MODALITY_TWO_DOWN_ICON
import com.taltelin.mobile.modality.impl.ModalityTestTag.MODALITY_TWO_ICON_TYPE
import com.taltelin.mobile.modality.impl.ModalityTestTag.MODALITY_TWO_TYPE

@Composable
@Suppress("ModifierNotUsedAtRoot", "LongParameterList")
fun ModalitySelectorHeader(
    modalityViewModel: BottomModalityViewModel,
    modalityState: ModalityViewState,
    text: String,
    @DrawableRes iconId: Int,
    onClick: () -> Unit
) {
    KdsTheme {
        // Only the first selected option counts. When no option is selected, or its availability
        // is null, the label falls back to the "choose your way" string resource.
        val modalityViewText = modalityState.modalityOptions.firstOrNull { modalityOption ->
            modalityOption.isSelected
        }?.modalityAvailability ?: stringResource(R.string.modality_choose_your_way)

        // This local shadows the text parameter. For example, the prefix "Shopping" with the
        // availability "Pickup" gives "Shopping Pickup". An empty prefix leaves a leading space.
        val text = "$text $modalityViewText"
        // collectAsState recomposes the header whenever the flag changes, so all three clickables
        // follow the view model's current value.
        val enableClick = modalityViewModel.enableModalityHeaderClick.collectAsState().value
        CardContent(
            modalityViewModel,
            enableClick,
            text,
            iconId,
            onClick = onClick
        )
    }
}

/**
 * The defaults let a caller pass only the model and onClick, which gives an empty label and the
 * picking icon.
 */
@Composable
private fun CardContent(
    model: BottomModalityViewModel,
    enableClick: Boolean = true,
    text: String = "",
    @DrawableRes icon: Int = R.drawable.kds_icons_picking,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier
                .size(
                    dimensionResource(
                        R.dimen.kds_size_image_icon_utility_small
                    )
                )
                .testTag(MODALITY_TWO_ICON_TYPE)
                .clickable(enabled = enableClick) {
                    // The flag is cleared before onClick runs. Because the icon, label and chevron
                    // all read the same flag, the next recomposition disables all three together.
                    // They stay disabled until something sets the flag back to true.
                    model.updateEnableModalityHeader(false)
                    onClick()
                },
            tint = colorResource(id = R.color.colorPrimary)
        )
        // weight(1f, fill = false) lets the label shrink to the space left over instead of pushing
        // the chevron off the row. A single line with softWrap off then ends in an ellipsis.
        Text(
            text = text, modifier = Modifier
                .weight(1f, fill = false)
                .padding(start = 8.dp)
                .testTag(MODALITY_TWO_TYPE)
                .clickable(enabled = enableClick) {
                    model.updateEnableModalityHeader(false)
                    onClick()
                },
            color = colorResource(id = R.color.colorPrimary),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = KdsTheme.typography.headerSmall
        )
        Icon(
            painter = painterResource(R.drawable.kds_icons_chevron_down),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 8.dp)
                .size(
                    dimensionResource(
                        R.dimen.kds_size_image_icon_utility_small
                    )
                )
                .testTag(MODALITY_TWO_DOWN_ICON)
                .clickable(enabled = enableClick) {
                    model.updateEnableModalityHeader(false)
                    onClick()
                },
            tint = colorResource(id = R.color.colorPrimary)
        )
    }
}

@Preview
@Composable
private fun Preview_ModalitySelectorHeader() {
    CardContent(
        null as BottomModalityViewModel
    ) {
    }
}
