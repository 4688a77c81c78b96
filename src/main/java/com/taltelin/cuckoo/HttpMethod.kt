package com.taltelin.cuckoo

/**
 * Subset of HTTP methods
 */
enum class HttpMethod {
    /**
     * When matching, a request with no method counts as GET.
     */
    GET,
    POST,
    PUT,
    DELETE,
    PATCH
}
