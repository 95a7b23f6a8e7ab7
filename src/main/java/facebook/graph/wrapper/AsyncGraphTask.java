/*
 * Wraps a MediaComponent.Task as a Callable so it can be submitted to an executor; call() returns
 * the result of MediaComponent.execute.
 */
package facebook.graph.wrapper;

import java.util.concurrent.Callable;

public final class AsyncGraphTask implements Callable {
    private final MediaComponent.Task page;

    public AsyncGraphTask(MediaComponent.Task page) {
        this.page = page;
    }

    @Override
    public final Object call() {
        return MediaComponent.execute(page);
    }
}
