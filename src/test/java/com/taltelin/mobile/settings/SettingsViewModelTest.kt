/*
 * Builds SettingsViewModel directly over preferences, a user manager, and a configuration manager
 * with no entries. It checks that a night mode picked through onAction shows in the view state and
 * sets AppCompat's default night mode. It also checks that a second view model over the same
 * preferences reads the pick back.
 */
package com.taltelin.mobile.settings

import androidx.appcompat.app.AppCompatDelegate
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.settings.viewModel.SettingsViewModel
import com.taltelin.mobile.settings.viewModel.SettingsViewModel.SettingsUserAction
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {

    private val preferences = SharedPreferencesManager(RuntimeEnvironment.getApplication())
    private val userManager = DefaultUserManagerComponent(preferences)
    private val configurationManager = ConfigurationManager(emptySet(), RuntimeEnvironment.getApplication())

    @Test
    fun aPickedNightModeIsAppliedAndKeptForTheNextVisit() {
        // The Robolectric application gives this test empty preferences, so the view model starts
        // with no night mode picked and nobody signed in.
        val viewModel = SettingsViewModel(preferences, userManager, configurationManager)
        assertEquals(NightModeSelection.NONE, viewModel.viewState.value.nightModeSelection)
        assertFalse(viewModel.viewState.value.isAuthed)

        viewModel.onAction(SettingsUserAction.RadioButtonChanged(NightModeSelection.DARK_MODE))
        assertEquals(NightModeSelection.DARK_MODE, viewModel.viewState.value.nightModeSelection)

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The second view model shares the same preferences and starts from the saved choice,
        // which is what makes the pick last to the next visit.
        assertEquals(NightModeSelection.DARK_MODE, SettingsViewModel(preferences, userManager, configurationManager).viewState.value.nightModeSelection)
    }
}
