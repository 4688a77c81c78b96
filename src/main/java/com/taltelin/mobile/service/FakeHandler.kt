package com.taltelin.mobile.service

import android.os.Handler
import android.os.Looper
import javax.inject.Inject

/**
 * A handler for background work whose replies nobody waits for: the messages it receives are dropped.
 */
class FakeHandler @Inject constructor() : Handler(Looper.getMainLooper())
