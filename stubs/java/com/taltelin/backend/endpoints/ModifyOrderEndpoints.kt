// Stand-in for the retail backend's order modification: a modification of a placed order is the
// modifiable basket of the carts service (CommerceEndpoints), which the app fills with the order's
// items when it starts one; cancelling it drops that basket, and the order (PurchasesEndpoints)
// keeps what it was placed with. Only the signed-in customer's orders in progress can be changed.
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply

class ModifyOrderEndpoints : BackendArea {
    override fun register(backend: Backend) {
        backend.handle("POST", "mobilecheckout/api/v1/order/{subOrderId}/modification/cancel") { request ->
            val user = backend.area(IdentityEndpoints::class.java).userOf(request)
                ?: return@handle Reply.error(401, "not signed in")
            val order = backend.area(PurchasesEndpoints::class.java).orders
                .firstOrNull { it.userId == user.id && it.orderNo == request.params["subOrderId"] }
            when {
                order == null -> Reply.error(404, "no such order")
                order.status != PurchasesEndpoints.IN_PROGRESS -> Reply.error(409, "the order can no longer be changed")
                else -> {
                    backend.area(CommerceEndpoints::class.java).baskets.remove(MODIFIABLE)
                    Reply(204)
                }
            }
        }
    }

    private companion object {
        const val MODIFIABLE = "MODIFIABLE"
    }
}
