package com.taltelin.mobile

import dagger.android.HasAndroidInjector
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TaltelinApplicationTest {

    @Test
    fun startBuildsTheComponentAndInjectsTheApplication() {
        val application = RuntimeEnvironment.getApplication()

        assertTrue(application is TaltelinApplication)
        assertNotNull((application as HasAndroidInjector).androidInjector())
    }
}
