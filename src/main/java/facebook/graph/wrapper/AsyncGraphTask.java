package facebook.graph.wrapper;

import java.util.concurrent.Callable;

public final class AsyncGraphTask implements Callable {
    public AsyncGraphTask(MediaComponent.Task page) {
    }

    @Override
    public final Object call() {
        return MediaComponent.execute(null);
    }
}
