/*
 * Limits request methods to GET, POST and DELETE; no other verb has a constant.
 */
package facebook.graph.wrapper;

public enum HttpVerb {
    GET,
    POST,
    DELETE
}
