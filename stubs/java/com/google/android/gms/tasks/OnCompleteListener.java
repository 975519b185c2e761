// Stand-in for Google Play services' task listener (Firebase needs Google Play services, not here).
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
