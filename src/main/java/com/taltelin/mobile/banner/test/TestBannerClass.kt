package com.taltelin.mobile.banner.test

import com.taltelin.mobile.banner.TaltelinBanner

/**
 * The banner that tests and automation runs use, with the values of [TestTaltelinBannerFactory].
 */
class TestBanner private constructor(banner: TaltelinBanner) : TaltelinBanner by banner {
    companion object {
        val default: TestBanner = TestBanner(TestTaltelinBannerFactory.createTestTaltelinBanner())
    }
}
