/*
 * Holds one shared composable lambda that stacks three SubstitutionsView rows in a column with 12
 * dp horizontal padding. All three rows use identical product arguments and differ only in rating.
 * Each row's callback takes a name and a rating and ignores both.
 */
package com.taltelin.mobile.tiprate.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.taltelin.mobile.tiprate.model.ProductSubstitution
import com.taltelin.mobile.tiprate.model.SubstitutionRating

internal object `ComposableSingletons$SubstitutionViewKt` {

	// Preview of a substitution in each rating state: approved, disapproved and unrated.
	internal val lambda_1: @Composable () -> Unit = {
		Column(Modifier.padding(horizontal = 12.dp), Arrangement.Top, Alignment.Start) {
			SubstitutionsView(ProductSubstitution("1234567890", "Ocean Mist Farms Green Lettuce", "15.3 oz", "abc-1230", SubstitutionRating.APPROVED), { name: String, rating: SubstitutionRating -> })
			SubstitutionsView(ProductSubstitution("1234567890", "Ocean Mist Farms Green Lettuce", "15.3 oz", "abc-1230", SubstitutionRating.DISAPPROVED), { name: String, rating: SubstitutionRating -> })
			// A null last argument gives the unrated row, so ProductSubstitution accepts a
			// nullable rating while the callback still receives a non-null SubstitutionRating.
			SubstitutionsView(ProductSubstitution("1234567890", "Ocean Mist Farms Green Lettuce", "15.3 oz", "abc-1230", null), { name: String, rating: SubstitutionRating -> })
		}
	}
}
