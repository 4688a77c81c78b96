package com.taltelin.mobile.extensions

/** Turns a `when` into an expression, so the compiler checks that it covers every case. */
val <T> T.exhaustive: T
    get() = this
