package com.taltelin.mobile.authentication.config

import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.mobileserviceselector.client.EnvironmentResolver

/** The B2C authority of [policy] for [banner], on the host of the selected environment. */
fun b2cAuthorityUrl(environmentResolver: EnvironmentResolver, banner: TaltelinBanner, policy: String): String {
    val environment = environmentResolver.getCurrentApplicationEnvironment()
    return "${environment.protocol}://${environment.host}:${environment.port}/tfp/${banner.bannerUrlName}/$policy/"
}
