/*
 * Supplies RxJava schedulers for computation, I/O and UI work.
 */
package com.caldavia.android_builder.reactiveStreams;

import io.reactivex.Scheduler;

public interface BaseSchedulerProvider {
    Scheduler computation();
    Scheduler io();
    Scheduler ui();
}
