/*
 * Stops each OkHttp call before it reaches the network when the device is offline. The class is
 * singleton-scoped and checks its injected context on every call, not at construction.
 */
package com.caldavia.android_builder.retrofitHttp.conectivityInterceptor;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.caldavia.android_builder.di.ApplicationContextQualifier;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * This interceptor checks if we have any channel to go online
 */
@Singleton
public class ConnectivityInterceptor implements Interceptor {

    private Context mContext;

    @Inject
    public ConnectivityInterceptor(@ApplicationContextQualifier Context context) {
        mContext = context;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // Checked per request, so a context that is not an Application fails the first call with
        // the unchecked WrongContextException rather than failing injection.
        if(!(mContext instanceof Application)){
            throw new WrongContextException("Required application context.");
        }
        // NoConnectivityException extends IOException, so the caller sees an ordinary I/O failure
        // and nothing is sent.
        if (!NetworkUtil.isOnline(mContext)) {
            throw new NoConnectivityException();
        }

        // Rebuilds the request with no changes before proceeding.
        Request.Builder builder = chain.request().newBuilder();
        return chain.proceed(builder.build());
    }
}
