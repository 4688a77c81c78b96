/*
 * Draws a Material top app bar with a caller-supplied title in the theme's medium header style, a
 * close icon as its navigation action, and the theme's drawer background colour. Clicking the icon
 * calls onDismissClicked, which defaults to an empty lambda, so a caller that omits it gets a
 * button that does nothing.
 */
package com.taltelin.mobile.storelocator

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.taltelin.design.compose.extensions.drawerBackground
import com.taltelin.design.compose.theme.KdsTheme

@Composable
fun GenericStoreAppBar(
    appBarTitle: String,
    onDismissClicked: () -> Unit = {}
) {
    TopAppBar(
        title = {
            Text(
                text = appBarTitle,
                style = KdsTheme.typography.headerMedium
            )
        },
        modifier = Modifier.testTag("SL_HEADER"),
        navigationIcon = {
            IconButton(
                onClick = onDismissClicked,
                content = {
                    Icon(
                        imageVector = Icons.Outlined.Close,
                        tint = KdsTheme.colors.brandMoreProminent,
                        contentDescription = null,
                    )
                }
            )
        },
        backgroundColor = KdsTheme.colors.drawerBackground,
    )
}

@Composable
fun GenericStoreAppBarPreview() {
    KdsTheme {
        GenericStoreAppBar(appBarTitle = "Store Locator")
    }
}
