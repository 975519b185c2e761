package com.caldavia.android_builder.retrofitHttp.conectivityInterceptor;

import java.io.IOException;

/**
 * This exception will be thrown when we have not any channel to go online
 */
public class NoConnectivityException extends IOException {
    /**
     * Fixed message, however the exception was created.
     */
    @Override
    public String getMessage() {
        return "No connectivity exception.";
    }
}
