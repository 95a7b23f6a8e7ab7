/*
 * A single-method callback that receives a GraphRequest to handle.
 */
package facebook.graph.wrapper;

import com.facebook.GraphRequest;

public interface GraphRequestListener {
    void handleRequest(GraphRequest graphRequest);
}
