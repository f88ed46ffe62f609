package runnables;

import executors.RequestCallbacks;

/**
 * Stand-in for the Facebook SDK's wrapped runnable, as app.tasks.DispatchTask builds it: runs the
 * runnable for its request (handle and kind are not read by any caller).
 */
public final class ExecutableTask implements Runnable {
    private final Runnable runnable;

    public ExecutableTask(Runnable runnable, RequestCallbacks.RequestHandle handle, int kind) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
