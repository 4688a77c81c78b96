/*
 * Checks, under Robolectric, that ApplicationBuild takes its version number from the installed
 * package's version name and drops the suffix after the hyphen, so "42.0-beta" becomes "42.0".
 */
package com.taltelin.mobile

import com.taltelin.mobile.banner.Banners
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApplicationBuildTest {

    @Test
    fun theVersionComesFromThePackageWithoutTheNameSuffix() {
        val application = RuntimeEnvironment.getApplication()
        // Sets the version name on the shadow package manager's package info before
        // ApplicationBuild reads it.
        shadowOf(application.packageManager).getInternalMutablePackageInfo(application.packageName).versionName = "42.0-beta"

        val build = ApplicationBuild(application, Banners.TALTELIN)

        // The number that analytics, feedback, the bootstrap and the pharmacy's user agent send.
        assertEquals("42.0", build.versionNumber())
    }
}
