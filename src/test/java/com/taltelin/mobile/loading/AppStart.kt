package com.taltelin.mobile.loading

import android.app.Activity
import android.content.ComponentName
import android.content.Context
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
 * The README's start command: runs the app under Robolectric from its launcher, or from the activity
 * that `-Dstart.activity=<class>` names (as a device's `am start -n` does), with the backend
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
            val named = System.getProperty("start.activity")
            var intent: Intent? = if (named != null) intentFromOutside(app, named) else {
                val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
                main.setClassName(app, app.packageManager.queryIntentActivities(main, 0).single().activityInfo.name)
            }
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

/**
 * The explicit intent with which another app, or a device's `am start -n`, starts the app's activity
 * [className] (a full class name, or one relative to the app's package that starts with a dot): the
 * package manager resolves it, and only an exported activity takes it from outside the app's package.
 */
fun intentFromOutside(context: Context, className: String): Intent {
    val intent = Intent().setComponent(ComponentName.createRelative(context.packageName, className))
    val activity = checkNotNull(context.packageManager.resolveActivity(intent, 0)) { "$className is not in the manifest" }.activityInfo
    check(activity.exported) { "$className is not exported: no other app can start it" }
    return intent
}
