/*
 * Holds a composable lambda, stored as a top-level value rather than a function, that draws a
 * small badge marking a list as active: an 8dp rating icon followed by bold extra-small text. It
 * can be passed wherever a composable slot is expected, and the icon and the text share the
 * positiveLessProminent tint so they read as one label.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.view.compose.listlibrary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.shoppinglist.impl.R

/**
 * Custom label representing that a List Card is the user's Active List
 */
val cardListLibraryLambda: @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .padding(2.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon's description reuses the label text, and its 8dp size keeps it in scale with
        // the extra-small text beside it.
        Icon(
            painter = painterResource(id = R.drawable.kds_icons_ratings_solid),
            contentDescription = stringResource(R.string.label_active_list),
            modifier = Modifier.size(8.dp),
            tint = KdsTheme.colors.positiveLessProminent
        )
        Text(
            text = stringResource(id = R.string.label_active_list),
            color = KdsTheme.colors.positiveLessProminent,
            fontWeight = FontWeight.Bold,
            style = KdsTheme.typography.bodyExtraSmall
        )
    }
}
