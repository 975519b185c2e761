/*
 * Immutable four-value tuple whose constructor rejects a null in any slot with
 * InvalidParameterException, checking slots in order, so only the first null met is reported.
 * toString() lists values by index, for example "Tuple4{0=1, 1=x, 2=true, 3=2.5}".
 */
package com.caldavia.android_builder.utils;

import androidx.annotation.NonNull;

import java.security.InvalidParameterException;

import javax.annotation.Nonnull;

public final class Tuple4<T, K, S, Q> {

  @Nonnull
  private final T val_0;
  @Nonnull
  private final K val_1;
  @Nonnull
  private final S val_2;
  @Nonnull
  private final Q val_3;

  public Tuple4(@NonNull T val_0, @NonNull K val_1, @Nonnull S val_2, @Nonnull Q val_3) {
    if (val_0 == null) throw new InvalidParameterException();
    if (val_1 == null) throw new InvalidParameterException();
    if (val_2 == null) throw new InvalidParameterException();
    if (val_3 == null) throw new InvalidParameterException();

    // Fields are assigned only after all four checks pass, so a failed construction never leaves a
    // partly filled object behind.
    this.val_0 = val_0;
    this.val_1 = val_1;
    this.val_2 = val_2;
    this.val_3 = val_3;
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

  @Nonnull
  public Q getVal_3() {
    return val_3;
  }

  @Override
  public String toString() {
    return "Tuple4{" +
        "0=" + val_0 +
        ", 1=" + val_1 +
        ", 2=" + val_2 +
        ", 3=" + val_3 +
        '}';
  }
}
