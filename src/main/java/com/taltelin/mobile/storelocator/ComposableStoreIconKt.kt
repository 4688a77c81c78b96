/*
 * Builds one composable column that renders store icons for a set of banner strings and facility
 * types, with a PreviewDivider placed before every icon. Widths are fixed per call at 48 dp or 92
 * dp, and only one call overrides the alignment. Some banners are written exactly as in
 * ComposableStoreIconConstants, and others in mixed or lower case, so the column shows how
 * ComposableStoreIcon treats each string it is given.
 */
package com.taltelin.mobile.storelocator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.taltelin.mobile.store.model.FacilityType

/**
 * Keeping the column in a val of an object means the same lambda instance is returned on every
 * read instead of a new one per call.
 */
internal object ComposableStoreIconSingletons {
    /**
     * Each icon sits under a divider. Banner and facility combinations are shown one after another.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PreviewDivider()
            // This call and the next one pass identical arguments, as do the Marianos, ralphs and
            // smithsfoodanddrug pairs below, so each of these icons is drawn twice in a row.
            ComposableStoreIcon(
                modifier = Modifier.width(48.dp),
                banner = "Taltelin",
                storeType = FacilityType.A
            )
            PreviewDivider()
            ComposableStoreIcon(
                modifier = Modifier.width(48.dp),
                banner = "Taltelin",
                storeType = FacilityType.A
            )
            PreviewDivider()
            ComposableStoreIcon(
                modifier = Modifier.width(48.dp),
                banner = "Marianos",
                storeType = FacilityType.A
            )
            PreviewDivider()
            ComposableStoreIcon(
                modifier = Modifier.width(48.dp),
                banner = "Marianos",
                storeType = FacilityType.A
            )
            PreviewDivider()
            // ralphs is the only facility A banner given 92 dp; the Taltelin, Marianos and
            // smithsfoodanddrug entries all use 48 dp.
            ComposableStoreIcon(
                modifier = Modifier.width(92.dp),
                banner = "ralphs",
                storeType = FacilityType.A
            )
            PreviewDivider()
            ComposableStoreIcon(
                modifier = Modifier.width(92.dp),
                banner = "ralphs",
                storeType = FacilityType.A
            )
            PreviewDivider()
            ComposableStoreIcon(
                modifier = Modifier.width(48.dp),
                banner = "smithsfoodanddrug",
                storeType = FacilityType.A
            )
            PreviewDivider()
            ComposableStoreIcon(
                modifier = Modifier.width(48.dp),
                banner = "smithsfoodanddrug",
                storeType = FacilityType.A
            )
            PreviewDivider()
            // Taltelin with facility WG is drawn here at 92 dp and in the next call at 48 dp, so
            // one icon appears at both widths.
            ComposableStoreIcon(
                modifier = Modifier.width(92.dp),
                banner = "Taltelin",
                storeType = FacilityType.WG
            )
            PreviewDivider()
            // This is the only call that passes alignment; every other icon takes whatever default
            // ComposableStoreIcon declares.
            ComposableStoreIcon(
                modifier = Modifier.width(48.dp),
                banner = "Taltelin",
                storeType = FacilityType.WG,
                alignment = Alignment.Center
            )
            PreviewDivider()
            // shellcompany matches SHELL_BANNER exactly, while the upper-case SHELL_BANNER_V2 form
            // is not passed anywhere in this column.
            ComposableStoreIcon(
                modifier = Modifier.width(48.dp),
                banner = "shellcompany",
                storeType = FacilityType.C
            )
            PreviewDivider()
            // This banner string is the same value as BP_BANNER in ComposableStoreIconConstants.
            ComposableStoreIcon(
                modifier = Modifier.width(48.dp),
                banner = "bp",
                storeType = FacilityType.D
            )
            PreviewDivider()
            // AMOCO matches AMOCO_BANNER, and together with bp above it puts two banners under
            // facility D.
            ComposableStoreIcon(
                modifier = Modifier.width(48.dp),
                banner = "AMOCO",
                storeType = FacilityType.D
            )
        }
    }
}
