// Stand-in for the ad SDK's Ad (the SDK is not served by any registry here): an ad that was filled.
// This stand-in never fills one.
package com.adsdk.sdk;

public class Ad {
}
