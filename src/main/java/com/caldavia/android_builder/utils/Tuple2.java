/*
 * Immutable pair of two non-null values, checked at construction; it defines no equals or
 * hashCode, so two pairs with equal contents compare unequal under equals().
 */
package com.caldavia.android_builder.utils;

import androidx.annotation.NonNull;

import java.security.InvalidParameterException;

import javax.annotation.Nonnull;

public final class Tuple2<T, K> {

  @Nonnull
  private final T val_0;
  @Nonnull
  private final K val_1;

  public Tuple2(@NonNull T val_0, @NonNull K val_1) {
    // Nulls are rejected at runtime with InvalidParameterException, since the annotations alone
    // only produce warnings.
    if (val_0 == null) throw new InvalidParameterException();
    if (val_1 == null) throw new InvalidParameterException();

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

  @Override
  public String toString() {
    return "Tuple2{" +
        "0=" + val_0 +
        ", 1=" + val_1 +
        '}';
  }
}
