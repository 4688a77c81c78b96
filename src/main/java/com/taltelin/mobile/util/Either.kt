package com.taltelin.mobile.util

/** A result that is either a [Left] (by custom, a failure) or a [Right] (a success). */
sealed class Either<out L, out R> {
    data class Left<out L>(val value: L) : Either<L, Nothing>()

    data class Right<out R>(val value: R) : Either<Nothing, R>()

    /** The success value; only valid on a [Right]. */
    fun right(): R = (this as Right).value

    /** The success value, or null on a [Left]. */
    fun rightOrNull(): R? = (this as? Right)?.value
}
