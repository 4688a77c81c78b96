/*
 * Walks from SettingsActivity into SupportLogActivity and through to the e-mail that screen sends.
 * Each Compose screen is read through the merged semantics tree of the single ComposeView in its
 * window and driven by invoking semantics actions: SetText enters the log number and OnClick
 * presses buttons. The send button is polled until it loses its Disabled property. The e-mail is
 * then pulled out of the chooser that was started, and its subject is checked.
 */
package com.taltelin.mobile.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.taltelin.backend.Backend
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.settings.ui.SettingsActivity
import com.taltelin.mobile.settings.ui.SupportLogActivity
import com.taltelin.oktaauth.awaitMain
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The support log in the running app: with the support log toggle on (the app's default), the settings' support
 * section opens the support log, which sends an e-mail naming the log number that customer support gave.
 */
@RunWith(RobolectricTestRunner::class)
class SupportLogJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theSettingsSupportLogSendsAnEmailWithTheLogNumber() {
        // The app is pointed at the backend but not signed in, and the settings screen is built
        // with no intent of its own.
        useBackend(app, backend)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        nodes(settings).first { "Send support log" in it.texts() && SemanticsActions.OnClick in it.config }.click()
        val opened = shadowOf(settings).nextStartedActivity
        assertEquals(SupportLogActivity::class.java.name, opened.component?.className)

        val supportLog = Robolectric.buildActivity(SupportLogActivity::class.java, opened).setup().get()
        // The only node that accepts text is the log number field, and SetText puts the number in
        // it.
        nodes(supportLog).single { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("482913"))
        // Send is enabled once the number is long enough (on the next frame).
        var send: SemanticsNode? = null
        // Each try advances the clock by about one frame and reads the nodes again, so the
        // Disabled check sees the latest frame.
        awaitMain {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            send = nodes(supportLog).first { "Send support email" in it.texts() && SemanticsActions.OnClick in it.config }
            SemanticsProperties.Disabled !in send!!.config
        }
        send!!.click()

        var chooser: Intent? = null
        // The activity started is a chooser, and the e-mail intent travels inside it as
        // EXTRA_INTENT.
        awaitMain { chooser = shadowOf(supportLog).nextStartedActivity; chooser != null }
        val email = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, email.action)
        // The subject puts the entered number, 482913 here, after a fixed prefix.
        assertEquals("Support log 482913", email.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    /**
     * Expects exactly one ComposeView in the window and returns the merged semantics nodes of its
     * root.
     */
    private fun nodes(activity: Activity): List<SemanticsNode> {
        val compose = activity.window.decorView.findAll().filterIsInstance<ComposeView>().single()
        return ((compose.getChildAt(0)) as RootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    private fun View.findAll(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).findAll() } } ?: emptyList())

    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}
