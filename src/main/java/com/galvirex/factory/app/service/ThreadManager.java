/*
 * Hands out one shared ThreadPool, created lazily with double-checked locking. The pool builds its
 * ThreadPoolExecutor on the first execute call and reuses it after that. cancel can only drop
 * tasks still waiting in the queue.
 */
package com.galvirex.factory.app.service;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadManager {
    private static ThreadPool Instance;

    public static ThreadPool getInstance() {
        if (Instance == null) {
            synchronized (ThreadPool.class) {
                if (Instance == null) {
                    // With 4 processors this gives 9 threads, used as both the core and the
                    // maximum size.
                    int MAX_THREAD = Runtime.getRuntime().availableProcessors() * 2 + 1;
                    // The keep-alive is one second, but with core equal to max and core timeout
                    // left off, idle threads are not ended.
                    Instance = new ThreadPool(MAX_THREAD, MAX_THREAD, 1L);
                }
            }
        }
        return Instance;
    }

    public static class ThreadPool {
        private int corePoolSize;// 核心线程数
        private int maximumPoolSize;// 最大线程数
        private long keepAliveTime;// 闲置线程存活时间
        private ThreadPoolExecutor executor;// 线程池执行器

        public ThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maximumPoolSize = maximumPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        /**
         * 执行任务
         */
        public void execute(Runnable runnable) {
            if (executor == null) {
                // The queue is unbounded, so the pool never grows past the core size and tasks
                // wait in the queue when all threads are busy.
                executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, TimeUnit.SECONDS, new LinkedBlockingQueue(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());
            }
            if (executor != null) {
                executor.execute(runnable);
            }
        }

        /**
         * 删除任务
         */
        public void cancel(Runnable r) {
            if (executor != null) {
                // Removal matches by equals on the queued Runnable; a task that has already
                // started keeps running.
                executor.getQueue().remove(r);
            }
        }
    }
}
