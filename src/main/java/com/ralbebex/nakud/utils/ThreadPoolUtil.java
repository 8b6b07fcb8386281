/*
 * A process-wide singleton that owns one single-thread executor, so the submitted jobs run in
 * submission order away from the calling thread.
 */
package com.ralbebex.nakud.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtil {
    private static final ThreadPoolUtil INSTANCE = new ThreadPoolUtil();
    /**
     * Created along with the singleton when the class loads; nothing in this class shuts it down.
     */
    private final ExecutorService singleThreadPool = Executors.newSingleThreadExecutor();

    public static ThreadPoolUtil getInstance() {
        return INSTANCE;
    }

    /** The jobs run one after another on one background thread. */
    public void executeSingleThreadPool(Runnable runnable) {
        singleThreadPool.execute(runnable);
    }
}
