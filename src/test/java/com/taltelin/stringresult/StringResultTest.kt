package com.taltelin.stringresult

import com.taltelin.mobile.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StringResultTest {
    @Test
    fun resourceResolvesItsStringFromTheAppResources() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("OK", Resource(R.string.common_ok).asString(context))
    }
}
