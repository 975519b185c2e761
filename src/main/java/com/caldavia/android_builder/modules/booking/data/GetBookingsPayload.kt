/*
 * Carries the customer id that getBookings sends to the service.
 */
package com.caldavia.android_builder.modules.booking.data

data class GetBookingsPayload(val customerId: Int)
