package runnables;

import executors.RequestCallbacks;

/**
 * Stand-in for the Facebook SDK's wrapped runnable, as app.tasks.DispatchTask builds it: runs the
 * runnable for its request; kind tells what work it is.
 */
public final class ExecutableTask implements Runnable {
    public final Runnable runnable;
    public final RequestCallbacks.RequestHandle handle;
    public final int kind;

    public ExecutableTask(Runnable runnable, RequestCallbacks.RequestHandle handle, int kind) {
        this.runnable = runnable;
        this.handle = handle;
        this.kind = kind;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
