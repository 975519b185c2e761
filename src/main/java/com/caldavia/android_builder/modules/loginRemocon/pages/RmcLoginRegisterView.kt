/*
 * Shows the sign-up form, turns its inputs into a RegisterPayload and renders the state that comes
 * back from RmcLoginRegisterVM. onCreate reads the dump argument. onViewCreated fills the four
 * spinners, applies the configured colors, takes the activity-scoped view model and starts
 * observing ui; onStart then asks the view model to post its starting state. submit builds a
 * sanitized payload with collectRegisterData only when the privacy box is checked, and passes it
 * to register together with a success dialog. observeUI maps each state to field errors, a
 * snackbar and the submit button, while the two check-change handlers show or hide the follow-up
 * boxes.
 */
package com.caldavia.android_builder.modules.loginRemocon.pages

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import butterknife.BindView
import butterknife.OnCheckedChanged
import butterknife.OnClick
import com.caldavia.android_builder.EnhancedFragment
import com.caldavia.android_builder.R
import com.caldavia.android_builder.config.ConfigHolder
import com.caldavia.android_builder.config.FragmentSelector
import com.caldavia.android_builder.config.pojos.generalData.GeneralColors
import com.caldavia.android_builder.config.pojos.generalData.colorSumUp
import com.caldavia.android_builder.navigationScreens.FragmentAnim
import com.caldavia.android_builder.utils.customize
import com.caldavia.android_builder.utils.customizeRoot
import com.caldavia.android_builder.utils.showSnackbarLong
import com.caldavia.android_builder.utils.StringRes
import com.caldavia.android_builder.utils.sanitizedFieldValue
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

/**
 * Argument key; newInstance and onCreate spell the same literal, so all three must change
 * together.
 */
private const val ARG_DUMP="dump"

/**
 * Builds a new payload with every text field passed through sanitizedFieldValue;
 * interested_sectors is copied unchanged.
 */
val RegisterPayload.sanetized get() = RegisterPayload(
    username = username.sanitizedFieldValue
    , email = email.sanitizedFieldValue
    , password = password.sanitizedFieldValue
    , nombre_comercial = nombre_comercial.sanitizedFieldValue
    , nombre_fiscal = nombre_fiscal.sanitizedFieldValue
    , persona_contacto = persona_contacto.sanitizedFieldValue
    , telefonos = telefonos.sanitizedFieldValue
    , provincia = provincia.sanitizedFieldValue
    , sector = sector.sanitizedFieldValue
    , si_posee_duplicadora_remocon = si_posee_duplicadora_remocon.sanitizedFieldValue
    , tipo_duplicadora = tipo_duplicadora.sanitizedFieldValue
    , numero_de_serie = numero_de_serie.sanitizedFieldValue
    , si_posee_otra_dupl = si_posee_otra_dupl.sanitizedFieldValue
    , si_consume_mas_remos = si_consume_mas_remos.sanitizedFieldValue
    , cuales_mas_productos = cuales_mas_productos.sanitizedFieldValue
    , tiempo_interes_compr = tiempo_interes_compr.sanitizedFieldValue
    , interested_sectors = interested_sectors
)

class RmcLoginRegisterView : EnhancedFragment() {

    override fun getLayoutResId(): Int = R.layout.fragment_rmc_login_register_view

    // Supplies the view model in onViewCreated; the same factory also builds the other login
    // screens' view models.
    @Inject
    lateinit var vmFactory: RmcLoginVMFactory
    // Assigned in onViewCreated, which runs before onStart and before any click can reach submit.
    private lateinit var viewModel: RmcLoginRegisterVM

    @Inject
    lateinit var fragmentSelector: FragmentSelector

    @Inject
    lateinit var config: ConfigHolder

    // Null when the fragment was created without arguments, for example when newInstance was not
    // used.
    private var dump: String? = null

    // Root of the form: it receives the general theme and hosts every snackbar this screen shows.
    @BindView(R.id.rmc_login_register_root)
    lateinit var rootView: ViewGroup


    // usernameBox
    @BindView(R.id.rmc_login_register_username_box)
    lateinit var usernameFieldBox: TextInputLayout

    // Text fields are read with text.toString() in collectRegisterData, and their boxes show the
    // matching field errors from observeUI.
    @BindView(R.id.rmc_login_register_username)
    lateinit var usernameField: EditText

    // Email
    @BindView(R.id.rmc_login_register_email_box)
    lateinit var emailBox: TextInputLayout

    @BindView(R.id.rmc_login_register_email)
    lateinit var emailField: EditText

    // Pwd
    @BindView(R.id.rmc_login_register_pwd_box)
    lateinit var pwdBox: TextInputLayout

    @BindView(R.id.rmc_login_register_pwd)
    lateinit var pwdField: EditText

    // Commercial name
    @BindView(R.id.rmc_login_register_commercial_name_box)
    lateinit var commercialNameBox: TextInputLayout

    @BindView(R.id.rmc_login_register_commercial_name)
    lateinit var commercialNameField: EditText

    // Legal name
    @BindView(R.id.rmc_login_register_legal_name_box)
    lateinit var legalNameBox: TextInputLayout

    @BindView(R.id.rmc_login_register_legal_name)
    lateinit var legalNameField: EditText

    // contact man box
    @BindView(R.id.rmc_login_register_contact_man_box)
    lateinit var contactManBox: TextInputLayout

    @BindView(R.id.rmc_login_register_contact_man)
    lateinit var contactManField: EditText

    // Phone numbers
    @BindView(R.id.phone_numbers_box)
    lateinit var phoneNumbersBox: TextInputLayout

    @BindView(R.id.phone_numbers)
    lateinit var phoneNumbersField: EditText


    // has Rmc copier
    @BindView(R.id.rmc_login_register_has_rmc_copier)
    lateinit var hasRmcCopierRadioGroup: RadioGroup

    // The ids of this pair are mapped to "si" and "no" in collectRegisterData and drive
    // hasRmcCopierCheckChanged.
    @BindView(R.id.rmc_login_register_has_rmc_copier_yes)
    lateinit var hasRmcCopierYes: RadioButton

    @BindView(R.id.rmc_login_register_has_rmc_copier_no)
    lateinit var hasRmcCopierNo: RadioButton

    // copier model
    @BindView(R.id.rmc_login_register_has_rmc_copier_extrainfobox)
    lateinit var hasRmcCopierExtrainfobox: ViewGroup


    // serial number
    @BindView(R.id.rmc_login_register_has_rmc_copier_serial_number_box)
    lateinit var hasRmcCopierSerialNumberBox: TextInputLayout

    @BindView(R.id.rmc_login_register_has_rmc_copier_serial_number)
    lateinit var hasRmcCopierSerialNumberField: EditText

    // has another copier
    @BindView(R.id.rmc_login_register_has_another_copier_radio)
    lateinit var hasAnotherCopierRadio: RadioGroup

    // Mapped to "si" and "no" in collectRegisterData; no handler in this class shows or hides
    // anything for this group.
    @BindView(R.id.rmc_login_register_has_another_copier_radio_yes)
    lateinit var hasAnotherCopierRadioYes: RadioButton

    @BindView(R.id.rmc_login_register_has_another_copier_radio_no)
    lateinit var hasAnotherCopierRadioNo: RadioButton


    // has another rmc product
    @BindView(R.id.rmc_login_register_use_another_rmc_product_radio)
    lateinit var hasAnotherRmcProductRadio: RadioGroup

    @BindView(R.id.rmc_login_register_use_another_rmc_product_radio_yes)
    lateinit var hasAnotherRmcProductRadioSi: RadioButton

    @BindView(R.id.rmc_login_register_use_another_rmc_product_radio_no)
    lateinit var hasAnotherRmcProductRadioNo: RadioButton

    // Shown only while the yes button of the other-product group is checked.
    @BindView(R.id.rmc_login_register_use_another_rmc_product_extrainfobox)
    lateinit var hasAnotherRmcProductExtrainfobox: ViewGroup

    // Every CheckBox up to one level of nesting below this container is read, and the labels of
    // the checked ones form cuales_mas_productos.
    @BindView(R.id.rmc_login_register_use_another_rmc_product_ckcontainer)
    lateinit var hasAnotherRmcProductCkcontainer: ViewGroup

    // These boxes are bound one by one only for theming; the payload reads them through
    // hasAnotherRmcProductCkcontainer, using their label text.
    @BindView(R.id.rmc_login_register_use_another_rmc_product_ckbox_mandos_a_distancia)
    lateinit var hasAnotherRmcProductCkboxMandosADistancia: CheckBox

    @BindView(R.id.rmc_login_register_use_another_rmc_product_ckbox_llaves_magneticas)
    lateinit var hasAnotherRmcProductCkboxLlavesMagneticas: CheckBox

    @BindView(R.id.rmc_login_register_use_another_rmc_product_ckbox_pilas)
    lateinit var hasAnotherRmcProductCkboxPilas: CheckBox

    @BindView(R.id.rmc_login_register_use_another_rmc_product_ckbox_cuadros_de_maniobras)
    lateinit var hasAnotherRmcProductCkboxCuadrosDeManiobras: CheckBox

    @BindView(R.id.rmc_login_register_use_another_rmc_product_ckbox_receptores)
    lateinit var hasAnotherRmcProductCkboxReceptores: CheckBox

    @BindView(R.id.rmc_login_register_use_another_rmc_product_ckbox_cilindros)
    lateinit var hasAnotherRmcProductCkboxCilindros: CheckBox

    @BindView(R.id.rmc_login_register_use_another_rmc_product_ckbox_cerraduras)
    lateinit var hasAnotherRmcProductCkboxCerraduras: CheckBox

    @BindView(R.id.rmc_login_register_use_another_rmc_product_ckbox_llaves)
    lateinit var hasAnotherRmcProductCkboxLlaves: CheckBox

    @BindView(R.id.rmc_login_register_use_another_rmc_product_ckbox_motores)
    lateinit var hasAnotherRmcProductCkboxMotores: CheckBox

    @BindView(R.id.rmc_login_register_use_another_rmc_product_ckbox_otros)
    lateinit var hasAnotherRmcProductCkboxOtros: CheckBox




    // segment of interest
    @BindView(R.id.rmc_login_register_segment_of_interest_ckbox_mandos_a_distancia)
    lateinit var segmentOfInterestCkboxMandosADistancia: CheckBox

    @BindView(R.id.rmc_login_register_segment_of_interest_ckbox_cuadros_maniobras)
    lateinit var segmentOfInterestCkboxCuadrosManiobras: CheckBox

    @BindView(R.id.rmc_login_register_segment_of_interest_ckbox_cerrajeria)
    lateinit var segmentOfInterestCkboxCerrajeria: CheckBox

    @BindView(R.id.rmc_login_register_segment_of_interest_ckbox_automatismos)
    lateinit var segmentOfInterestCkboxAutomatismos: CheckBox

    @BindView(R.id.rmc_login_register_segment_of_interest_ckbox_llaves_coche)
    lateinit var segmentOfInterestCkboxLlavesCoche: CheckBox

    // Its checked CheckBox labels, found the same way, are joined into interested_sectors.
    @BindView(R.id.rmc_login_register_segment_of_interest_ckcontainer)
    lateinit var segmentOfInterestCkcontainer: ViewGroup



    // The button and the progress bar are both handed to submitButtonState.handle on every
    // observed state.
    @BindView(R.id.rmc_login_register_submit_button)
    lateinit var submitButton: Button

    @BindView(R.id.rmc_login_register_submit_progressbar)
    lateinit var submitProgressbar: ProgressBar

    // The four spinners get their adapters in configureViews, and the text of each selected item
    // goes into the payload unchanged before sanitizing.
    @BindView(R.id.rmc_login_register_province_spinner)
    lateinit var provincesSpinner: Spinner

    @BindView(R.id.rmc_login_register_segment_spinner)
    lateinit var segmentsSpinner: Spinner

    @BindView(R.id.rmc_login_register_has_rmc_copier_which_spinner)
    lateinit var hasWhichRmcCopierSpinner: Spinner

    @BindView(R.id.rmc_login_register_interested_in_buying_spinner)
    lateinit var interestedInBuyingSpinner: Spinner

    // submit sends nothing unless this box is checked.
    @BindView(R.id.rmc_login_register_privacy_policy_ckbox)
    lateinit var privacyPolicyCkbox: CheckBox

    @BindView(R.id.rmc_login_register_privacy_policy_button)
    lateinit var privacyPolicyButton: TextView


    companion object {

        /**
         * Stores dump in the arguments bundle, so it survives the system recreating the fragment;
         * onCreate reads it back.
         */
        @JvmStatic
        fun newInstance(dump: String) = RmcLoginRegisterView().apply {
            arguments = Bundle().apply {
                putString("dump", dump)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dump = arguments?.getString("dump")
    }

    // Order here: spinners first, then theming, then observation, so the first delivered state
    // lands on views that are already configured.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureViews()

        // Colors come from the injected configuration and are applied once per view creation,
        // before the first state is observed.
        val theme = config.general
        customize(theme.colorSumUp)

        // ViewModel.
        viewModel = ViewModelProviders.of(activity!!, vmFactory).get(RmcLoginRegisterVM::class.java)
        // The view model is scoped to the activity, so it outlives this fragment and is shared
        // with anything else requesting the same class from that activity. The observer is tied to
        // this fragment's view lifecycle, and the latest UI state is delivered as soon as observation
        // begins.
        viewModel.ui.observe(viewLifecycleOwner, Observer {
            observeUI(it)
        })
    }

    // Component está listo para ser usado.
    override fun onStart() {
        // viewModel is already assigned here because onViewCreated precedes onStart; each start
        // goes through safeStart rather than posting state directly.
        super.onStart()
        // App was opened + Every time it enters in foreground.
        viewModel.safeStart()
    }

    // Initializes spinners.
    private fun configureViews() {

        // Without a context the spinners get no adapter. With one, each spinner is backed by a
        // string array resource, so its selectedItem is the chosen string.
        context?.also { cx ->

            provincesSpinner.adapter = ArrayAdapter.createFromResource(
                cx,
                R.array.provinces_array,
                android.R.layout.simple_spinner_dropdown_item
            )
            segmentsSpinner.adapter = ArrayAdapter.createFromResource(
                cx,
                R.array.sector_arrray,
                android.R.layout.simple_spinner_dropdown_item
            )
            hasWhichRmcCopierSpinner.adapter = ArrayAdapter.createFromResource(
                cx,
                R.array.duplicadora_remocon_array,
                android.R.layout.simple_spinner_dropdown_item
            )
            interestedInBuyingSpinner.adapter = ArrayAdapter.createFromResource(
                cx,
                R.array.interested_time_array,
                android.R.layout.simple_spinner_dropdown_item
            )
        }
    }

    // Each field box gets its error text or null, and null clears it, so errors from an earlier
    // state disappear once a state without them arrives. LiveData replays the latest state to a
    // new observer, so a stored message is shown again as a snackbar when the view is recreated.
    private fun observeUI(ui: RmcLoginRegisterUI) {

        // Username
        usernameFieldBox.error = ui.usernameFieldError?.toText(resources)

        // Email
        emailBox.error = ui.emailFieldError?.toText(resources)

        // Pwd
        pwdBox.error = ui.passwordFieldError?.toText(resources)

        // Commercial name
        commercialNameBox.error = ui.nombre_comercialFieldError?.toText(resources)

        // Legal name
        legalNameBox.error = ui.nombre_fiscalFieldError?.toText(resources)

        // Contact man
        contactManBox.error = ui.persona_contactoFieldError?.toText(resources)

        // Phone numbers
        phoneNumbersBox.error = ui.telefonosFieldError?.toText(resources)

        // Serial number
        hasRmcCopierSerialNumberBox.error = ui.numero_de_serieFieldError?.toText(resources)

        // Message
        ui.message?.also { message ->
            message.showSnackbarLong(rootView, resources)
        }

        // Button state
        ui.submitButtonState.handle(submitButton, submitProgressbar)
    }

    // Applies the configured colors: the root first, then the text fields, then every radio
    // button, checkbox and the submit button. A view added to the layout stays unthemed unless it
    // is also added to one of these lists.
    private fun customize(theme: GeneralColors) {

        // General theme
        rootView.customizeRoot(theme)

        // EditTexts
        listOf(
            usernameField, emailField, pwdField, commercialNameField,
            legalNameField, contactManField, phoneNumbersField, hasRmcCopierSerialNumberField
        ).forEach {
            it.customize(theme)
        }

        // RadioButtons and checkboxes and buttons
        listOf(
            hasRmcCopierYes, hasRmcCopierNo,
            hasAnotherCopierRadioYes, hasAnotherCopierRadioNo,
            hasAnotherRmcProductRadioSi, hasAnotherRmcProductRadioNo,
            hasAnotherRmcProductCkboxMandosADistancia, hasAnotherRmcProductCkboxLlavesMagneticas,
            hasAnotherRmcProductCkboxPilas, hasAnotherRmcProductCkboxCuadrosDeManiobras,
            hasAnotherRmcProductCkboxReceptores, hasAnotherRmcProductCkboxCilindros,
            hasAnotherRmcProductCkboxCerraduras, hasAnotherRmcProductCkboxLlaves,
            hasAnotherRmcProductCkboxMotores, hasAnotherRmcProductCkboxOtros,

            segmentOfInterestCkboxMandosADistancia, segmentOfInterestCkboxCuadrosManiobras,
            segmentOfInterestCkboxCerrajeria, segmentOfInterestCkboxAutomatismos,
            segmentOfInterestCkboxLlavesCoche,

            submitButton, privacyPolicyCkbox
        )
            .forEach {
                it.customize(theme)
            }
    }

    // Collects and sanetizes fields.
    private fun collectRegisterData(): RegisterPayload {

        // copier presence
        val hasCopier = when (hasRmcCopierRadioGroup.checkedRadioButtonId) {
            -1 -> "" // No radio selected
            // Any other checked id throws, so a button added to this group in the layout needs its
            // own branch; -1 means nothing is chosen and sends an empty string.
            R.id.rmc_login_register_has_rmc_copier_no -> "no"
            R.id.rmc_login_register_has_rmc_copier_yes -> "si"
            else -> throw RuntimeException("The returned id doesn't exist.")
        }

        // another copier presence
        val anotherCopier = when (hasAnotherCopierRadio.checkedRadioButtonId) {
            -1 -> "" // No radio selected
            // Same si/no/empty mapping, with the same throw for an unknown id.
            R.id.rmc_login_register_has_another_copier_radio_no -> "no"
            R.id.rmc_login_register_has_another_copier_radio_yes -> "si"
            else -> throw RuntimeException("The returned id doesn't exist.")
        }

        // another product ?
        val anotherProduct = when (hasAnotherRmcProductRadio.checkedRadioButtonId) {
            -1 -> ""
            R.id.rmc_login_register_use_another_rmc_product_radio_no -> "no"
            R.id.rmc_login_register_use_another_rmc_product_radio_yes -> "si"
            else -> throw RuntimeException("The returned id doesn't exist.")
        }

        // other rmc products
        val otherRmcProducts = allChildrenOf<CheckBox>(hasAnotherRmcProductCkcontainer)
            .filter { it.isChecked }
            .map { it.text.toString() }
            .let { TextUtils.join(", ", it) }

        // segments of interest
        val segmentsOfInterest = allChildrenOf<CheckBox>(segmentOfInterestCkcontainer)
            .filter { it.isChecked }
            .map { it.text.toString() }
            .let { TextUtils.join(", ", it) }

        // Hidden follow-up fields are still read, so a serial number typed before switching to no
        // is sent. The checkbox values are the checked labels joined by a comma and a space in
        // child order: two boxes labelled A and B give "A, B", and none gives an empty string. The
        // finished payload then goes through sanetized.
        val payload = RegisterPayload(
            username = usernameField.text.toString(),
            email = emailField.text.toString(),
            password = pwdField.text.toString(),
            nombre_comercial = commercialNameField.text.toString(),
            nombre_fiscal = legalNameField.text.toString(),
            persona_contacto = contactManField.text.toString(),
            telefonos = phoneNumbersField.text.toString(),
            provincia = provincesSpinner.selectedItem.toString(),
            sector = segmentsSpinner.selectedItem.toString(),
            si_posee_duplicadora_remocon = hasCopier,
            tipo_duplicadora = hasWhichRmcCopierSpinner.selectedItem.toString(),
            numero_de_serie = hasRmcCopierSerialNumberField.text.toString(),
            si_posee_otra_dupl = anotherCopier,
            si_consume_mas_remos = anotherProduct,
            cuales_mas_productos = otherRmcProducts,
            tiempo_interes_compr = interestedInBuyingSpinner.selectedItem.toString(),
            interested_sectors = segmentsOfInterest
        )
            .sanetized

        return payload
    }

    // Bound by Butter Knife to the submit button's click.
    @OnClick(R.id.rmc_login_register_submit_button)
    fun submit() {
        // Without the privacy checkbox, only a snackbar asking for acceptance is shown and no
        // request is made.
        if (privacyPolicyCkbox.isChecked) {
            val payload = collectRegisterData()
            // On success the dialog tells the user and its OK button closes this screen. When it
            // runs is decided by register.
            viewModel.register(payload, RmcLoginRegisterSuccessDialog(this))
        }
        else {
            StringRes(R.string.rmc_login_register_privacy_acceptance_needed).showSnackbarLong(
                rootView,
                resources
            )
        }

    }

    // Pushes the privacy policy screen sliding in from the bottom; nothing happens when there is
    // no navigation controller.
    @OnClick(R.id.rmc_login_register_privacy_policy_button)
    fun showPrivacyPolicy() {
        navigationController?.also {
            it.navigateToFragment(
                fragment = RmcLoginPrivacyPolicyView.newInstance(),
                animation = FragmentAnim.BOTTOM
            )
        }
    }

    // Called for both radio buttons on every change, including the one being unchecked; the
    // checked test lets only the newly selected button decide the box's visibility.
    @OnCheckedChanged(R.id.rmc_login_register_has_rmc_copier_no, R.id.rmc_login_register_has_rmc_copier_yes)
    fun hasRmcCopierCheckChanged(button: CompoundButton, checked: Boolean) {
        if (checked) {
            when (button.id) {
                R.id.rmc_login_register_has_rmc_copier_no -> {
                    // GONE removes the box from the layout, not just from sight.
                    hasRmcCopierExtrainfobox.visibility = ViewGroup.GONE
                }
                R.id.rmc_login_register_has_rmc_copier_yes -> {
                    hasRmcCopierExtrainfobox.visibility = ViewGroup.VISIBLE
                }
                else -> {

                }
            }
        }
    }

    // Same pattern for the other-product group, toggling hasAnotherRmcProductExtrainfobox.
    @OnCheckedChanged(R.id.rmc_login_register_use_another_rmc_product_radio_yes, R.id.rmc_login_register_use_another_rmc_product_radio_no)
    fun consumeMoreRmcProducts(button: CompoundButton, checked: Boolean) {
        if (checked) {
            when (button.id) {
                R.id.rmc_login_register_use_another_rmc_product_radio_no -> {
                    hasAnotherRmcProductExtrainfobox.visibility = ViewGroup.GONE
                }
                R.id.rmc_login_register_use_another_rmc_product_radio_yes -> {
                    hasAnotherRmcProductExtrainfobox.visibility = ViewGroup.VISIBLE
                }
                else -> {

                }
            }
        }
    }


    // Keeps only the children of type T from allChildren; the reified type lets filterIsInstance
    // check it at run time.
    private inline fun <reified T: View> allChildrenOf(viewGroup: ViewGroup): List<T>
        = allChildren(viewGroup).filterIsInstance<T>()

    // Direct children, with nested groups expanded by one level.
    private fun allChildren(viewGroup: ViewGroup): List<View>
            = viewGroup.children.toList().flatMap {
        // A nested group is replaced by its own children and is not returned itself. Groups two
        // levels down are not opened: a CheckBox in container, row, CheckBox is found, but one in
        // container, row, row, CheckBox is not.
        if (it is ViewGroup) it.children.toList()
        else listOf(it)
    }
}
