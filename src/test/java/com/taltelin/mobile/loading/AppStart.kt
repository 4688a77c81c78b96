package com.taltelin.mobile.loading

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taltelin.backend.Backend
import com.taltelin.mobile.http.useBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command: runs the app under Robolectric from its launcher, with the backend
 * stand-in on loopback (the Local environment setting points the app at it), follows each
 * activity it starts, and prints where it lands. Not a test (surefire picks it up only when asked
 * for by name).
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        Backend.start().use { backend ->
            println("Backend stand-in at ${backend.baseUrl}")
            val app = RuntimeEnvironment.getApplication()
            useBackend(app, backend)
            var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val launcher = app.packageManager.queryIntentActivities(intent!!, 0).single().activityInfo.name
            intent.setClassName(app, launcher)
            var activity: Activity? = null
            while (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<out Activity>
                activity = Robolectric.buildActivity(type, intent).setup().get()
                println("Started ${type.name}")
                intent = shadowOf(activity).nextStartedActivity
            }
            println("Landed on ${activity!!.javaClass.name}")
            println("Visible text: " + visibleText(activity.window.decorView).joinToString(" | "))
        }
    }

    private fun visibleText(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleText(view.getChildAt(it)) }
        else -> emptyList()
    }
}
