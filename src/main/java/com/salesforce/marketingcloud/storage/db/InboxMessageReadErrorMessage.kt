/*
 * Holds a private lambda returning the message for an inbox read failure.
 */
package com.salesforce.marketingcloud.storage.db

private val inboxMessageReadErrorMessage = { """Failed to read InboxMessage from our local storage.""" }
