/*
 * Places one banner ad view into a caller-supplied container using the banner id and ad type read
 * from the injected ConfigHolder, and removes it again on release. loadBanner() does nothing while
 * a view already exists or when either config value is null; the class is also its own ad
 * listener, with every callback left empty.
 */
package com.caldavia.android_builder.utils.ads;

import android.content.Context;
import android.view.ViewGroup;

import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdListener;
import com.adsdk.sdk.banner.AdView;
import com.caldavia.android_builder.R;
import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.di.ActivityScoped;

import javax.inject.Inject;

@ActivityScoped
public class BannerManager implements AdListener {

	private AdView      adView;
	private ViewGroup   bannerContainer;
	@Inject
	ConfigHolder configHolder;

	@Inject
	public BannerManager() {
	}

	public void loadBanner(Context context, final ViewGroup bannerContainer) {

		// Stops a second banner from being added to the container when loadBanner() is called
		// repeatedly.
		if (adView != null) {
			return;
		}

		final String bannerId = configHolder.general.getHeader().getMadServerBanner().id;
		if (bannerId == null) {
			return;
		}

		String adType = configHolder.general.getHeader().getAdVertising().getType();
		if (adType == null) {
			return;
		}

		this.bannerContainer = bannerContainer;

		adView = new AdView(context, adType, bannerId, true, true);
		adView.setAdListener(this);
		adView.setId(R.id.banner);
		this.bannerContainer.addView(adView);                   // Add the View to the view hierarchy.
	}

	public void releaseBanner() {

		if (adView == null) {
			return;
		}

		adView.release();
		// Every child of the container is removed, not only the banner.
		bannerContainer.removeAllViews();
	}

	@Override
	public void adClicked() {

	}

	@Override
	public void adLoadSucceeded(Ad ad) {

	}

	@Override
	public void adShown(Ad ad, boolean fullScreen) {

	}

	@Override
	public void adClosed(Ad ad, boolean expand) {

	}

	@Override
	public void noAdFound() {

	}
}
