package com.taltelin.mobile.modality.impl

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.home.modality.selector.model.ModalityOption

/**
 * The modality sheet's other ways to shop, one bordered row each: a tap on the row or its link
 * chooses that way (onChangeClick with true).
 */
internal fun LazyListScope.modalitySheetList(
    exploreWaysToShop: List<ModalityOption>?,
    onChangeClick: ((ModalityOption, Boolean) -> Unit)?
) {
    items(exploreWaysToShop.orEmpty()) { option ->
        Box(
            Modifier
                .border(1.dp, KdsTheme.colors.accentMostProminent, RoundedCornerShape(8.dp))
                .clickable { onChangeClick?.invoke(option, true) }
                .testTag("modality_sheet_option_${option.modalityType.name}")
        ) {
            ModalityStatus(option) { onChangeClick?.invoke(option, true) }
        }
    }
}
