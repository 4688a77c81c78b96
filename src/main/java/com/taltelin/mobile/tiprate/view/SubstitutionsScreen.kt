/*
 * Renders the substitution-rating step of a multi-step flow: a title, a description and a lazily
 * built list of substitution rows, with a progress footer underneath. SubstitutionsScreen places
 * SubstitutionsContent in a weighted column above TipRateFooter and enables the footer only when
 * every entry in the substitutions map has a rating. Each row's rating is passed up through
 * updateSubApproval, so the caller owns the map and must supply an updated one for the list and
 * the enable check to change.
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

@Composable
internal fun SubstitutionsScreen(
    navController: NavController,
    substitutions: Map<String, ProductSubstitution>,
    updateSubApproval: (String, SubstitutionRating) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this column all height left after the footer is measured, which keeps
        // the footer at the bottom and gives the lazy list a bounded height.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SubstitutionsContent(
                substitutions = substitutions,
                updateSubApproval = updateSubApproval
            )
        }
        // Next is only enabled once every substitution has been rated
        val nextEnabled = substitutions.values.all { it.substitutionRating != null }
        // With an empty map, all() returns true, so the footer is enabled at once; the progress
        // value is fixed at 20 on this step.
        TipRateFooter(
            percentageComplete = 20,
            enabled = nextEnabled,
            navController = navController
        )
    }
}

/**
 * Emits its three Rows straight into the caller's layout with no container of its own, so in
 * SubstitutionsScreen they stack inside the weighted Column.
 */
@Composable
fun SubstitutionsContent(
    substitutions: Map<String, ProductSubstitution>,
    updateSubApproval: (String, SubstitutionRating) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center
    ) {
        Text(
            text = stringResource(id = R.string.subs_title),
            style = KdsTheme.typography.headerLarge
        )
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 32.dp, top = 16.dp, end = 32.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center
    ) {
        Text(
            text = stringResource(id = R.string.subs_desc),
            textAlign = TextAlign.Center,
            style = KdsTheme.typography.bodyMedium
        )
    }
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        LazyColumn {
            item { }
            // Rows follow the map's value iteration order and use lineItem as the key, which must
            // be unique, since LazyColumn rejects duplicate keys; the row callback drops null
            // ratings, so updateSubApproval only ever gets a non-null SubstitutionRating.
            items(
                items = substitutions.values.toList(),
                key = { it.lineItem }
            ) { substitution ->
                SubstitutionsView(
                    substitution = substitution,
                    updateSubApproval = { lineItem, rating -> if (rating != null) updateSubApproval(lineItem, rating) }
                )
            }
        }
    }
}
