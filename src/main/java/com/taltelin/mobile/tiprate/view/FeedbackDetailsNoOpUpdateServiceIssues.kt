/*
 * A single shared function object that accepts a list of ServiceIssue and ignores it.
 */
package com.taltelin.mobile.tiprate.view

import com.taltelin.mobile.tiprate.model.ServiceIssue

internal object FeedbackDetailsNoOpUpdateServiceIssues : (List<ServiceIssue>) -> Unit {
  override fun invoke(p1: List<ServiceIssue>) {
    // no-op
  }
}
