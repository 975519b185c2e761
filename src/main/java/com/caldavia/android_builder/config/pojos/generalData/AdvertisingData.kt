/*
 * Holds an advertising entry's nullable type and text content, plus parsing key constants.
 */
package com.caldavia.android_builder.config.pojos.generalData

class AdvertisingData(
    var type: String?,
    var textContent: String?
) {
    companion object {
        val ATTR_KEY_TYPE = "type"
        val CHILD_IS_TEXT_CONTENT = true
    }
}
