/*
 * Fills a booking card view from one curated booking, using the given resources and theme. Each
 * configure call binds the card's subviews to the view passed in. It then writes the formatted
 * date, time zone, amount, location and address into those subviews. The optional remove callback
 * decides whether the remove button is shown and what a tap on it reports.
 */
package com.caldavia.android_builder.modules.booking.view

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.caldavia.android_builder.R
import com.caldavia.android_builder.config.pojos.generalData.GeneralColors
import com.caldavia.android_builder.modules.booking.pojos.BkCuratedBooking

/**
 * The remove callback defaults to null, which gives a read-only card with no remove button.
 */
class BookingCardConfigurator(
        val theme: GeneralColors,
        val resources: Resources,
        val onRemoveClick: ((BkCuratedBooking,View)->Unit)? = null) : ViewConfigurator<BkCuratedBooking> {

    @BindView(R.id.bk_booking_card_root) lateinit var rootView: ViewGroup
    @BindView(R.id.bk_booking_card_location_name_label) lateinit var locationNameLabel: TextView
    @BindView(R.id.bk_booking_card_date_label) lateinit var dateLabel: TextView
    @BindView(R.id.bk_booking_card_time_label) lateinit var timeLabel: TextView
    @BindView(R.id.bk_booking_card_remove_button) lateinit var removeButton: ImageView
    @BindView(R.id.bk_booking_card_adress_label) lateinit var addressLabel: TextView
    @BindView(R.id.bk_booking_card_amount_label) lateinit var amountLabel: TextView



    override fun configure(index: Int, view: View, data: BkCuratedBooking) {

        // Rebinds on every call so the fields point at this view's children. This lets one
        // configurator fill many cards.
        ButterKnife.bind(this, view)

        this.dateLabel.text = resources.getString(R.string.generic_date_label, data.bDate)
        // The time label shows the booking's time zone value directly, not a formatted time.
        this.timeLabel.text = data.timeZone
        this.amountLabel.text = resources.getString(R.string.bk_booking_card_amount_label, data.num)
        // The remove button is shown only when a callback exists.
        this.removeButton.visibility = if(onRemoveClick != null) View.VISIBLE else View.GONE
        this.locationNameLabel.text = resources.getString(R.string.bk_booking_card_location_label, data.locationName)
        this.addressLabel.text = data.address

        // The tap passes both the booking and the clicked view to the callback.
        onRemoveClick?.let { onRemoveCallback -> removeButton.setOnClickListener { onRemoveCallback.invoke(data, it) } }

    }
}
