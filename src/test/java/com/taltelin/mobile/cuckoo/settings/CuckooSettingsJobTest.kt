/*
 * Opens the mocks' settings activity from outside the app and checks the groups it lists. It then
 * wires the activity's data source into a CuckooInterceptor on an OkHttp client and sends the same
 * notifications request before and after turning mocks on. Before, the request reaches the
 * backend. After the master switch is clicked and one group is toggled through the view model, the
 * test polls until the data source reports both settings. The same request is then answered from
 * the mock.
 */
package com.taltelin.mobile.cuckoo.settings

import android.content.pm.ApplicationInfo
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import com.taltelin.backend.Backend
import com.taltelin.cuckoo.CuckooInterceptor
import com.taltelin.cuckoo.ui.SettingsScreenViewModel
import com.taltelin.design.ComposeHost
import com.taltelin.mobile.loading.intentFromOutside
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Network mocks: the mocks' screen lists the app's mock groups; with Cuckoo switched on there and a
 * group turned on, the app's interceptor answers that group's request from its mock, not the backend.
 */
@RunWith(RobolectricTestRunner::class)
class CuckooSettingsJobTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun theScreenListsTheMockGroupsAndTurningOneOnAnswersItsRequestFromTheMock() {
        // Mocks answer in debug builds only.
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.flags += ApplicationInfo.FLAG_DEBUGGABLE
        // started from outside the app's package, as the host does (nothing in the app opens it)
        val intent = intentFromOutside(app, CuckooSettingsActivity::class.java.name)
        val activity = Robolectric.buildActivity(CuckooSettingsActivity::class.java, intent).setup().get()
        // The full list of texts is the assertion message, so a failure shows what the screen
        // listed instead.
        val texts = ComposeHost {}.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Pharmacy notifications", "Pharmacy patient profile")))

        val client = OkHttpClient.Builder()
            .addInterceptor(CuckooInterceptor(activity, activity.dataSource, Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined)))
            .build()
        val notifications = Request.Builder().url(backend.baseUrl + "/mobilepharmacy/notifications").build()
        // With mocks off the request goes through to the backend, and its 401 shows that no mock
        // answered.
        assertEquals(401, client.newCall(notifications).execute().use { it.code })

        // The switch is found by position, as the first child of the content view's first child; a
        // layout that moves it breaks this cast.
        val switch = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0)
        (switch as SwitchCompat).performClick()
        // Turns the group on through the view model rather than by a click. The description must
        // match a listed group, or first() throws NoSuchElementException.
        ViewModelProvider(activity)[SettingsScreenViewModel::class.java].filteredMockGroupViewModels.value
            .first { it.description == "Pharmacy notifications" }.toggleMockGroupState()
        // The settings are stored asynchronously. The loop idles the main looper every 10 ms until
        // the data source reports mocks enabled and at least one mock on, and it fails after 10
        // seconds.
        val end = System.currentTimeMillis() + 10_000
        while (!activity.dataSource.cuckooIsEnabled || activity.dataSource.enabledMocks.isEmpty()) {
            check(System.currentTimeMillis() < end) { "the mocks' settings were not stored" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        client.newCall(notifications).execute().use {
            assertEquals(200, it.code)
            // trim() strips surrounding whitespace, such as a trailing newline in the mock's body,
            // before the comparison.
            assertEquals("{\"userNotifications\": []}", it.body!!.string().trim())
        }
    }
}
