/*
 * Three view states: loading and error are singletons, while success carries whether to show the
 * email toggle.
 */
package com.taltelin.mobile.membership.enrollment.model.enrollment

sealed class EmailPreferenceViewState {
    object LoadingState : EmailPreferenceViewState()
    object ErrorState : EmailPreferenceViewState()
    data class SuccessState(val showEmailToggle: Boolean) : EmailPreferenceViewState()
}
