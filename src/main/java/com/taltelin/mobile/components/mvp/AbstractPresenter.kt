package com.taltelin.mobile.components.mvp

/**
 * A presenter of a model-view-presenter screen: it talks to its view only while the view is
 * attached.
 */
abstract class AbstractPresenter<V> {
    private var view: V? = null

    open fun attachView(view: V) {
        this.view = view
    }

    open fun detachView() {
        view = null
    }

    /** The attached view; throws when none is attached. */
    protected fun getViewOrThrow(): V = checkNotNull(view) { "No view is attached" }
}
