/*
 * Runs submitted tasks on one process-wide cached thread pool, reached through a lazily created
 * singleton; the pool reuses idle threads and starts new ones when all are busy.
 */
package ads.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncExecutor {
    private volatile static AsyncExecutor instance;
    private ExecutorService pool = Executors.newCachedThreadPool();

    private AsyncExecutor() {
        super();
    }

    /**
     * Double-checked locking: the volatile field plus the second check inside the lock ensure only
     * one instance is created even when several threads call this at once.
     */
    public static AsyncExecutor getInstance() {
        AsyncExecutor localInstance = instance;
        if (localInstance == null) {
            synchronized (AsyncExecutor.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new AsyncExecutor();
                }
            }
        }
        return localInstance;
    }

    public void execute(Runnable command) {
        pool.execute(command);
    }

}
