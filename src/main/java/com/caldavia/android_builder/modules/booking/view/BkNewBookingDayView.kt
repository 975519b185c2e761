/*
 * Shows a calendar where the user picks a day for a new booking, then passes that day on to the
 * places screen. onViewCreated gets the view model from the host activity, observes its UI state
 * and styles each bound view from the configured colors. onStart asks the view model for UI state
 * built from the current date, and configureUI applies it to the today label and the calendar. The
 * confirm button writes the calendar's date into the view model's newBookingData before
 * navigating; the close button pops one screen.
 */
package com.caldavia.android_builder.modules.booking.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CalendarView
import android.widget.ImageButton
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import butterknife.BindView
import butterknife.OnClick

import com.caldavia.android_builder.EnhancedFragment
import com.caldavia.android_builder.R
import com.caldavia.android_builder.config.ConfigHolder
import com.caldavia.android_builder.config.pojos.generalData.colorSumUp
import com.caldavia.android_builder.navigationScreens.FragmentAnim
import com.caldavia.android_builder.utils.customize
import com.caldavia.android_builder.utils.customizeRoot

import java.util.Date
import java.util.GregorianCalendar

import javax.inject.Inject

private const val ARG_DUMP = "dump"

class BkNewBookingDayView : EnhancedFragment() {

    override fun getLayoutResId(): Int = R.layout.fragment_bk_new_booking_day_view

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping to the activity rather than the fragment keeps one BkNewBookingDayVM instance
        // for as long as the activity lives, so newBookingData survives moving to the next screen.
        viewModel = ViewModelProviders.of(activity!!, vmFactory).get(BkNewBookingDayVM::class.java)
        viewModel.newBookingDayUI.observe(viewLifecycleOwner, Observer {
            configureUI(it)
        })
        val colorSumUp = config.general.colorSumUp
        rootView.customizeRoot(colorSumUp)
        confirmDateButton.customize(colorSumUp)
        closeButton.customize(colorSumUp)
        todayLabel.customize(colorSumUp)
        instructionsLabel.customize(colorSumUp)
        // Days before today are disabled, so a past day can't be confirmed.
        calendarView.minDate = Date().time
        // Keep the calendar's date in sync with the day the user picks
        calendarView.setOnDateChangeListener { view, year, month, dayOfMonth ->
            val calendar = GregorianCalendar(year, month, dayOfMonth)
            // Writing the day back to view.date makes calendarView.date, which
            // confirmDateButtonPressed reads, hold midnight of the picked day in the default time
            // zone; month is zero-based, so month 0 is January.
            view.date = calendar.time.time
        }
    }

    private fun configureUI(ui: NewBookingDayUI) {
        todayLabel.text = resources.getString(R.string.bk_1_today_label, ui.today)
        calendarView.date = ui.initialDate.time
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so when the fragment comes back to the foreground the observer's
        // configureUI moves the calendar to ui.initialDate again, replacing any day picked
        // earlier.
        viewModel.safeRequestNewBookingDayUI(Date())
    }

    private lateinit var viewModel: BkNewBookingDayVM

    companion object {
        @JvmStatic
        fun newInstance(dump: String) =
            BkNewBookingDayView().apply {
                arguments = Bundle().apply {
                    putString(ARG_DUMP, dump)
                }
            }
    }

    private var dump: String? = null

    @Inject
    lateinit var vmFactory: BKMainVMFactory

    @Inject
    lateinit var config: ConfigHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            dump = it.getString(ARG_DUMP)
        }
    }

    @BindView(R.id.bk_1_calendar)
    lateinit var calendarView: CalendarView

    @BindView(R.id.bk_1_confirm_date_button)
    lateinit var confirmDateButton: Button

    @BindView(R.id.bk_1_close)
    lateinit var closeButton: ImageButton

    @BindView(R.id.bk_1_root)
    lateinit var rootView: CoordinatorLayout

    @BindView(R.id.bk_1_today_label)
    lateinit var todayLabel: TextView

    @BindView(R.id.bk_1_instructions_label)
    lateinit var instructionsLabel: TextView

    @OnClick(R.id.bk_1_confirm_date_button)
    fun confirmDateButtonPressed() {
        val date = Date(calendarView.date)
        // The date must be stored before navigating, so it is already in newBookingData when the
        // next screen is shown.
        viewModel.newBookingData.date = date
        navigationController?.navigateToFragment(BKNewBookingPlacesView.newInstance("dump"), FragmentAnim.RIGHT)
    }

    @OnClick(R.id.bk_1_close)
    fun closePressed() {
        // Does nothing if navigationController is null.
        navigationController?.pop(1)
    }
}
