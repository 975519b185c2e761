/*
 * Curated places; BkConfigData passes an empty list when none arrive.
 */
package com.caldavia.android_builder.modules.booking.pojos

class BkCuratedConfig(
        val places: List<BkCuratedPlace>
)
