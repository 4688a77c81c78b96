// Stand-in for the retail backend's commerce endpoints: the financial-services recommendations that
// the product-recommendations API reads, ranked from the offers held in memory.
package com.taltelin.backend.endpoints

import com.taltelin.backend.Backend
import com.taltelin.backend.BackendArea
import com.taltelin.backend.Reply
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject

class CommerceEndpoints : BackendArea {
    /** A financial service the store can recommend; a lower [rank] comes first. */
    class FinancialService(
        val service: String,
        val resourceType: String,
        val pznTag: String,
        val rank: Int,
    )

    val financialServices = CopyOnWriteArrayList(
        listOf(
            FinancialService("GIFT_CARDS", "PRODUCT", "pzn-gift-cards", 1),
            FinancialService("FUEL_REWARDS", "PRODUCT", "pzn-fuel-rewards", 2),
            FinancialService("MONEY_SERVICES", "SERVICE", "pzn-money-services", 3),
        )
    )

    override fun register(backend: Backend) {
        backend.handle("GET", "mobileatlas/v1/recommendations/v1/financial-services") { request ->
            if (request.headers["x-applicationauthorizationtoken"] != APPLICATION_TOKEN) {
                Reply.json(401, alayerError(401, "unknown application"))
            } else {
                val ranked = financialServices.sortedBy { it.rank }
                val services = JSONArray()
                ranked.forEachIndexed { index, it ->
                    services.put(
                        JSONObject()
                            .put("service", it.service)
                            .put("position", index + 1)
                            .put("resourceType", it.resourceType)
                            .put("pznTag", it.pznTag)
                            .put("rank", it.rank)
                    )
                }
                Reply.json(200, JSONObject().put("data", JSONObject().put("financialServices", services)))
            }
        }
    }

    private fun alayerError(status: Int, message: String) =
        JSONObject().put("errors", JSONObject().put("statusCode", status).put("reason", message))

    companion object {
        const val APPLICATION_TOKEN = "mobileatlas"
    }
}
