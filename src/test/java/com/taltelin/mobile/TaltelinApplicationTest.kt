package com.taltelin.mobile

import com.taltelin.mobile.configurationeditor.ConfigurationEditorActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaltelinApplicationTest {

    @Test
    fun theApplicationsComponentInjectsTheActivitiesItStarts() {
        val activity = Robolectric.buildActivity(ConfigurationEditorActivity::class.java).setup().get()

        assertNotNull(activity.configurationManager)
    }
}
