/*
 * Opens SettingsActivity the way the home screen's navigation drawer does for a signed-in shopper,
 * flips the vibration switch, and picks the Dark appearance. A second SettingsActivity built from
 * the same intent is then read to confirm that both choices were restored. Robolectric draws
 * nothing, so rows are found in each ComposeView's semantics tree and clicked by invoking their
 * OnClick action. screen has to run before the up-arrow step, because it sets the activity field
 * that step uses.
 */
package com.taltelin.mobile.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.settings.ui.SettingsActivity
import com.taltelin.mobile.settings.ui.SettingsScreenTags
import com.taltelin.oktaauth.signInTheApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's settings, as the navigation drawer's Settings entry opens them for a signed-in shopper: the
 * vibration switch and the picked appearance (night mode) are kept for the next visit.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = Backend.start()

    @After
    fun tearDown() {
        // The night mode is process-wide; later tests in the same JVM start from AppCompat's default.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        backend.close()
    }

    @Test
    fun theDrawersSettingsEntryOpensTheSettingsAndTheirChangesAreKept() {
        // Signing in comes first, so the drawer lists the entries of a signed-in shopper.
        signInTheApp(app, backend)
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.buildHomeActivityIntent(app)).setup().get()
        val menu = home.findViewById<RecyclerView>(com.taltelin.mobile.ui.navigation.R.id.navigation_menu)
        // Each drawer row's first child is a Compose root, and its merged semantics nodes are
        // collected. Exactly one row must mention Settings, or single throws.
        val entry = (0 until menu.childCount).map { (menu.getChildAt(it) as ViewGroup).getChildAt(0) as RootForTest }
            .map { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .single { row -> row.any { "Settings" in it.texts() } }
        // The first node in that row that has a click action is the one that gets pressed.
        entry.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, intent.component?.className)

        val first = screen(intent)
        // The vibration switch is found by its test tag; single fails unless exactly one node
        // carries that tag.
        first.single { it.config.getOrNull(SemanticsProperties.TestTag) == SettingsScreenTags.VIBRATION }.click()
        // Several nodes can read Dark, so the first of them that can be clicked is taken.
        first.first { "Dark" in it.texts() && SemanticsActions.OnClick in it.config }.click()
        // Picking Dark sets AppCompat's process-wide default night mode at once, which is why
        // tearDown resets it.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // Building a second activity from the same intent checks what the settings restore on a
        // new visit.
        val next = screen(intent)
        assertEquals(ToggleableState.On, next.single { it.config.getOrNull(SemanticsProperties.TestTag) == SettingsScreenTags.VIBRATION }
            .config[SemanticsProperties.ToggleableState])
        // The picked option's radio button is the one selected; its row holds the option's label.
        assertEquals(listOf("Dark"), next.single { it.config.getOrNull(SemanticsProperties.Selected) == true }.parent!!.texts())

        // The action bar's up arrow leaves the settings.
        activity.window.decorView.findAll().single { it.contentDescription == "Navigate up" }.performClick()
        assertTrue(activity.isFinishing)
    }

    /**
     * screen sets this each time it builds a SettingsActivity, so it holds the latest one. It is
     * lateinit, so reading it before screen runs throws.
     */
    private lateinit var activity: Activity

    private fun screen(intent: Intent): List<SemanticsNode> {
        // Builds a new activity and sets it up fully, replacing the previous one held in activity.
        activity = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        // Exactly one ComposeView is expected anywhere in the window's view tree.
        val compose = activity.window.decorView.findAll().filterIsInstance<ComposeView>().single()
        return ((compose.getChildAt(0)) as RootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    /**
     * Returns this view and every descendant, depth first, with the view itself first.
     */
    private fun View.findAll(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).findAll() } } ?: emptyList())

    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Returns the node's text, or an empty list when it has none, so the "in" checks get false
     * instead of throwing on a missing property.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}
