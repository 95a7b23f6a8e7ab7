/*
 * Declares a search that takes a query and options bundle and completes through a Kotlin
 * Continuation.
 */
package query.search;

import kotlin.coroutines.Continuation;

import options.SearchOptions;
import request.SearchQuery;

public interface SearchExecutor {
    Object search(SearchParams searchParams, Continuation continuation);

    interface SearchParams {
        SearchQuery getQuery();

        SearchOptions getOptions();
    }
}
