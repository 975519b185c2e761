/*
 * Checked exception that DivisasV2.Load throws when the rates could not be loaded.
 */
package com.caldavia.android_builder.modules.currencyConverter;

class OperationFailedException extends Exception {
  public OperationFailedException(String format) {
    super(format);
  }
}
