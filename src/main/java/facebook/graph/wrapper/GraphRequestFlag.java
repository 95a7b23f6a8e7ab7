/*
 * Named flags for Graph request features; the declaration order fixes each constant's ordinal.
 */
package facebook.graph.wrapper;

public enum GraphRequestFlag {
    REQUESTS,
    INCLUDE_ACCESS_TOKENS,
    INCLUDE_RAW_RESPONSES,
    CACHE,
    APP_EVENTS,
    DEVELOPER_ERRORS,
    GRAPH_API_DEBUG_WARNING,
    GRAPH_API_DEBUG_INFO
}
