/*
 * Compose controls that show a shopping-list icon with a corner badge and count taps locally. Each
 * public button keeps its own quantity in remembered state, raises it before reporting it to
 * onClick, and passes the count down to AddToListConstraint, which lays out the icon and badge
 * with ConstraintLayout. QuantityBadge picks between a plus icon and a numeric pill based on that
 * count.
 */
package com.taltelin.mobile.product.compose.inventory

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.taltelin.design.compose.extensions.textColorPrimaryInverse
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.product.compose.R

@Composable
public fun AddToListButton(
	initialQuantity: Int,
	onClick: (Int) -> Unit,
) {
	// Keyed on initialQuantity, so a later change to it resets the count once this has been
	// composed.
	var currentQuantity by remember(initialQuantity) { mutableStateOf(initialQuantity) }
	// The prefix increment stores the new count before passing it on, so starting from 0 the first
	// tap sends 1 to onClick and the badge then shows 1.
	androidx.compose.material.IconButton(
		onClick = {
			onClick(
				++currentQuantity,
			)
		},
	) {
		AddToListConstraint(
			currentQuantity = currentQuantity,
			onClick = {
				onClick(
					++currentQuantity,
				)
			},
		)
	}
}

@Composable
private fun AddToListConstraint(
	currentQuantity: Int,
	onClick: (Int) -> Unit,
) {
	ConstraintLayout(
		modifier = Modifier.clickable {
			// The value handed back here is ignored by both callers' lambdas, which increment and
			// report their own state instead.
			onClick.invoke(currentQuantity)
		},
	) {
		val (icon, badge) = createRefs()
		Icon(
			painter = painterResource(id = R.drawable.kds_icons_shopping_list),
			contentDescription = stringResource(id = R.string.add_to_list_content_description),
			modifier = Modifier
				.size(32.dp)
				.border(
					BorderStroke(
						1.dp,
						KdsTheme.colors.accentLessProminent,
					),
					CircleShape,
				)
				.padding(6.dp)
				.constrainAs(
					icon,
				) {
					top.linkTo(
						parent.top,
					)
					start.linkTo(
						parent.start,
					)
				},
			tint = KdsTheme.colors.accentLessProminent,
		)
		Box(
			modifier = Modifier.constrainAs(
				badge,
			) {
				top.linkTo(
					parent.top,
				)
				// Centring the badge on the parent's end edge, with its top on the parent's top,
				// makes it overhang the icon's top-right corner by half its own width.
				centerAround(
					parent.end,
				)
			},
		) {
			QuantityBadge(currentQuantity)
		}
	}
}

@Composable
public fun AddToListButtonNoPadding(
	initialQuantity: Int,
	onClick: (Int) -> Unit,
) {
	// Keyed on initialQuantity, so the count starts again only when initialQuantity changes.
	var currentQuantity by remember(initialQuantity) { mutableStateOf(initialQuantity) }
	// Counts the same way as AddToListButton, but uses a plain clickable Box in place of an
	// IconButton, so the control keeps the size of its content.
	Box(
		modifier = Modifier.clickable {
			onClick(
				++currentQuantity,
			)
		},
	) {
		AddToListConstraint(
			currentQuantity = currentQuantity,
			onClick = {
				onClick(
					++currentQuantity,
				)
			},
		)
	}
}

@Composable
private fun QuantityBadge(currentQuantity: Int) {
	// A zero or negative count shows a plus icon, and any positive count shows the number, e.g. 10
	// renders "10" in a pill that grows wider than 16dp.
	if (currentQuantity <= 0) {
		Icon(
			painter = painterResource(id = R.drawable.kds_icons_plus),
			modifier = Modifier
				.size(16.dp)
				.background(KdsTheme.colors.accentLessProminent, CircleShape),
			contentDescription = null,
			tint = KdsTheme.colors.textColorPrimaryInverse,
		)
	} else {
		Text(
			modifier = Modifier
				.height(16.dp)
				.widthIn(16.dp)
				.background(KdsTheme.colors.positiveLessProminent, CircleShape)
				.padding(
					horizontal = 4.dp,
				),
			text = currentQuantity.toString(),
			color = KdsTheme.colors.textColorPrimaryInverse,
			fontSize = (12 / LocalDensity.current.fontScale).sp,
			textAlign = TextAlign.Center,
		)
	}
}

@Composable
@Preview
private fun AddToListButtonPreview() {
	// The preview shows the plus badge for 0 and numeric badges for 1 and 10, side by side.
	KdsTheme {
		Column {
			AddToListButton(initialQuantity = 0, onClick = { })
			Row {
				AddToListButton(initialQuantity = 1, onClick = { })
				Spacer(Modifier.width(16.dp))
				AddToListButton(initialQuantity = 10, onClick = { })
			}
		}
	}
}
