package com.taltelin.mobile.search.model

/**
 * The state of a screen's data: [Loading] while it is fetched, [Success] with it, or [Error] when
 * it could not be had; each carries what the screen shows in that state.
 */
sealed class ViewState<out S, out L, out E> {
    data class Success<out S>(val data: S?) : ViewState<S, Nothing, Nothing>()

    data class Loading<out L>(val data: L) : ViewState<Nothing, L, Nothing>()

    data class Error<out E>(val data: E) : ViewState<Nothing, Nothing, E>()
}
