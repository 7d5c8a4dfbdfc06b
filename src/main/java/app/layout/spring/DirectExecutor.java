/*
 * Runs the tasks of a batch in order on the caller's thread.
 */
package app.layout.spring;

import java.util.List;

class DirectExecutor implements BatchExecutor {
    public void execute(List<? extends Runnable> tasks) {
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
