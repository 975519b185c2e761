/*
 * Application entry point. Once dependency injection has filled its fields, it sets up
 * crash-report logging, loads the bundled menu and general configuration into the shared
 * ConfigHolder, starts a background refresh of menu.xml when online, and prepares push
 * notifications. onTerminate disposes the subscription container and releases the Firebase helper.
 */
package com.caldavia.android_builder

import android.util.Log
import com.caldavia.android_builder.config.ConfigHolder
import com.caldavia.android_builder.config.NewMenuParser
import com.caldavia.android_builder.di.AppComponent
import com.caldavia.android_builder.di.DaggerAppComponent
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider
import com.caldavia.android_builder.utils.CacheManager
import com.caldavia.android_builder.utils.CachedContent
import com.caldavia.android_builder.utils.FirebaseManager
import com.caldavia.android_builder.utils.GeneralXmlParserV2
import com.caldavia.android_builder.utils.HttpUtils
import com.caldavia.android_builder.utils.LegacyUtils
import com.caldavia.android_builder.utils.logging.CrashReportingTree
import dagger.android.support.DaggerApplication
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class MainApplication : DaggerApplication() {

    @Inject lateinit var schedulers: BaseSchedulerProvider
    @Inject lateinit var firebaseManager: FirebaseManager
    @Inject lateinit var cacheManager: CacheManager
    @Inject lateinit var httpUtils: HttpUtils
    @Inject lateinit var newMenuParser: NewMenuParser
    @Inject lateinit var generalXmlParserV2: GeneralXmlParserV2
    @Inject lateinit var configHolder: ConfigHolder
    @Inject lateinit var legacyUtils: LegacyUtils
    private var mCompositeDisposable: CompositeDisposable? = null

    override fun onCreate() {
        // DaggerApplication injects the fields during this call, so none of them can be used
        // before it.
        super.onCreate()

        mCompositeDisposable = CompositeDisposable()

        // Observing
        Timber.plant(CrashReportingTree(Log.INFO))

        // Parsing menu
        configHolder.result = newMenuParser.parseSync("menu.xml")
        // Both parses run synchronously, so the configuration is set before any activity starts.
        configHolder.general = generalXmlParserV2.parseGeneralXml("general.xml")

        // Standard cache caching process for menu.xml
        if (CachedContent.hasInternet(this)) {
            // Runs on a plain thread so that the download does not block startup.
            Thread(Runnable { cacheManager.findAndDownload("menu.xml", this@MainApplication, legacyUtils) }).start()
        } else { // With no internet connection we don't give opportunity to wait results
            // Marks the cache work as done at once, since no download is started.
            cacheManager.finished = true
        }

        // Create Notification Channel & subscribe to push notification topic
        firebaseManager.subscribeToTokenRegistration()
        firebaseManager.createNotificationChannels()


    }

    override fun onTerminate() {
        super.onTerminate()
        mCompositeDisposable!!.dispose()
        firebaseManager.release()
    }

    /**
     * Builds the component with this application bound into it. DaggerApplication uses it to
     * inject.
     */
    override fun applicationInjector(): AppComponent {
        return DaggerAppComponent.builder().application(this).build()

    }
}
