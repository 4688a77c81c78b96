package com.taltelin.mobile.dumplog

import com.taltelin.mobile.configurationeditor.ConfigurationEditorActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DumpLogModuleTest {

    @Test
    fun theAppsConfigurationsHoldTheSupportLogToggleSwitchedOn() {
        val manager = Robolectric.buildActivity(ConfigurationEditorActivity::class.java).setup().get()
            .configurationManager

        assertTrue(DumpLogConfiguration.DumpLog in manager.configurations)
        assertTrue(manager.getConfiguration(DumpLogConfiguration.DumpLog).isEnabled)
    }
}
