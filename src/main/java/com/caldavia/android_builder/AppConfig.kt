package com.caldavia.android_builder

object AppConfig {

    /**
     * Maximum item count a buyer may purchase at once.
     */
    const val ECOM_MAX_BUYABLE_ITEMS = 10
    const val CALDAVIA_BASE_URL = "https://admin.appbuilder.example/"
    /**
     * Firebase app names must be unique among the initialized apps.
     */
    const val SHARED_FIREBASE_APP_NAME = "CaldaviaFBSharedApp"
    const val SKIP_RMC_LOGIN = true

    /**
     * The setting that points the app at another back office: the system property `caldavia.backend`
     * (e.g. `https://localhost:18443/`) takes the place of the scheme and host of each URL the code names.
     */
    @JvmStatic
    fun backendUrl(url: String): String {
        val backend = System.getProperty("caldavia.backend") ?: return url
        return backend.trimEnd('/') + url.replaceFirst(Regex("^[a-z]+://[^/]*"), "")
    }
}
