/*
 * Holds a private lambda returning the message for an inbox update failure.
 */
package com.salesforce.marketingcloud.storage.db

private val inboxMessageUpdateErrorMessage = { """Unable to create ContentValues for InboxMessage.  Update failed""" }
