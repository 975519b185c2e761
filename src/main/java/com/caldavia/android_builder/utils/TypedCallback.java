/*
 * Single-method callback taking one value of type T, usable as a lambda.
 */
package com.caldavia.android_builder.utils;

public interface TypedCallback<T> {

  void run(T data);
}
