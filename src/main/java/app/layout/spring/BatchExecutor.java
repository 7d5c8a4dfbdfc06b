/*
 * Runs a batch of relaxation tasks and returns only when every task has run, since the nodes are
 * moved right afterwards.
 */
package app.layout.spring;

import java.util.List;

interface BatchExecutor {
    void execute(List<? extends Runnable> tasks);
}
