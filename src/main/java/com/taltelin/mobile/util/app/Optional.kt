package com.taltelin.mobile.util.app

/** A value that may be absent ([value] is null then). */
class Optional<out T : Any> private constructor(val value: T?) {
    companion object {
        @JvmStatic
        fun <T : Any> of(value: T): Optional<T> = Optional(value)

        @JvmStatic
        fun <T : Any> empty(): Optional<T> = Optional(null)
    }
}
