/*
 * Sends a device's Firebase push token to the backend through the injected CaldaviaService. It
 * adds fixed platform and app identifiers and returns the service's Observable response.
 */
package com.caldavia.android_builder.utils.push;

import com.caldavia.android_builder.retrofitHttp.CaldaviaService;
import com.caldavia.android_builder.utils.push.pojos.PushTokenSendResponse;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PushWebService {

	/**
	 * This field is injected after construction, so sendPushToken works only on an instance whose
	 * fields have been injected.
	 */
	@Inject CaldaviaService caldaviaService;

	@Inject
	PushWebService() {
	}

	public Observable<PushTokenSendResponse> sendPushToken(int prestaShopId, String firebaseToken, String requestUUID) {

		String platform = "fb_android";
		String appId = "2";
		return caldaviaService.sendPushToken(prestaShopId, firebaseToken, requestUUID, platform, appId);
	}

}
