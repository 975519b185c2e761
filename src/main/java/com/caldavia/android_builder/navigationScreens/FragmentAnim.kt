/*
 * Names the two animation choices passed when navigating to a fragment.
 */
package com.caldavia.android_builder.navigationScreens

enum class FragmentAnim {
    RIGHT,
    BOTTOM
}
