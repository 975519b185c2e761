/*
 * Holds the parsed numeric app id, read from the "id" attribute key.
 */
package com.caldavia.android_builder.config.pojos.generalData

class AppParsedConfig (
    var appId: Int
) {
    companion object {
        const val ATTR_KEY_APP_ID = "id"
    }
}
