/*
 * A Timber tree that forwards log calls at or above a chosen priority to Crashlytics. A call that
 * carries a throwable is reported as a logged exception, and its message is not sent. A call
 * without a throwable is sent as a log line with its priority and tag.
 */
package com.caldavia.android_builder.utils.logging;

import com.crashlytics.android.Crashlytics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import timber.log.Timber;

public class CrashReportingTree extends Timber.Tree{

    private int minimunLogLevel;

    public CrashReportingTree(int minimunLogLevel) {
        this.minimunLogLevel = minimunLogLevel;
    }

    @Override
    protected void log(int priority, @Nullable String tag, @NotNull String message, @Nullable Throwable t) {
        // Example: with minimunLogLevel set to Log.WARN, a Log.INFO call is dropped here as well
        // as in isLoggable.
        if (priority < minimunLogLevel) return;

        if (t != null) {
            Crashlytics.logException(t);
        } else {
            Crashlytics.log(priority, tag, message);
        }
    }

    @Override
    protected boolean isLoggable(@Nullable String tag, int priority) {
        return priority >= minimunLogLevel;

    }
}
