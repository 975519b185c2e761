/*
 * Immutable triple of three non-null values with the same construction checks and string form as
 * Tuple2, for example "Tuple3{0=a, 1=b, 2=c}".
 */
package com.caldavia.android_builder.utils;

import androidx.annotation.NonNull;

import java.security.InvalidParameterException;

import javax.annotation.Nonnull;

public final class Tuple3<T, K, S> {

  @Nonnull
  private final T val_0;
  @Nonnull
  private final K val_1;
  @Nonnull
  private final S val_2;

  public Tuple3(@NonNull T val_0, @NonNull K val_1, @Nonnull S val_2) {
    // val_2 is stored before the checks run; a null in any slot still throws, so no constructed
    // Tuple3 holds a null.
    this.val_2 = val_2;
    if (val_0 == null) throw new InvalidParameterException();
    if (val_1 == null) throw new InvalidParameterException();
    if (val_2 == null) throw new InvalidParameterException();

    this.val_0 = val_0;
    this.val_1 = val_1;
  }

  @NonNull
  public T getVal_0() {
    return val_0;
  }

  @Nonnull
  public K getVal_1() {
    return val_1;
  }

  @Nonnull
  public S getVal_2() {
    return val_2;
  }

  @Override
  public String toString() {
    return "Tuple3{" +
        "0=" + val_0 +
        ", 1=" + val_1 +
        ", 2=" + val_2 +
        '}';
  }
}
