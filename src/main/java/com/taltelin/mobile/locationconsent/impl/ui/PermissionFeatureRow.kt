package com.taltelin.mobile.locationconsent.impl.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.locationconsent.impl.R

/**
 * Shows one permission item as a 24dp icon, an 8dp gap, then a text label. All three arguments are
 * resource IDs: textId is the label's string, iconId the drawable, and contentDescriptionId the
 * icon's accessibility description.
 */
@Composable
fun PermissionFeatureRow(
    textId: Int,
    iconId: Int,
    contentDescriptionId: Int
) {
    Row (
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = iconId),
            contentDescription = stringResource(id = contentDescriptionId),
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.size(8.dp))

        // The 20sp line height is set here on top of the bodyMedium theme style.
        Text(
            text = stringResource(id = textId),
            style = KdsTheme.typography.bodyMedium,
            lineHeight = 20.sp
        )
    }
}

@Composable
private fun PreviewPermissionFeatureRow() {
    KdsTheme {
        PermissionFeatureRow(
            textId = R.string.consent_background_permission_app_permissions,
            iconId = R.drawable.ic_modalities_shop_in_store,
            contentDescriptionId = R.string.consent_in_store_mode_sdk_permission
        )
    }
}
