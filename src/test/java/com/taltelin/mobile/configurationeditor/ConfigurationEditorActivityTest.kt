/*
 * A Robolectric application implementing HasAndroidInjector gives the editor activity a
 * ConfigurationManager with only the substitutions review widget registered. The test reads the
 * default Variant.A and starts the editor with an intent built as if from another package. It
 * opens the list row at position 1, picks the "B variant" radio button, and reads Variant.B back
 * from the same manager.
 */
package com.taltelin.mobile.configurationeditor

import android.app.Application
import android.os.Looper
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.configuration_editor.R
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.abacus.Variant
import com.taltelin.mobile.krogerabacus.SubstitutionsReviewEntryWidget
import com.taltelin.mobile.loading.intentFromOutside
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Injects the editor as the app component would. */
class EditorTestApplication : Application(), HasAndroidInjector {
    /**
     * Lazy, so one manager is built on first use and shared by the injector and the test, which
     * both read this property.
     */
    val configurationManager by lazy { ConfigurationManager(setOf(SubstitutionsReviewEntryWidget), this) }

    /**
     * Every injection target is cast to ConfigurationEditorActivity, so injecting any other class
     * through this application throws ClassCastException.
     */
    override fun androidInjector() = AndroidInjector<Any> {
        (it as ConfigurationEditorActivity).configurationManager = configurationManager
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = EditorTestApplication::class)
class ConfigurationEditorActivityTest {

    @Test
    fun pickingASampleValueChangesWhatTheAppReads() {
        val app = RuntimeEnvironment.getApplication() as EditorTestApplication
        val manager = app.configurationManager
        assertEquals(Variant.A, manager.getConfiguration(SubstitutionsReviewEntryWidget).value)

        // started from outside the app's package, as the host does (nothing in the app opens it)
        val intent = intentFromOutside(app, ConfigurationEditorActivity::class.java.name)
        val controller = Robolectric.buildActivity(ConfigurationEditorActivity::class.java, intent)
        // Set on the not-yet-created activity so the AppCompat theme is in place before setup()
        // runs onCreate and inflates views.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        // Giving the RecyclerView a size makes it create view holders; without it the position
        // lookup below returns null.
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)
        // Clicking the row at position 1 brings up its sample values as radio buttons.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val samples = activity.findViewById<RadioGroup>(R.id.sample_values_radio_group)
        (0 until samples.childCount).map { samples.getChildAt(it) as RadioButton }
            .first { it.text == "B variant" }
            .performClick()

        // The change is read right after the click, so picking a sample stores it with no separate
        // save step.
        assertEquals(Variant.B, manager.getConfiguration(SubstitutionsReviewEntryWidget).value)
    }
}
