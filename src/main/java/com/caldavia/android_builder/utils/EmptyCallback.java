/*
 * Callback taking no arguments and returning nothing, invoked through run.
 */
package com.caldavia.android_builder.utils;

public interface EmptyCallback {

    void run();
}
