package com.taltelin.mobile.settings.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.components.KdsRadioButton
import com.taltelin.design.compose.components.KdsToggle
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.clickableNoIndication
import com.taltelin.mobile.settings.NightModeSelection
import com.taltelin.mobile.settings.R
import com.taltelin.mobile.settings.viewModel.SettingsViewModel

/**
 * Labeled button which displays KdsRadioButton with text
 *
 * @param selected is RadioButton currently selected
 * @param onclick will be called once RadioButton is selected ensuring only one RadioButton can be selected
 * @param text is shown next to RadioButton should match to selection
 */
@Composable
fun LabeledRadioButton(
    selected: Boolean,
    onclick: () -> Unit,
    text: String
) {
    // Tapping anywhere in the row, label included, calls onclick with no ripple. The radio button
    // also calls onclick directly, so both targets lead to the same callback.
    Row(
        modifier = Modifier.clickableNoIndication { onclick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The "RadioButton" test tag is shared by every option in the group, so tests have to tell
        // them apart by text or position.
        KdsRadioButton(
            selected = selected,
            onClick = onclick,
            modifier = Modifier
                .padding(horizontal = 4.dp, vertical = 0.dp)
                .testTag("RadioButton"),
            label = text
        )
    }
}

/**
 * Labeled switch which displays switch with text
 *
 * @param checked is switch currently on
 * @param onCheckedChange will be called once value is changed for switch
 */
@Composable
fun LabeledSwitch(
    checked: Boolean,
    onCheckedChange: () -> Unit
) {
    Row(
        modifier = Modifier.padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // The toggle's new Boolean is dropped here; the caller works out the new value from its
        // own state instead.
        KdsToggle(
            checked = checked,
            onCheckedChange = { onCheckedChange() },
            modifier = Modifier
                .testTag("VibrationToggle")
        )
        Text(
            text = stringResource(R.string.settings_vibrate_label),
            modifier = Modifier
                .padding(start = 8.dp)
                .align(alignment = Alignment.CenterVertically)
        )
    }
}

/**
 * Composable containing all UI elements associated with settings screen.
 *
 *  @param state view state of the settings screen
 *  @param listOfButtons list of NightModeSelection to display in the radio button group
 *  @param onAction callback to handle ui user actions
 */
@Composable fun SettingsScreen(
    state: SettingsViewModel.ViewState,
    listOfButtons: List<NightModeSelection>,
    onAction: (SettingsViewModel.SettingsUserAction) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The vibration section and its trailing divider show only for authenticated users.
        // Keeping the divider inside this block means no extra divider is left when the section is
        // hidden.
        if (state.isAuthed) {
            SettingsHeader(R.string.settings_vibrate_header)
            // The new value is the negation of state.switchState, so the toggle only changes once
            // the view model updates that state.
            LabeledSwitch(
                checked = state.switchState,
                onCheckedChange = {
                    onAction(SettingsViewModel.SettingsUserAction.SwitchChanged(!state.switchState))
                }
            )
            TabRowDefaults.Divider(
                modifier = Modifier.padding(vertical = 8.dp),
                thickness = 1.dp
            )
        }
        // The night mode section is always shown, whatever the auth state.
        SettingsHeader(R.string.profile_dark_mode_label)
        RadioButtonGroup(
            items = listOfButtons,
            currentSelection = state.nightModeSelection,
            onAction = onAction
        )
        TabRowDefaults.Divider(
            modifier = Modifier.padding(vertical = 8.dp),
            thickness = 1.dp
        )
        // The support section and its dump log button appear only when log dumping is enabled in
        // the view state.
        if (state.isDumpLogEnabled) {
            SettingsHeader(R.string.settings_support)
            Column(
                modifier = Modifier
                    .padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = stringResource(R.string.settings_support_log_description))
                SettingsButton(onAction = onAction)
            }
        }
    }
}

/**
 * Composable for displaying the Settings button for triggering the dump log.
 *
 *  @param onAction callback to handle ui user actions
 */
@Composable
internal fun SettingsButton(onAction: (SettingsViewModel.SettingsUserAction) -> Unit) {
    Button(
        modifier = Modifier.padding(vertical = 16.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = KdsTheme.colors.accentLessProminent),
        onClick = {
            onAction.invoke(SettingsViewModel.SettingsUserAction.DumpLogButtonSelected)
        }
    ) {
        Text(text = stringResource(R.string.settings_support_log_button))
    }
}

/**
 * Composable for displaying grouping of radio buttons to select night mode.
 *
 * @param items list of options available to be selected
 * @param currentSelection currently selected [NightModeSelection]
 * @param onAction callback to handle ui user actions
 */
@Composable fun RadioButtonGroup(
    items: List<NightModeSelection>,
    currentSelection: NightModeSelection,
    onAction: (SettingsViewModel.SettingsUserAction) -> Unit
) {
    // An option is selected only when it equals currentSelection. If currentSelection is not in
    // items, no button shows as selected, and an empty list draws nothing. Tapping the option that
    // is already selected still sends RadioButtonChanged.
    items.forEach { item ->
        LabeledRadioButton(
            selected = (currentSelection == item),
            onclick = {
                onAction(SettingsViewModel.SettingsUserAction.RadioButtonChanged(item))
            },
            text = item.text.asString(LocalContext.current)
        )
    }
}

/**
 * Composable for displaying header for settings section.
 *
 * @param id resource id for header text
 */
@Composable fun SettingsHeader(
    @StringRes id: Int
) {
    Text(
        text = stringResource(id),
        modifier = Modifier.padding(vertical = 4.dp),
        style = KdsTheme.typography.headerMedium
    )
}

@Composable
fun SettingsSwitch() = KdsTheme {
}
