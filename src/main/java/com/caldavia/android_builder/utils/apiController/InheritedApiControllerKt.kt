/*
 * Declares an empty class that has no members and no behaviour.
 */
package com.caldavia.android_builder.utils.apiController

class InheritedApiControllerKt {
}
