/*
 * Declares a package-private contract for registering and removing an activity's back-press
 * callbacks.
 */
package com.caldavia.android_builder;

import androidx.annotation.NonNull;

interface BackpressDelegator {

    void setBackpressCallback(@NonNull final EnhancedActivity.BackpressCallback callback);
    void rmBackpressCallback(@NonNull final EnhancedActivity.BackpressCallback callback);

}
