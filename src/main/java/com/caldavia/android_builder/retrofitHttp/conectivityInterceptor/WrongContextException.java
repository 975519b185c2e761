package com.caldavia.android_builder.retrofitHttp.conectivityInterceptor;

/**
 * This exception will thrown when we give a non application context when required
 */
public class WrongContextException extends RuntimeException {

    /**
     * Unchecked, so it escapes IOException handlers around network calls.
     */
    public WrongContextException(String s) {
        super(s);
    }
}
