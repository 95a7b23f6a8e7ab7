package facebook.graph.wrapper;

import com.facebook.GraphRequest;

public final class GraphCallbackAdapter implements GraphRequest.b_2 {

    public GraphCallbackAdapter(GraphRequest.d_2 callback) {
    }

    @Override
    public final void a(GraphApiResponse response) {
        GraphRequest.c_2.b(null, response);
    }
}
