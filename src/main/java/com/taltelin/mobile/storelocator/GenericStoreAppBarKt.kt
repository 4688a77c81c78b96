/*
 * Defines two file-level composable lambdas: a 24 dp back-arrow icon tinted with the theme's
 * primary text colour and given a string-resource content description, and a GenericStoreAppBar
 * call with a fixed title.
 */
package com.taltelin.mobile.storelocator

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.getTextColorPrimary
import com.taltelin.design.compose.theme.KdsTheme

@get:JvmName(name = "getLambda-1")
internal val `lambda-1`: @Composable () -> Unit = {
    Icon(
       painter = painterResource(id = R.drawable.kds_icons_left_arrow),
            contentDescription = stringResource(id = R.string.back_button_description),
            modifier = Modifier.size(24.dp),
            tint = KdsTheme.colors.getTextColorPrimary(),
    )
}

/**
 * Only appBarTitle is passed, so any other parameters of GenericStoreAppBar must have defaults for
 * this call to compile.
 */
@get:JvmName(name = "getLambda-2")
internal val `lambda-2`: @Composable () -> Unit = {
    GenericStoreAppBar(
        appBarTitle = "Page Title"
    )
}
