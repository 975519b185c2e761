package com.caldavia.android_builder.utils;

/**
 * Download callback for xml
 */
public interface DownloadCallback {
    /**
     * true only when nothing was downloaded and the date cache was deleted; false on success or a
     * date error.
     */
    void notice(boolean isCacheDeleted);
}
