package com.taltelin.mobile.dev

import javax.inject.Inject

/**
 * Injected into the base activities for developer-only behaviour; no member of it is read yet.
 */
class DevMode @Inject constructor()
