/*
 * Implements GraphRequest.b_2 by passing every response, together with the stored d_2 callback, to
 * the static GraphRequest.c_2.b.
 */
package facebook.graph.wrapper;

import com.facebook.GraphRequest;

public final class GraphCallbackAdapter implements GraphRequest.b_2 {

    private final GraphRequest.d_2 callback;

    public GraphCallbackAdapter(GraphRequest.d_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void a(GraphApiResponse response) {
        GraphRequest.c_2.b(this.callback, response);
    }
}
