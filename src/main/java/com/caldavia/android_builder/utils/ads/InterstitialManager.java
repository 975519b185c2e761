/*
 * Requests and shows one interstitial ad after a delay, using the ad id and type from the injected
 * ConfigHolder. loadInterstitial() schedules a timer whose tick, delivered on the UI scheduler,
 * creates the ad manager and requests an ad; the inner listener shows the ad as soon as it loads.
 * release() cancels any pending timer and releases the ad manager.
 */
package com.caldavia.android_builder.utils.ads;

import android.content.Context;

import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdManager;
import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.di.ActivityScoped;
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@ActivityScoped
public class InterstitialManager {

	@Inject
	BaseSchedulerProvider schedulers;
	@Inject
	ConfigHolder configHolder;
	private AdManager mAdManager;

	private CompositeDisposable compositeDisposable = new CompositeDisposable();

	@Inject
	InterstitialManager() {}

	/**
	 * Returns early once the ad manager exists or a request is pending. The request itself waits for the delay, so 0 means
	 * the next tick on the timer's scheduler.
	 */
	public void loadInterstitial(final Context context, final int delayInSeconds) {

		// A finished timer's disposable stays in the composite until release() clears it, so the
		// size check also blocks repeat loads after the tick.
		if (mAdManager != null || compositeDisposable.size() > 0) {
			return;
		}

		final String interstitialId = configHolder.general.getHeader().getMadServerInterstitial().id;
		if (interstitialId == null) {
			return;
		}

		Disposable disposable =
				Single
						.timer(delayInSeconds, TimeUnit.SECONDS)
						.subscribeOn(schedulers.io())
						.observeOn(schedulers.ui())
						.subscribe(tick -> {

							// The ad type is read at tick time, not when the request was
							// scheduled, so config changes during the delay are picked up.
							mAdManager = new com.adsdk.sdk.AdManager(context, configHolder.general.getHeader().getAdVertising().getType(), interstitialId, true);
							mAdManager.setListener(new AdListener());
							mAdManager.requestAd();
						});

		compositeDisposable.add(disposable);
	}

	public void release() {

		compositeDisposable.clear();
		if (mAdManager != null) {
			mAdManager.release();
		}
	}

	class AdListener implements com.adsdk.sdk.AdListener {

		private AdListener() {}

		@Override
		public void adClicked() {

		}

		@Override
		public void adLoadSucceeded(final Ad ad) {

			// Shows only when the manager still exists and reports a loaded ad.
			if (mAdManager != null && mAdManager.isAdLoaded()) {
				mAdManager.showAd();
			}
		}

		@Override
		public void adShown(final Ad ad, final boolean success) {

		}

		@Override
		public void adClosed(final Ad ad, final boolean completed) {

		}

		@Override
		public void noAdFound() {

		}
	}
}
