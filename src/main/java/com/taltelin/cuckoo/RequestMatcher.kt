/*
 * Decides whether a request is answered by a mock: path and query, then HTTP method, then JSON
 * body must all pass. Body comparison recurses through elementMatches into the array and object
 * helpers, and any failed lookup or cast there becomes a mismatch. strictBodyMatching is fixed at
 * construction and picks whether objects are walked by the request's keys or the mock's.
 */
package com.taltelin.cuckoo

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class RequestMatcher {

    data class Comparable (
        val url: String,
        val httpMethod: HttpMethod?,
        val body: JsonElement?
    )

    /**
     * A request without a method counts as GET, and a mock without a method accepts any method.
     */
    fun isMockMatchForRequest(request: Comparable, mock: Comparable) =
        pathMatches(request.url, mock.url) &&
            httpMethodMatches(requestMethod = request.httpMethod ?: HttpMethod.GET, mockMethod = mock.httpMethod) &&
            bodyMatches(requestBody = request.body, mockBody = mock.body)

    private fun pathMatches(requestUrl: String, mockUrl: String): Boolean {

        val (requestPath, requestParameters) = deconstructUrl(requestUrl)

        /**
         * With a wildcard, only the text before the first * is used, as a path fragment plus
         * required parameters.
         */
        if (mockUrl.contains("*")) {

            val (mockPath, mockParameters) = deconstructUrl(mockUrl.substringBefore("*", missingDelimiterValue = ""))

            // The mock path may appear anywhere in the request path, case-sensitively, and each
            // mock parameter must be present with the same values; e.g. mock "/items?x=1*" matches
            // "/v2/items/5?x=1&y=2".
            if (requestPath.contains(mockPath) && requestParameters.entries().containsAll(mockParameters.entries())) {
                return true
            }

            return false
        }

        val (mockPath, mockParameters) = deconstructUrl(mockUrl)

        /**
         * Without a wildcard, the path must be equal ignoring case and the parameters must be
         * equal, so an extra request parameter fails.
         */
        if (requestPath.equals(mockPath, ignoreCase = true) && requestParameters == mockParameters) {
            return true
        }

        return false
    }

    fun httpMethodMatches(requestMethod: HttpMethod, mockMethod: HttpMethod?) =
        mockMethod == null || requestMethod == mockMethod

    private fun bodyMatches(requestBody: JsonElement?, mockBody: JsonElement?): Boolean {
        if (mockBody == null) return true

        if (requestBody == null) return false

        return elementMatches(requestElement = requestBody, mockElement = mockBody)
    }

    fun elementMatches(requestElement: JsonElement, mockElement: JsonElement): Boolean {
        // If we have a mock element that is a wildcard, we can accept any corresponding value from the request
        if ((mockElement as? JsonPrimitive)?.contentOrNull == "*") return true

        // Each step throws unless both elements are of that JSON kind, which passes control to the
        // next step; if no kind fits both, the result is false.
        return runCatching { requestElement.jsonPrimitive == mockElement.jsonPrimitive }
            .recoverCatching { requestElement.jsonNull == mockElement.jsonNull }
            .recoverCatching { doJsonArraysMatch(requestElement.jsonArray, mockElement.jsonArray) }
            .recoverCatching { doJsonObjectsMatch(requestElement.jsonObject, mockElement.jsonObject) }
            .getOrDefault(defaultValue = false)
    }

    private fun doJsonObjectsMatch(requestBody: JsonObject, mockBody: JsonObject): Boolean =
        runCatching {

            val elementsMatched = mutableListOf<Boolean>()

            // Strict: every request key must be in the mock and match, because a missing mock key
            // throws on !! and yields false. Keys only the mock has go unchecked. E.g. request
            // {"a":1,"b":2} against mock {"a":1} fails here but passes when matching is lenient.
            if (strictBodyMatching) {
                requestBody.forEach { (key, value) ->
                    elementsMatched.add(
                        elementMatches(
                            requestElement = value,
                            mockElement = mockBody[key]!!
                        )
                    )
                }
            } else {
                // Lenient: every mock key must be in the request and match, and extra request keys
                // are ignored.
                mockBody.forEach { (key, value) ->
                    elementsMatched.add(
                        elementMatches(
                            requestElement = requestBody[key]!!,
                            mockElement = value
                        )
                    )
                }
            }

            // An empty object that is walked has nothing to mismatch, so it matches.
            elementsMatched.all { it }
        }.getOrDefault(defaultValue = false)

    private fun doJsonArraysMatch(requestArray: JsonArray, mockArray: JsonArray) =
        runCatching {

            val elementMatches = mutableListOf<Boolean>()

            // Walks the request's indices, so a longer request overruns the mock and fails, while
            // extra mock elements are never checked: [1,2] matches mock [1,2,3].
            requestArray.forEachIndexed { index, jsonElement ->
                elementMatches.add(elementMatches(requestElement = jsonElement, mockElement = mockArray[index]))
            }

            elementMatches.all { it }
        }.getOrDefault(defaultValue = false)

    /**
     * Matches requests against mocks.
     *
     * @param strictBodyMatching Dictates whether mocks should be strictly compared to requests. If true, every key of
     * the request body JSON must be present in the mock body and match it. Pass `false` to only compare the keys that
     * are present in the mock body.
     */
    constructor(): this(strictBodyMatching = true)

    constructor(strictBodyMatching: Boolean) {
        this.strictBodyMatching = strictBodyMatching
    }

    private val strictBodyMatching: Boolean

}
