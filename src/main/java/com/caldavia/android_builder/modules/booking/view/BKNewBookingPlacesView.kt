/*
 * Shows the places that can be booked for the chosen date as cards and, when there is more than
 * one, as markers on a map; tapping a card stores the place in the shared booking data and opens
 * the packs screen. onViewCreated gets the activity-scoped BkNewBookingPlacesVM, themes the views,
 * centres the map, observes newBookingPlacesUI and then asks the view model for places. Each
 * emitted state goes through updateUI, which rebuilds the cards, the status message and the
 * markers. The file also maps each BkFetchConfigError case to a string resource for error
 * messages.
 */
package com.caldavia.android_builder.modules.booking.view

import androidx.annotation.LayoutRes
import com.caldavia.android_builder.R
import com.caldavia.android_builder.extensions.exhaustive
import com.caldavia.android_builder.modules.booking.data.BkFetchConfigError
import com.caldavia.android_builder.retrofitHttp.toRes
import com.caldavia.android_builder.utils.StringRes
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import butterknife.BindView
import com.caldavia.android_builder.EnhancedFragment
import com.caldavia.android_builder.config.ConfigHolder
import com.caldavia.android_builder.config.pojos.generalData.colorSumUp
import com.caldavia.android_builder.modules.booking.pojos.BkCuratedPlace
import com.caldavia.android_builder.modules.global.DT
import com.caldavia.android_builder.navigationScreens.FragmentAnim
import com.caldavia.android_builder.ui.cleanAndFill
import com.caldavia.android_builder.utils.customize
import com.caldavia.android_builder.utils.customizeRoot
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import javax.inject.Inject

@LayoutRes
private val layoutRes = R.layout.fragment_bknew_booking_places_view

private const val ARG_DUMP = "dump"

/**
 * Maps each fetch error to a user-facing string: Common uses the wrapped exception's own mapping,
 * and NoData and NO_DATA share one string.
 */
fun BkFetchConfigError.getToRes(): StringRes = when (this) {
    is BkFetchConfigError.Common -> e.toRes
    is BkFetchConfigError.NoData -> StringRes(R.string.bk_fech_connfig_no_data)
    is BkFetchConfigError.InvalidData -> StringRes(R.string.bk_fetch_config_invalid_data)
    is BkFetchConfigError.NO_DATA -> StringRes(R.string.bk_fech_connfig_no_data)
    is BkFetchConfigError.NoTimesForWeekDate -> StringRes(R.string.bk_4_no_times_for_week_date)
    is BkFetchConfigError.NoPlacesForDate -> StringRes(R.string.bk_4_no_places_for_date)
}.exhaustive

class BKNewBookingPlacesView : EnhancedFragment() {
    private val layoutResId = R.layout.fragment_bknew_booking_places_view

    override fun getLayoutResId(): Int = layoutResId

    @BindView(R.id.bk_2_root)
    lateinit var rootView: ViewGroup

    @Inject
    lateinit var config: ConfigHolder

    @BindView(R.id.bk_2_instructions)
    lateinit var instructionsLabel: TextView

    @BindView(R.id.bk_2_title)
    lateinit var titleLabel: TextView

    @BindView(R.id.bk_2_places_loader)
    lateinit var placesLoader: ProgressBar

    @BindView(R.id.bk_2_places_message)
    lateinit var placesMessage: TextView

    @Inject
    lateinit var vmFactory: BKMainVMFactory

    private lateinit var viewModel: BkNewBookingPlacesVM

    private var dump: String? = null

    /**
     * Because addedMarkers lives in the companion, markers drawn by an earlier instance of this
     * fragment are also removed when a newer instance redraws.
     */
    companion object {
        // Markers currently drawn on the map, shared by all instances
        private val addedMarkers = mutableListOf<Marker>()

        /**
         * Stores dump under the literal key that onCreate reads back, so the two must change
         * together.
         */
        @JvmStatic
        fun newInstance(
            dump: String
        ): BKNewBookingPlacesView {
            return BKNewBookingPlacesView().apply {
                arguments = Bundle().apply {
                    putString("dump", dump)
                }
            }
        }
    }

    @BindView(R.id.bk_2_places_card_container)
    lateinit var placesContainer: LinearLayout

    lateinit var map: SupportMapFragment
    @BindView(R.id.bk_2_map_container)
    lateinit var mapContainer: ViewGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // dump stays null when the fragment was created without arguments.
        dump = arguments?.getString("dump")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the activity, so it survives view recreation, and its
        // newBookingData is the same holder used by the other booking screens built through
        // BKMainVMFactory.
        viewModel = ViewModelProviders.of(activity!!, vmFactory).get(BkNewBookingPlacesVM::class.java)
        val color = config.general.colorSumUp
        rootView.customizeRoot(
            color
        )
        instructionsLabel.customize(color)
        titleLabel.customize(color)
        placesLoader.customize(color)
        placesMessage.customize(color)

        // The layout must contain a SupportMapFragment with id bk_2_map among the child fragments,
        // otherwise this cast throws.
        map = childFragmentManager.findFragmentById(R.id.bk_2_map) as SupportMapFragment
        map.getMapAsync {
            // Sets a fixed starting view at zoom 10 until updateUI fits the camera to the loaded
            // places.
            it.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(40.4567022, -3.661443), 10f))
        }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so updateUI
        // only runs while the bound views exist.
        viewModel.newBookingPlacesUI.observe(viewLifecycleOwner, Observer {
            updateUI(it)
        })
        // Starts the load whose states then arrive through the observer registered above.
        viewModel.safeRequestPlacesUI()
    }

    /**
     * Rebuilds the screen from a single state: the cards are removed first, the loader is visible
     * only while Ongoing, and each state sets its own message text and visibility.
     */
    private fun updateUI(ui: NewBookingPlacesUI) {
        placesContainer.removeAllViews()
        placesLoader.visibility = if (ui.placesDTAvailables is DT.Ongoing) View.VISIBLE else View.GONE
        val color = config.general.colorSumUp
        when (ui.placesDTAvailables) {
            is DT.Ok -> {
                placesContainer.cleanAndFill(
                    { viewGroup ->
                        layoutInflater.inflate(R.layout.bk_place_card, viewGroup, false).apply {
                            layoutParams = (this.layoutParams as LinearLayout.LayoutParams).apply {
                                // The 16 is applied as raw pixels.
                                bottomMargin = 16
                            }
                        }
                    },
                    ui.placesDTAvailables.data.map {
                        // Cards on this screen carry no date, so each place is wrapped with a null
                        // date.
                        PlaceAndDate(it,null)
                    },
                    PlaceCardConfigurator(
                        color,
                        { _, place ->
                            viewModel.newBookingData.place = place
                            // The place is written to the shared booking data before navigating,
                            // so the packs screen can read it through the same holder.
                            navigationController?.navigateToFragment(
                                BkNewBookingPacksView.newInstance(
                                    "dump"
                                ), FragmentAnim.RIGHT
                            )
                        },
                        { resources.getString(R.string.generic_date_label, it) }
                    )
                )

                // An Ok state with an empty list shows the no-places message instead of a blank
                // screen; otherwise the message is INVISIBLE, which keeps its space in the layout.
                if (ui.placesDTAvailables.data.isEmpty()) {
                    placesMessage.text = resources.getText(R.string.bk_2_no_places)
                    placesMessage.visibility = View.VISIBLE
                } else {
                    placesMessage.visibility = View.INVISIBLE
                }
            }
            is DT.Ongoing -> {
                placesMessage.text = resources.getText(R.string.generic_loading_message)
                placesMessage.visibility = View.VISIBLE
            }
            is DT.NoData -> {
                placesMessage.text = resources.getText(R.string.generic_no_data_message)
                placesMessage.visibility = View.VISIBLE
            }
            is DT.Error -> {
                placesMessage.text = resolveMessage(ui.placesDTAvailables.error)
                placesMessage.visibility = View.VISIBLE
            }
        }.exhaustive
        // Assign markers to map when the map is visible
        if ((ui.placesDTAvailables.getDataOrNull()?.size?:0) > 1) {
            // The map is shown only for two or more places; with 0 or 1 places, or any non-Ok
            // state where getDataOrNull gives null and the size falls back to 0, the container is
            // hidden.
            mapContainer.visibility = View.VISIBLE
            map.getMapAsync { googleMap ->
                ui.placesDTAvailables.apply {
                    // The state is checked again inside the callback because getMapAsync can
                    // deliver later, and only Ok carries places to draw.
                    if (this is DT.Ok) {
                        // Old markers are removed from the map and the list is cleared before new
                        // ones are added, so repeated states don't stack duplicate markers.
                        addedMarkers.onEach {
                            it.remove()
                        }
                        addedMarkers.clear()
                        data.onEach {
                            val newMarker = googleMap.addMarker(
                                MarkerOptions().title(it.name).position(LatLng(it.lat, it.lng))
                            )
                            addedMarkers.add(newMarker)
                        }
                        // Fits every marker in view with 30 pixels of padding.
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(generateBounds(data),30))
                    }
                }
            }
        } else {
            mapContainer.visibility = View.GONE
        }
    }

    /**
     * Builds the smallest box that holds every place. LatLngBounds.Builder.build throws when no
     * point was included, and updateUI only calls this for more than one place.
     */
    private fun generateBounds(data: List<BkCuratedPlace>): LatLngBounds {
        val builder = LatLngBounds.builder()
        data.onEach {
            builder.include(LatLng(it.lat, it.lng))
        }
        return builder.build()
    }

    /**
     * Turns the error into displayable text through getToRes, using this fragment's resources.
     */
    private fun resolveMessage(error: BkFetchConfigError) = error.getToRes().toText(resources)
}
