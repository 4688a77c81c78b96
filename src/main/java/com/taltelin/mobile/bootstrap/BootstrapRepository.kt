package com.taltelin.mobile.bootstrap

import javax.inject.Inject
import javax.inject.Singleton

/**
 * What the bootstrap, the settings that the backend hands the app at start-up, said last. Until a
 * bootstrap says otherwise, the running version is supported.
 */
@Singleton
class BootstrapRepository @Inject constructor() {

    /** Set from the bootstrap's answer: false once it names this version unsupported. */
    @Volatile
    var supportedVersion: Boolean = true

    fun isSupportedVersion(): Boolean = supportedVersion
}
