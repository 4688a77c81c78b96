package com.taltelin.mobile.util

/**
 * A value that is handled once: [get] gives it the first time only, [peek] always.
 */
class Event<out T>(private val content: T) {

    private var handled = false

    /** The value, or null when it has been handled already. */
    fun get(): T? = if (handled) null else content.also { handled = true }

    /** The value, whether or not it has been handled. */
    fun peek(): T = content
}
