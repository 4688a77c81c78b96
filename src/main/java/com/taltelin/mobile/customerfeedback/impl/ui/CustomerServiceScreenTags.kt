/*
 * Tag strings set on the header and on each contact section so that each can be found by tag.
 */
package com.taltelin.mobile.customerfeedback.impl.ui

internal object CustomerServiceScreenTags {
    const val HEADER = "Header"
    const val CHAT_SUPPORT = "ChatSupport"
    const val EMAIL_SUPPORT = "EmailSupport"
    const val CALL_SUPPORT = "CallSupport"
}
