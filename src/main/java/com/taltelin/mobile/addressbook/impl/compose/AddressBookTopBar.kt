/*
 * Two composables for the address book sheet: a full-width top bar and a modality header row. The
 * top bar puts the back icon and its label on the left, pushes the close button to the right and
 * forwards taps to the given callbacks. The header shows an icon from a drawable resource id
 * beside its text.
 */
package com.taltelin.mobile.addressbook.impl.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.addressbook.impl.R

/**
 * The address book sheet's top bar: the back caret with its text, and a close button.
 */
@Composable
fun AddressBookTopBar(backText: String, onBackPress: () -> Unit, onCancelPress: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBackPress) {
            // The 40dp size includes the start and top padding, which shifts the caret inside the
            // button. The test tag, like the close button's, lets UI tests find it.
            Icon(
                painter = painterResource(R.drawable.kds_icons_caret_left),
                contentDescription = stringResource(R.string.app_bar_back_description),
                modifier = Modifier.testTag("ab_topbar_back").size(40.dp).padding(start = 15.dp, top = 2.dp),
                tint = KdsTheme.colors.accentLessProminent
            )
        }
        // The label sits outside the IconButton, so tapping the text does not call onBackPress.
        Text(text = backText, color = KdsTheme.colors.accentLessProminent)
        // Weight 1 takes all the width left in the Row, which keeps the close button at the right
        // edge.
        Spacer(modifier = Modifier.weight(1f))
        IconButton(onClick = onCancelPress) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = stringResource(R.string.app_bar_close_description),
                modifier = Modifier.testTag("ab_topbar_close"),
                tint = KdsTheme.colors.accentLessProminent
            )
        }
    }
}

/**
 * The header over the address list and entry naming the modality the address is chosen for.
 */
@Composable
fun AddressBookModalityTypeHeader(modalityHeaderText: String, modalityHeaderIcon: Int) {
    Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // With no content description, screen readers skip the icon and read only the text beside
        // it.
        Icon(painter = painterResource(modalityHeaderIcon), contentDescription = null, modifier = Modifier.size(24.dp))
        Text(text = modalityHeaderText, modifier = Modifier.padding(start = 8.dp))
    }
}
