/*
 * Holds two shared composable lambdas. One draws a divider with 24 dp above and 16 dp below in the
 * theme's tertiary fill colour. The other previews SubstitutionsScreen with a navigation
 * controller and three substitutions, one per rating state.
 */
package com.taltelin.mobile.tiprate.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.taltelin.design.compose.extensions.tertiaryFill
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.tiprate.model.ProductSubstitution
import com.taltelin.mobile.tiprate.model.SubstitutionRating

internal object `ComposableSingletons$SubstitutionsScreenKt` {

	/**
	 * The LazyItemScope receiver means this lambda can only run as a lazy list item's content.
	 */
	internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
		Divider(Modifier.padding(top = 24.dp, bottom = 16.dp), KdsTheme.colors.tertiaryFill)
	}

	internal val lambda_2: @Composable () -> Unit = {
		Column(Modifier.padding(horizontal = 12.dp), Arrangement.Top, Alignment.Start) {
			// rememberNavController keeps the same controller across recompositions instead of
			// building a new one on each pass.
			val previewNavController: NavHostController = rememberNavController()

			// Each map key equals the fourth constructor argument ("abc-1230", "abc-1234",
			// "abc-1235"), so the three entries stay distinct even though product code, name and
			// size repeat.
			SubstitutionsScreen(previewNavController, mapOf("abc-1230" to ProductSubstitution("1234567890", "Ocean Mist Farms Green Lettuce", "15.3 oz", "abc-1230", SubstitutionRating.APPROVED), "abc-1234" to ProductSubstitution("1234567890", "Ocean Mist Farms Green Lettuce", "15.3 oz", "abc-1234", SubstitutionRating.DISAPPROVED), "abc-1235" to ProductSubstitution("1234567890", "Ocean Mist Farms Green Lettuce", "15.3 oz", "abc-1235", null)), { name: String, rating: SubstitutionRating -> })
		}
	}
}
