/*
 * Owner of the thread pool that concurrent relaxation batches run on; the pool is made on first
 * use and dropped when a layout finishes (LayoutFinisher).
 */
package app.layout.spring;

import java.util.concurrent.ExecutorService;

class LayoutRunner {
    ExecutorService executor;
}
