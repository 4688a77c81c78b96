/*
 * Turns one prescription item from the response into a display model, deriving refill eligibility
 * from its messages. build maps the item's messages into Message values, substitutes one success
 * message when none arrive, and marks the item eligible only if no message is an error.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.service.model

/**
 * Data container class for the prescription items parsed
 * from the guest refill query response.
 *
 */
data class QueryItemResult internal constructor(
    val rxNumber: String,
    val callDoctor: Boolean,
    val messages: List<Message>,
    val eligibleForRefill: Boolean
) {
    companion object {

        /**
         * Builds the model object from the response item model
         *
         */
        fun build(prescriptionsItem: PrescriptionsItem): QueryItemResult {

            // A null or empty message list falls through to the default success message, so
            // messages is never empty and such an item counts as eligible.
            val humanReadableMessages = prescriptionsItem.humanReadableMessages?.takeIf {
                it.isNotEmpty()
            }
                ?.map { message -> Message(message.message, MessageType.getMessageType(message.messageType)) }
                ?: listOf(
                    Message(
                        "This prescription is available for refill.",
                        MessageType.Success
                    )
                )

            val rxNumber: String = prescriptionsItem.rxNumber
            // A null isCallDoctor counts as false.
            val callDoctor: Boolean = prescriptionsItem.isCallDoctor == true
            val eligibleForRefill: Boolean = humanReadableMessages.none {
                it.messageType == MessageType.Error
            }

            return QueryItemResult(
                rxNumber = rxNumber,
                callDoctor = callDoctor,
                messages = humanReadableMessages,
                eligibleForRefill = eligibleForRefill

            )
        }
    }
}
