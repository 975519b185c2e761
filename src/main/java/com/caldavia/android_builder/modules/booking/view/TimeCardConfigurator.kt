/*
 * Configures one time card view from a TimeAndAmount. It binds the widgets into the fields,
 * applies the theme to each, fills the count and time labels, and then wires each button to its
 * callback or hides the button when that callback is null. The add and remove buttons only report
 * a change of -1 or +1 together with the time, so keeping the count is left to the caller.
 */
package com.caldavia.android_builder.modules.booking.view

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.caldavia.android_builder.R
import com.caldavia.android_builder.config.pojos.generalData.GeneralColors
import com.caldavia.android_builder.modules.booking.pojos.BkCuratedTime
import com.caldavia.android_builder.utils.customize

class TimeCardConfigurator(
        val onSelect: ((TimeAndAmount) -> Unit)?,
        val onAmountChange: ((BkCuratedTime, Int?) -> Unit)?,
        val theme: GeneralColors,
        val onEdit: (()->Unit)? = null
) : ViewConfigurator<TimeAndAmount> {

    @BindView(R.id.bk_time_card_time) lateinit var timeLabel: TextView
    @BindView(R.id.bk_time_card_people_label) lateinit var peopleLabel: TextView
    @BindView(R.id.bk_time_card_edit_button) lateinit var editButton: Button
    @BindView(R.id.bk_time_card_remove_people) lateinit var removePeopleButton: ImageButton
    @BindView(R.id.bk_time_card_add_people) lateinit var addPeopleButton: ImageButton
    @BindView(R.id.bk_time_card_select_button) lateinit var selectButton: Button
    @BindView(R.id.bk_time_card_people_caption) lateinit var peopleCaption: TextView

    override fun configure(index: Int, view: View, data: TimeAndAmount) {
        // Binding must come before any field is used, because the lateinit fields stay unset until
        // then and are bound again for every view passed in.
        ButterKnife.bind(this, view)

        timeLabel.customize(theme)
        peopleLabel.customize(theme)
        removePeopleButton.customize(theme)
        addPeopleButton.customize(theme)
        selectButton.customize(theme)
        peopleCaption.customize(theme)
        editButton.customize(theme)

        // A null amount shows as an empty label rather than the text "null".
        peopleLabel.text = data.amount?.toString() ?: ""
        timeLabel.text = data.time.timeZone


        if (onSelect != null) {
            selectButton.setOnClickListener {
                onSelect?.invoke(data)
            }
        } else {
            selectButton.visibility = View.GONE
        }

        // These buttons show only when there is a callback and the time allows multiple
        // reservations. For example, a tap on add sends (time, 1), and the label stays unchanged
        // until configure runs again.
        if (onAmountChange != null && data.time.allowMultipleReservations) {
            removePeopleButton.setOnClickListener {
                onAmountChange?.invoke(data.time, -1)
            }
            addPeopleButton.setOnClickListener {
                onAmountChange?.invoke(data.time, 1)
            }
        } else {
            removePeopleButton.visibility = View.GONE
            addPeopleButton.visibility = View.GONE
        }

        // Unlike the other buttons, edit is set visible explicitly whenever a callback exists.
        if (onEdit == null) {
            editButton.visibility = View.GONE
        } else {
            editButton.visibility = View.VISIBLE
            editButton.setOnClickListener {
                onEdit?.invoke()
            }
        }
    }
}
