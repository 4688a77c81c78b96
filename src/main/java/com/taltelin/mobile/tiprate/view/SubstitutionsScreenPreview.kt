/*
 * A preview of SubstitutionsScreen under KdsTheme. It uses a single substitution whose fields are
 * all empty strings and whose rating is null, as loadOrder builds them before the shopper rates. A
 * no-op approval callback and a remembered NavController complete the inputs.
 */
package com.taltelin.mobile.tiprate.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.tiprate.impl.R
import com.taltelin.mobile.tiprate.model.ProductSubstitution
import com.taltelin.mobile.tiprate.model.SubstitutionRating

// SubstitutionsScreen's previews, moved here from SubstitutionsScreen.kt.
@Preview(showBackground = true)
@Composable
private fun SubstitutionsScreenPreview() {
    // The theme wraps the screen so its colours and type come from the design system.
    KdsTheme {
        // rememberNavController gives the screen a working NavController in the preview; the no-op
        // callback leaves the rating unset.
        SubstitutionsScreen(
            navController = rememberNavController(),
            substitutions = mapOf("" to ProductSubstitution("", "", "", "", null)),
            updateSubApproval = { _, _ -> }
        )
    }
}
