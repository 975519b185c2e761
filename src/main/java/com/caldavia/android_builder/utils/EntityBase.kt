/*
 * Declares an empty interface with no members for entity types.
 */
package com.caldavia.android_builder.utils

interface EntityBase
