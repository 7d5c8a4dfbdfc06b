/*
 * Runs the tasks of a batch on the runner's thread pool and waits for all of them. The pool (of
 * daemon threads) is created on first use and kept in the runner's executor field until a
 * LayoutFinisher shuts it down. A failing task fails the batch.
 */
package app.layout.spring;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

class PoolExecutor implements BatchExecutor {
    private final LayoutRunner runner;

    PoolExecutor(LayoutRunner runner) {
        this.runner = runner;
    }

    public void execute(List<? extends Runnable> tasks) {
        if (runner.executor == null) {
            runner.executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors(),
                    new ThreadFactory() {
                        public Thread newThread(Runnable r) {
                            Thread t = new Thread(r, "spring-layout");
                            t.setDaemon(true);
                            return t;
                        }
                    });
        }
        List calls = new ArrayList();
        for (Runnable task : tasks) {
            calls.add(Executors.callable(task));
        }
        try {
            for (Object f : runner.executor.invokeAll(calls)) {
                ((Future) f).get();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (ExecutionException e) {
            throw new IllegalStateException(e.getCause());
        }
    }
}
