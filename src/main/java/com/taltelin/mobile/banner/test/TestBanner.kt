package com.taltelin.mobile.banner.test

import com.taltelin.mobile.banner.TaltelinBanner

/**
 * Test shortcut, reached as TaltelinBanner.mock(), that returns TestBanner.default.
 */
fun TaltelinBanner.Companion.mock(): TestBanner {
    return TestBanner.default
}
