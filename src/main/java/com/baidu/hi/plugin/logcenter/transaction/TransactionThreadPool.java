/*
 * Runs log-center transactions on one shared, lazily created executor that is rebuilt whenever it
 * has been shut down.
 */
package com.baidu.hi.plugin.logcenter.transaction;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Log Center Transaction的线程池
 */
public class TransactionThreadPool {

    private static ExecutorService logCenterThreadPool;

    private static void initSessionThreadPool() {
        if (logCenterThreadPool == null || logCenterThreadPool.isShutdown() || logCenterThreadPool.isTerminated()) {
            // One core thread serves tasks while up to 1000 wait in the queue. Extra threads, up
            // to 1000 in total, are added only once the queue is full, and beyond that
            // DiscardPolicy drops new tasks without error. Idle extra threads are kept for
            // Integer.MAX_VALUE seconds.
            logCenterThreadPool = new ThreadPoolExecutor(1, 1000, Integer.MAX_VALUE, TimeUnit.SECONDS,
                    new ArrayBlockingQueue<Runnable>(1000), new ThreadPoolExecutor.DiscardPolicy());
        }
    }

    static void execute(Runnable runnable) {
        initSessionThreadPool();
        logCenterThreadPool.execute(runnable);
    }

    /**
     * Shutting down the static pool here is not final; the next execute() call builds a new one.
     */
    @Override
    protected void finalize() throws Throwable {
        if (logCenterThreadPool != null) {
            logCenterThreadPool.shutdown();
        }
        super.finalize();
    }
}
