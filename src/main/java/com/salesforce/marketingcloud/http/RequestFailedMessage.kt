/*
 * Holds a private lambda that returns the fixed failed-request message text.
 */
package com.salesforce.marketingcloud.http

private val requestFailedMessage = { """Unable to complete request""" }
