/*
 * Main bookings screen: a calendar with days that have bookings decorated, the bookings of the
 * selected day, and the login, add-booking, profile and logout actions. It reads an XML name from
 * its arguments, gets the activity-scoped BkMainVM, starts it with that file and renders each
 * posted MainUI through configureUI. Every onStart asks the view model to refresh. Date taps,
 * booking removal and logout go to the view model, while login, profile and new booking go through
 * the navigation controller.
 */
package com.caldavia.android_builder.modules.booking.view

import android.content.res.Resources
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import com.caldavia.android_builder.utils.StringRes
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import butterknife.BindView
import butterknife.OnClick
import com.caldavia.android_builder.EnhancedActivity
import com.caldavia.android_builder.EnhancedFragment
import com.caldavia.android_builder.R
import com.caldavia.android_builder.config.ConfigHolder
import com.caldavia.android_builder.config.pojos.generalData.GeneralColors
import com.caldavia.android_builder.config.pojos.generalData.colorSumUp
import com.caldavia.android_builder.modules.booking.bussiness.BkInteractor
import com.caldavia.android_builder.modules.booking.pojos.BkCuratedBooking
import com.caldavia.android_builder.modules.login.pages.LoginMain
import com.caldavia.android_builder.modules.login.pages.LoginProfileView
import com.caldavia.android_builder.navigationScreens.FragmentAnim
import com.caldavia.android_builder.ui.cleanAndFill
import com.caldavia.android_builder.utils.customize
import com.caldavia.android_builder.utils.customizeRoot
import com.caldavia.android_builder.utils.showSnackbarLong
import com.caldavia.android_builder.utils.DateUtils
import com.google.android.material.button.MaterialButton
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import java.util.Date
import java.util.GregorianCalendar
import javax.inject.Inject
import kotlin.jvm.JvmStatic

/**
 * Same key as the literal used by newInstance and onCreate.
 */
private const val ARG_XML = "param1"

/**
 * Shows the label with the resolved text when there is a message, or hides it with GONE when there
 * is none, so a null message takes no space.
 */
fun StringRes?.handle(label: TextView, resources: Resources)  {
    when {
        this == null -> label.visibility = GONE
        else -> {
            label.visibility = VISIBLE
            label.text = toText(resources)
        }
    }
}

class BkMainView : EnhancedFragment() {
    private lateinit var xml: String
    /**
     * Cached from the latest MainUI so that onCreateOptionsMenu, which runs after
     * invalidateOptionsMenu, can show or hide the profile and logout items.
     */
    private var profileButtonShown: Boolean = false

    @Inject lateinit var vmFactory: BKMainVMFactory
    lateinit var viewModel: BkMainVM
    @Inject lateinit var interactor: BkInteractor
    @Inject lateinit var config: ConfigHolder
    @Inject lateinit var dateUtils: DateUtils

    @BindView(R.id.bk_main_root) lateinit var rootView: CoordinatorLayout
    @BindView(R.id.bk_main_login_button) lateinit var loginButton: MaterialButton
    @BindView(R.id.bk_main_login_loader) lateinit var loginLoader: ProgressBar
    @BindView(R.id.bk_main_add_booking_button) lateinit var addBookingButton: MaterialButton
    @BindView(R.id.bk_main_add_booking_loader) lateinit var addBookingLoader: ProgressBar
    @BindView(R.id.bk_main_bookings_title) lateinit var bookingsTitle: TextView
    @BindView(R.id.bk_main_bookings_loader) lateinit var bookingsLoader: ProgressBar
    @BindView(R.id.bk_main_bookings_container) lateinit var bookingsContainer: ViewGroup
    @BindView(R.id.bk_main_bookings_bookings_message) lateinit var bookingsMessage: TextView
    @BindView(R.id.bk_main_calendar) lateinit var calendar: MaterialCalendarView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // When arguments exist they must contain param1, and xml is read in onViewCreated, so
            // the fragment should be created through newInstance.
            xml = arguments!!.getString("param1")!!
        }
        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_bk_main_view


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val theme = config.general.colorSumUp
        customize(theme)

        viewModel = ViewModelProviders.of(activity!!, vmFactory).get(BkMainVM::class.java)
        // Builds the asset path from the name, so "bookings" becomes "xml/bookings.xml"; safeStart
        // only acts on the first call per view model.
        viewModel.safeStart("xml/$xml.xml")

        viewModel.mainUI.observe(viewLifecycleOwner, Observer { configureUI(it, theme) })

        // GregorianCalendar starts at now and set only replaces year, month and day, so the Date
        // keeps the current time of day; a CalendarDay month of 3 becomes 2.
        calendar.setOnDateChangedListener { widget, date, selected ->
            val calendar = GregorianCalendar()
            // CalendarDay months are 1-based, GregorianCalendar months 0-based
            calendar.set(date.year, date.month - 1, date.day)
            viewModel.setSelectedDate(calendar.time)
        }

        // Days before today can't be selected.
        calendar.state().edit().setMinimumDate(CalendarDay.today()).commit()
    }

    private fun customize(theme: GeneralColors) {
        rootView.customizeRoot(theme)
        calendar.customize(theme)
        loginButton.customize(theme)
        loginLoader.customize(theme)
        addBookingButton.customize(theme)
        addBookingLoader.customize(theme)
        bookingsTitle.customize(theme)
        bookingsLoader.customize(theme)
        bookingsMessage.customize(theme)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen, for example after adding a booking,
        // reloads the bookings.
        viewModel.safeRequestMainUI()
    }

    /**
     * Applies a whole state: menu items, button and loader states, the list, messages, calendar
     * marks and selection. The list and decorators are cleared and rebuilt each time, so applying
     * the same state twice gives the same screen.
     */
    private fun configureUI(ui: MainUI, theme: GeneralColors) {
        profileButtonShown = ui.profileButtonShown
        // Makes the activity rebuild the options menu, so the profile and logout items follow
        // profileButtonShown.
        invalidateOptionsMenu()
        (activity as EnhancedActivity).supportActionBar!!.setTitle(resources.getString(R.string.bk_main_bookings_title))

        ui.loginButtonState.handle(loginButton, loginLoader)
        ui.addBookingButtonState.handle(addBookingButton, addBookingLoader)
        bookingsTitle.visibility = if (ui.bookingsTitleShown) View.VISIBLE else View.GONE
        bookingsLoader.visibility = if (ui.bookingsLoaderShown) View.VISIBLE else View.GONE

        if (ui.bookings != null) {
            // Each booking gets a card with a 16 px bottom margin, and the configurator gets
            // showOptions as the callback for a booking and its view.
            bookingsContainer.cleanAndFill<BkCuratedBooking>({ viewGroup ->
                val view = layoutInflater.inflate(R.layout.bk_booking_card, viewGroup, false)

                val params = view.layoutParams as LinearLayout.LayoutParams
                params.bottomMargin = 16
                view.layoutParams = params

                view
            }, ui.bookings!!, BookingCardConfigurator(theme, resources, { booking, view -> showOptions(booking, view) }))
        } else
            bookingsContainer.removeAllViews()

        if (ui.tempMessage != null)
            // The snackbar appears each time a state that carries tempMessage is rendered.
            ui.tempMessage!!.showSnackbarLong(rootView, resources)
        ui.permanentMessage.handle(bookingsMessage, resources)

        // Old decorators are removed first, so days that no longer have bookings lose their mark.
        calendar.removeDecorators()
        if (ui.daysWithBookings != null)
            for (date in ui.daysWithBookings!!) {
                val localDate = dateUtils.toLocalDate(date)
                calendar.addDecorator(CurrentDayDecorator(localDate, Color.MAGENTA))
            }
        // Keeps the calendar selection in line with the view model's date, which falls back to
        // today.
        calendar.setSelectedDate(CalendarDay.from(dateUtils.toLocalDate(ui.selectedDate)))
    }

    /**
     * Opens a popup with remove and share. Remove asks for confirmation first. Share sends plain
     * text built from the booking's address, location name, date and time zone. Other items return
     * false, so they are not consumed here.
     */
    private fun showOptions(booking: BkCuratedBooking, view: View) {
        val menu = PopupMenu(context, view)
        menu.menuInflater.inflate(R.menu.bk_actions_booking, menu.menu)

        menu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.bk_booking_item_action_remove -> {
                    askForRemoveBooking(booking)
                    return@setOnMenuItemClickListener true
                }
                R.id.bk_booking_item_action_share -> {
                    val text = resources.getString(R.string.share_booking, booking.address, booking.locationName, booking.bDate, booking.timeZone)
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.type = "text/plain"
                    sendIntent.putExtra(Intent.EXTRA_TEXT, text)
                    // The same text is also used as the chooser title.
                    startActivity(Intent.createChooser(sendIntent, text))
                    return@setOnMenuItemClickListener true
                }
            }
            false
        }
        menu.show()
    }

    private fun askForRemoveBooking(booking: BkCuratedBooking) {
        // Not cancelable, so the user must pick a button; only the positive button deletes the
        // booking.
        AlertDialog.Builder(activity!!)
                .setIcon(R.drawable.ic_warning)
                .setTitle("Confirmar")
                .setMessage("¿Estás seguro de querer cancelar la reserva?")
                .setCancelable(false)
                .setNegativeButton("No") { dialog, which ->
                }.setPositiveButton("Sí") { dialog, which -> viewModel.deleteBooking(booking) }.show()
    }

    /**
     * Profile and logout are shown together, only when the last state said a user id exists; the
     * profile icon is tinted with the app bar text colour.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.booking, menu)

        val profileButton = menu.findItem(R.id.bk_action_profile)
        profileButton.isVisible = profileButtonShown

        profileButton.icon.setTint(config.general.colorSumUp.appBar.textColor)

        val logoutButton = menu.findItem(R.id.bk_action_logout)
        logoutButton.isVisible = profileButtonShown
    }

    /**
     * Returns false for items not handled here, so others can handle them.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.bk_action_profile -> {
                if (navigationController != null)
                    navigationController!!.navigateToFragment(LoginProfileView.newInstance("dump"), FragmentAnim.BOTTOM)
                return true
            }

            R.id.bk_action_logout -> {
                viewModel.logout()
                return true
            }
        }

        return false
    }

    @OnClick(R.id.bk_main_login_button)
    fun loginButtonClicked() {
        // Opens the login screen, sliding in from the bottom.
        navigationController!!.navigateToFragment(LoginMain.newInstance("dump_value"), FragmentAnim.BOTTOM)
    }

    @OnClick(R.id.bk_main_add_booking_button)
    fun addBookingButtonClicked() {
        if (navigationController != null)
            // Starts the new-booking flow at the day selection screen.
            navigationController!!.navigateToFragment(BkNewBookingDayView.newInstance("dump"), FragmentAnim.BOTTOM)
    }

    companion object {
        @JvmStatic
        fun newInstance(xml: String): BkMainView {
            val fragment = BkMainView()
            val args = Bundle()
            args.putString("param1", xml)
            fragment.arguments = args
            return fragment
        }
    }
}
