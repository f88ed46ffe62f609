package executors;

import java.util.concurrent.Executor;

/** Stand-in for the Facebook SDK's executor owner, as app.tasks.DispatchTask uses it. */
public final class ExecutorHolder {
    public final Executor executor;

    public ExecutorHolder(Executor executor) {
        this.executor = executor;
    }
}
