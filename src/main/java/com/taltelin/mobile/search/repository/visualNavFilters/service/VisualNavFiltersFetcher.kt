/*
 * Wraps the search client for visual navigation. One call pulls the query payload and hands it to
 * the cache manager. The other returns filters for a given query without caching them.
 */
package com.taltelin.mobile.search.repository.visualNavFilters.service

import com.taltelin.mobile.commons.data.model.VisualNavFilters
import com.taltelin.mobile.search.repository.service.SearchClient
import com.taltelin.mobile.search.repository.visualNavFilters.cache.VisualNavFiltersCacheManager

import javax.inject.Inject

class VisualNavFiltersFetcher @Inject constructor(
    private val searchClient: SearchClient,
    private val visualNavFiltersCacheManager: VisualNavFiltersCacheManager
) {

    suspend fun fetchVisualNavQueries() {
        // A null response skips the cache write, leaving any earlier payload stored.
        searchClient.fetchVisualNavQueries()?.let {
            visualNavFiltersCacheManager.setCache(cache = it)
        }
    }

    suspend fun fetchVisualNavFilters(query: String): VisualNavFilters? {
        return searchClient.fetchVisualNavFilters(query = query)
    }

}
