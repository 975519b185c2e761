package com.caldavia.android_builder.utils;

/**
 * Exception to be thrown when a method not yet implemented is accessed
 */
public class MethodNotImplementedException extends RuntimeException {
  /**
   * Unchecked, so callers need no throws clause, and the message is always the same.
   */
  public MethodNotImplementedException() {
    super("Not implemented yet");
  }
}
