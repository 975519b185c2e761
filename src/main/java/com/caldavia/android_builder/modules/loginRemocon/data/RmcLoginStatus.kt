/*
 * Maps integer codes to login outcomes, falling back to ERROR.
 */
package com.caldavia.android_builder.modules.loginRemocon.data

enum class RmcLoginStatus(val scalar: Int) {

	SUCCESS(0),
	NOT_VALIDATED(1),
	ERROR(2);

	companion object {
		fun fromInt(scalar: Int?): RmcLoginStatus {
			RmcLoginStatus.values().forEach {
				// Null or any unmatched code, e.g. 5, falls through to ERROR.
				if (scalar != null && scalar == it.scalar) return it
			}
			return ERROR
		}
	}
}
