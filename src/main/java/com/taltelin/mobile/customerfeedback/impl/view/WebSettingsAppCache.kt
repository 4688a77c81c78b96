package com.taltelin.mobile.customerfeedback.impl.view

import android.webkit.WebSettings

// The WebView application cache setters left the SDK in API 33 (the WebView had stopped using the
// cache before). The feedback form still sets them: they are called where the running platform has
// them, and do nothing where it does not.
internal fun WebSettings.setAppCacheMaxSize(size: Number) = callIfPresent("setAppCacheMaxSize", Long::class.javaPrimitiveType!!, size.toLong())

internal fun WebSettings.setAppCachePath(path: String) = callIfPresent("setAppCachePath", String::class.java, path)

internal fun WebSettings.setAppCacheEnabled(enabled: Boolean) = callIfPresent("setAppCacheEnabled", Boolean::class.javaPrimitiveType!!, enabled)

private fun WebSettings.callIfPresent(name: String, type: Class<*>, value: Any) {
    runCatching { javaClass.getMethod(name, type) }.getOrNull()?.invoke(this, value)
}
