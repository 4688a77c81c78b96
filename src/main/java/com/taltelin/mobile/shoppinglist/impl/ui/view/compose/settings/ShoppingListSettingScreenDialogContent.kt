/*
 * Shows the list-settings dialog: a handle, a title, one text row per list action and a cancel
 * button, all driven by a ListLibraryComposeViewModel. The view model's settingsData is collected
 * on each composition, and its flags are copied into locally remembered states. Those states
 * decide whether the share, print, remove-all and delete rows are tinted as enabled and whether
 * their clicks do anything. A row click calls the matching view-model action and then
 * dialogDismiss, while cancel only dismisses. ListSettingItemText draws each row and takes its
 * colour from the Boolean updateEnabledState extension.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.view.compose.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.clickableNoIndication
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.ui.model.SettingsViewState
import com.taltelin.mobile.shoppinglist.impl.ui.view.compose.common.ProgressIndicator
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ListLibraryComposeViewModel

@Composable
internal fun ShoppingListSettingScreenDialogContent(
    listLibraryComposeViewModel: ListLibraryComposeViewModel
) {
    // These starting values hold until a DataLoaded state arrives: every gated row is disabled and
    // the spinner shows, so no gated action can fire before real settings are known.
    var enableShareButton = remember { mutableStateOf(value = false) }
    var enableDeleteButton = remember { mutableStateOf(value = false) }
    var enablePrint = remember { mutableStateOf(value = false) }
    var enableRemoveAll = remember { mutableStateOf(value = false) }
    var isLoading = remember { mutableStateOf(value = true) }

    // collectAsState recomposes this function whenever settingsData emits, and the branches below
    // write into the remembered states during that composition.
    when (val viewState = listLibraryComposeViewModel.settingsData.collectAsState().value) {
        is SettingsViewState.DataLoaded -> {
            // Every flag is overwritten from the loaded settings, including isLoading, so a loaded
            // state whose isLoading is true still keeps the spinner showing.
            viewState.settingsData.also { settingsData ->
                enableShareButton.value = settingsData.enableShareButton
                enableDeleteButton.value = settingsData.enableDeleteButton
                enablePrint.value = settingsData.enablePrint
                enableRemoveAll.value = settingsData.enableRemoveAll
                isLoading.value = settingsData.isLoading
            }
        }

        is SettingsViewState.DataLoading -> {
            // Only the spinner changes here; the enable flags keep whatever the last DataLoaded
            // set, so rows stay usable or disabled as before while data reloads.
            isLoading.value = true
        }

        // Undefined changes nothing, so a first composition with it keeps the defaults: spinner
        // on, gated rows off.
        SettingsViewState.Undefined -> Unit
    }

    // Box stacks its children and draws later ones on top, so the Column is drawn over the spinner
    // rather than replacing it; the rows stay visible and clickable while loading.
    Box(contentAlignment = Alignment.TopStart) {
        if (isLoading.value)
            ProgressIndicator(modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_bottom_sheet_handle),
                contentDescription = stringResource(R.string.chevron),
                modifier = Modifier
                    .padding(8.dp),
                tint = KdsTheme.colors.neutralLeastProminent.copy(alpha = 0.7f)
            )
            Text(
                text = stringResource(id = R.string.list_settings),
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 24.dp),
                fontWeight = FontWeight.Bold,
                style = KdsTheme.typography.bodyLarge
            )
            // Rename and duplicate leave enableInteraction at its default of true and have no flag
            // check, so their clicks act in every state.
            ListSettingItemText(
                onClickLabel = stringResource(id = R.string.rename_list_name),
                settingString = stringResource(id = R.string.common_rename),
                onClick = {
                    listLibraryComposeViewModel.renameList()
                    listLibraryComposeViewModel.dialogDismiss()
                }
            )
            // In ListSettingItemText, enableInteraction changes only the text colour, so the flag
            // check inside onClick is what actually stops a disabled share from running.
            ListSettingItemText(
                onClickLabel = stringResource(id = R.string.share_list),
                settingString = stringResource(id = R.string.share),
                enableInteraction = enableShareButton.value,
                onClick = {
                    if (enableShareButton.value) {
                        // The action runs before dialogDismiss; with enableShareButton true a tap
                        // calls shareList and then dismisses, and with it false the tap does
                        // nothing and the dialog stays open.
                        listLibraryComposeViewModel.shareList()
                        listLibraryComposeViewModel.dialogDismiss()
                    }
                }
            )
            ListSettingItemText(
                onClickLabel = stringResource(id = R.string.print_list),
                settingString = stringResource(id = R.string.print),
                enableInteraction = enablePrint.value,
                onClick = {
                    if (enablePrint.value) {
                        listLibraryComposeViewModel.printList()
                        listLibraryComposeViewModel.dialogDismiss()
                    }
                }
            )
            ListSettingItemText(
                onClickLabel = stringResource(id = R.string.common_duplicate_list),
                settingString = stringResource(id = R.string.duplicate),
                onClick = {
                    listLibraryComposeViewModel.duplicateList()
                    listLibraryComposeViewModel.dialogDismiss()
                }
            )
            ListSettingItemText(
                onClickLabel = stringResource(id = R.string.remove_all_list_items),
                settingString = stringResource(id = R.string.remove_all_list_items),
                enableInteraction = enableRemoveAll.value,
                onClick = {
                    if (enableRemoveAll.value) {
                        listLibraryComposeViewModel.removeAllListItem()
                        listLibraryComposeViewModel.dialogDismiss()
                    }
                }
            )
            ListSettingItemText(
                onClickLabel = stringResource(id = R.string.shopping_list_delete_list_title),
                settingString = stringResource(id = R.string.delete),
                enableInteraction = enableDeleteButton.value,
                onClick = {
                    if (enableDeleteButton.value) {
                        listLibraryComposeViewModel.deleteList()
                        listLibraryComposeViewModel.dialogDismiss()
                    }
                }
            )
            // Cancel calls no list action and only asks the view model to dismiss the dialog.
            KdsButton(
                textRes = R.string.common_cancel,
                onClick = {
                    listLibraryComposeViewModel.dialogDismiss()
                },
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 24.dp, vertical = 8.dp)
                    .fillMaxWidth(),
                style = KdsButtonStyle.ACCENT_PROMINENT_FILL
            )
        }
    }
}

/**
 * Draws one bold, full-width row with 24dp horizontal and 8dp vertical padding; clicks reach
 * clickableNoIndication with onClickLabel and onClick whatever enableInteraction is, since that
 * flag only picks the colour.
 */
@Composable
internal fun ListSettingItemText(
    onClickLabel: String = "",
    settingString: String,
    enableInteraction: Boolean = true,
    onClick: () -> Unit = {},
) {
    Text(
        text = settingString,
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 8.dp)
            .fillMaxWidth()
            .clickableNoIndication(onClickLabel, onClick),
        color = enableInteraction.updateEnabledState(),
        fontWeight = FontWeight.Bold
    )
}

/**
 * True maps to the accentLessProminent colour; false maps to textColorSecondary at
 * ContentAlpha.disabled alpha, so a disabled row shows in a faded secondary colour.
 */
@Composable
private fun Boolean.updateEnabledState() = if (this) KdsTheme.colors.accentLessProminent
else KdsTheme.colors.textColorSecondary.copy(alpha = ContentAlpha.disabled)

@Preview(showBackground = true)
@Composable
private fun PreviewListSettingItemText() {
    KdsTheme {
        // Arguments are positional: an empty onClickLabel, the rename label as settingString, and
        // enableInteraction true, so the preview shows the enabled colour while onClick stays the
        // default no-op.
        ListSettingItemText(
            "",
            stringResource(R.string.rename_list_name),
            true
        )
    }
}
