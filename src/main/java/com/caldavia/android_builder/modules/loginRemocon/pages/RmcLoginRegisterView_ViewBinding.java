/*
 * Connects an RmcLoginRegisterView to the views of its registration form and to its event
 * handlers, and undoes both on unbind. The constructor looks up each view in source by resource id
 * and stores it in a field of the target. It attaches listeners to six of those views: four radio
 * buttons forward check changes to two handlers, and two clickable views call showPrivacyPolicy
 * and submit. The six views are also kept in this binding's own fields, so unbind can detach their
 * listeners after it has nulled every target field. Each instance binds once in its constructor
 * and can be unbound only once.
 */
package com.caldavia.android_builder.modules.loginRemocon.pages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;
import com.google.android.material.textfield.TextInputLayout;

public final class RmcLoginRegisterView_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null and treats that null as the sign
   * that the bindings are already cleared.
   */
  private RmcLoginRegisterView target;

  /**
   * Each view that gets a listener is also held in one of these six fields as a plain View. unbind
   * has already nulled the target's fields by the time it removes the listeners, so it reads the
   * views from here instead.
   */
  private View hasRmcCopierYesView;

  private View hasRmcCopierNoView;

  private View anotherRmcProductYesView;

  private View anotherRmcProductNoView;

  private View privacyPolicyButtonView;

  private View submitButtonView;

  /**
   * Marked UiThread because it reads views and sets listeners on them. source is the root to
   * search. Every lookup is required, so the layout must contain each listed id with a matching
   * type, or construction stops with an exception at the first one that is missing.
   */
  @UiThread
  public RmcLoginRegisterView_ViewBinding(final RmcLoginRegisterView target, View source) {
    this.target = target;

    // Reused holder for each view that needs both a field and a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another class. The quoted text names the field in that message.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_root, "field 'rootView'", ViewGroup.class);
    target.usernameFieldBox = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_username_box, "field 'usernameFieldBox'", TextInputLayout.class);
    target.usernameField = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_username, "field 'usernameField'", EditText.class);
    target.emailBox = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_email_box, "field 'emailBox'", TextInputLayout.class);
    target.emailField = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_email, "field 'emailField'", EditText.class);
    target.pwdBox = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_pwd_box, "field 'pwdBox'", TextInputLayout.class);
    target.pwdField = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_pwd, "field 'pwdField'", EditText.class);
    target.commercialNameBox = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_commercial_name_box, "field 'commercialNameBox'", TextInputLayout.class);
    target.commercialNameField = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_commercial_name, "field 'commercialNameField'", EditText.class);
    target.legalNameBox = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_legal_name_box, "field 'legalNameBox'", TextInputLayout.class);
    target.legalNameField = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_legal_name, "field 'legalNameField'", EditText.class);
    target.contactManBox = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_contact_man_box, "field 'contactManBox'", TextInputLayout.class);
    target.contactManField = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_contact_man, "field 'contactManField'", EditText.class);
    target.phoneNumbersBox = Utils.findRequiredViewAsType(source, R.id.phone_numbers_box, "field 'phoneNumbersBox'", TextInputLayout.class);
    target.phoneNumbersField = Utils.findRequiredViewAsType(source, R.id.phone_numbers, "field 'phoneNumbersField'", EditText.class);
    target.provincesSpinner = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_province_spinner, "field 'provincesSpinner'", Spinner.class);
    target.segmentsSpinner = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_segment_spinner, "field 'segmentsSpinner'", Spinner.class);
    target.hasRmcCopierRadioGroup = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_has_rmc_copier, "field 'hasRmcCopierRadioGroup'", RadioGroup.class);
    // Done in two steps. findRequiredView fetches the untyped view so a listener can be attached
    // to it, then castView checks that it is a RadioButton before storing it. The description also
    // names the handler, so a missing view points to both the field and the method.
    view = Utils.findRequiredView(source, R.id.rmc_login_register_has_rmc_copier_yes, "field 'hasRmcCopierYes' and method 'hasRmcCopierCheckChanged'");
    target.hasRmcCopierYes = Utils.castView(view, R.id.rmc_login_register_has_rmc_copier_yes, "field 'hasRmcCopierYes'", RadioButton.class);
    // Kept so that unbind can clear this listener.
    hasRmcCopierYesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Yes and no share one handler, which receives the button that changed and its new state.
        // It is called on unchecking as well as checking, so it has to look at both the button and
        // isChecked to know which answer is now selected.
        target.hasRmcCopierCheckChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rmc_login_register_has_rmc_copier_no, "field 'hasRmcCopierNo' and method 'hasRmcCopierCheckChanged'");
    target.hasRmcCopierNo = Utils.castView(view, R.id.rmc_login_register_has_rmc_copier_no, "field 'hasRmcCopierNo'", RadioButton.class);
    hasRmcCopierNoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.hasRmcCopierCheckChanged(button, isChecked);
      }
    });
    target.hasRmcCopierExtrainfobox = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_has_rmc_copier_extrainfobox, "field 'hasRmcCopierExtrainfobox'", ViewGroup.class);
    target.hasWhichRmcCopierSpinner = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_has_rmc_copier_which_spinner, "field 'hasWhichRmcCopierSpinner'", Spinner.class);
    target.hasRmcCopierSerialNumberBox = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_has_rmc_copier_serial_number_box, "field 'hasRmcCopierSerialNumberBox'", TextInputLayout.class);
    target.hasRmcCopierSerialNumberField = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_has_rmc_copier_serial_number, "field 'hasRmcCopierSerialNumberField'", EditText.class);
    // This radio group and its two buttons get fields only. No listener is attached, so changing
    // them never calls into the fragment.
    target.hasAnotherCopierRadio = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_has_another_copier_radio, "field 'hasAnotherCopierRadio'", RadioGroup.class);
    target.hasAnotherCopierRadioYes = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_has_another_copier_radio_yes, "field 'hasAnotherCopierRadioYes'", RadioButton.class);
    target.hasAnotherCopierRadioNo = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_has_another_copier_radio_no, "field 'hasAnotherCopierRadioNo'", RadioButton.class);
    target.hasAnotherRmcProductRadio = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_use_another_rmc_product_radio, "field 'hasAnotherRmcProductRadio'", RadioGroup.class);
    // Same pattern as the copier pair: both buttons of this group forward their check changes to
    // consumeMoreRmcProducts.
    view = Utils.findRequiredView(source, R.id.rmc_login_register_use_another_rmc_product_radio_yes, "field 'hasAnotherRmcProductRadioSi' and method 'consumeMoreRmcProducts'");
    target.hasAnotherRmcProductRadioSi = Utils.castView(view, R.id.rmc_login_register_use_another_rmc_product_radio_yes, "field 'hasAnotherRmcProductRadioSi'", RadioButton.class);
    anotherRmcProductYesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.consumeMoreRmcProducts(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rmc_login_register_use_another_rmc_product_radio_no, "field 'hasAnotherRmcProductRadioNo' and method 'consumeMoreRmcProducts'");
    target.hasAnotherRmcProductRadioNo = Utils.castView(view, R.id.rmc_login_register_use_another_rmc_product_radio_no, "field 'hasAnotherRmcProductRadioNo'", RadioButton.class);
    anotherRmcProductNoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.consumeMoreRmcProducts(button, isChecked);
      }
    });
    // The containers and checkboxes from here on are bound without listeners, so changing them
    // does not call the fragment.
    target.hasAnotherRmcProductExtrainfobox = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_use_another_rmc_product_extrainfobox, "field 'hasAnotherRmcProductExtrainfobox'", ViewGroup.class);
    target.hasAnotherRmcProductCkcontainer = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_use_another_rmc_product_ckcontainer, "field 'hasAnotherRmcProductCkcontainer'", ViewGroup.class);
    target.hasAnotherRmcProductCkboxMandosADistancia = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_use_another_rmc_product_ckbox_mandos_a_distancia, "field 'hasAnotherRmcProductCkboxMandosADistancia'", CheckBox.class);
    target.hasAnotherRmcProductCkboxLlavesMagneticas = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_use_another_rmc_product_ckbox_llaves_magneticas, "field 'hasAnotherRmcProductCkboxLlavesMagneticas'", CheckBox.class);
    target.hasAnotherRmcProductCkboxPilas = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_use_another_rmc_product_ckbox_pilas, "field 'hasAnotherRmcProductCkboxPilas'", CheckBox.class);
    target.hasAnotherRmcProductCkboxCuadrosDeManiobras = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_use_another_rmc_product_ckbox_cuadros_de_maniobras, "field 'hasAnotherRmcProductCkboxCuadrosDeManiobras'", CheckBox.class);
    target.hasAnotherRmcProductCkboxReceptores = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_use_another_rmc_product_ckbox_receptores, "field 'hasAnotherRmcProductCkboxReceptores'", CheckBox.class);
    target.hasAnotherRmcProductCkboxCilindros = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_use_another_rmc_product_ckbox_cilindros, "field 'hasAnotherRmcProductCkboxCilindros'", CheckBox.class);
    target.hasAnotherRmcProductCkboxCerraduras = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_use_another_rmc_product_ckbox_cerraduras, "field 'hasAnotherRmcProductCkboxCerraduras'", CheckBox.class);
    target.hasAnotherRmcProductCkboxLlaves = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_use_another_rmc_product_ckbox_llaves, "field 'hasAnotherRmcProductCkboxLlaves'", CheckBox.class);
    target.hasAnotherRmcProductCkboxMotores = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_use_another_rmc_product_ckbox_motores, "field 'hasAnotherRmcProductCkboxMotores'", CheckBox.class);
    target.hasAnotherRmcProductCkboxOtros = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_use_another_rmc_product_ckbox_otros, "field 'hasAnotherRmcProductCkboxOtros'", CheckBox.class);
    target.interestedInBuyingSpinner = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_interested_in_buying_spinner, "field 'interestedInBuyingSpinner'", Spinner.class);
    target.segmentOfInterestCkcontainer = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_segment_of_interest_ckcontainer, "field 'segmentOfInterestCkcontainer'", ViewGroup.class);
    target.segmentOfInterestCkboxMandosADistancia = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_segment_of_interest_ckbox_mandos_a_distancia, "field 'segmentOfInterestCkboxMandosADistancia'", CheckBox.class);
    target.segmentOfInterestCkboxCuadrosManiobras = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_segment_of_interest_ckbox_cuadros_maniobras, "field 'segmentOfInterestCkboxCuadrosManiobras'", CheckBox.class);
    target.segmentOfInterestCkboxCerrajeria = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_segment_of_interest_ckbox_cerrajeria, "field 'segmentOfInterestCkboxCerrajeria'", CheckBox.class);
    target.segmentOfInterestCkboxAutomatismos = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_segment_of_interest_ckbox_automatismos, "field 'segmentOfInterestCkboxAutomatismos'", CheckBox.class);
    target.segmentOfInterestCkboxLlavesCoche = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_segment_of_interest_ckbox_llaves_coche, "field 'segmentOfInterestCkboxLlavesCoche'", CheckBox.class);
    target.privacyPolicyCkbox = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_privacy_policy_ckbox, "field 'privacyPolicyCkbox'", CheckBox.class);
    // The field is typed as TextView, but the view becomes clickable because a click listener is
    // set on the underlying view.
    view = Utils.findRequiredView(source, R.id.rmc_login_register_privacy_policy_button, "field 'privacyPolicyButton' and method 'showPrivacyPolicy'");
    target.privacyPolicyButton = Utils.castView(view, R.id.rmc_login_register_privacy_policy_button, "field 'privacyPolicyButton'", TextView.class);
    privacyPolicyButtonView = view;
    // ButterKnife's DebouncingOnClickListener uses an enabled flag shared by all such listeners.
    // After a click it switches the flag off and posts a task to the main thread to switch it back
    // on, so a second click that arrives before that task runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showPrivacyPolicy();
      }
    });
    // Submit uses the same debouncing, so a quick double tap normally leads to a single call to
    // submit.
    view = Utils.findRequiredView(source, R.id.rmc_login_register_submit_button, "field 'submitButton' and method 'submit'");
    target.submitButton = Utils.castView(view, R.id.rmc_login_register_submit_button, "field 'submitButton'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
    target.submitProgressbar = Utils.findRequiredViewAsType(source, R.id.rmc_login_register_submit_progressbar, "field 'submitProgressbar'", ProgressBar.class);
  }

  /**
   * Releases the form: it nulls every view field on the fragment and detaches the six listeners.
   * Calling it a second time fails.
   */
  @Override
  public void unbind() {
    RmcLoginRegisterView target = this.target;
    // target is copied to a local and the field is cleared before any other work, so a repeat call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the fragment holds no view
    // references after unbinding. A new binding has to be added in both the constructor and this
    // method.
    target.rootView = null;
    target.usernameFieldBox = null;
    target.usernameField = null;
    target.emailBox = null;
    target.emailField = null;
    target.pwdBox = null;
    target.pwdField = null;
    target.commercialNameBox = null;
    target.commercialNameField = null;
    target.legalNameBox = null;
    target.legalNameField = null;
    target.contactManBox = null;
    target.contactManField = null;
    target.phoneNumbersBox = null;
    target.phoneNumbersField = null;
    target.provincesSpinner = null;
    target.segmentsSpinner = null;
    target.hasRmcCopierRadioGroup = null;
    target.hasRmcCopierYes = null;
    target.hasRmcCopierNo = null;
    target.hasRmcCopierExtrainfobox = null;
    target.hasWhichRmcCopierSpinner = null;
    target.hasRmcCopierSerialNumberBox = null;
    target.hasRmcCopierSerialNumberField = null;
    target.hasAnotherCopierRadio = null;
    target.hasAnotherCopierRadioYes = null;
    target.hasAnotherCopierRadioNo = null;
    target.hasAnotherRmcProductRadio = null;
    target.hasAnotherRmcProductRadioSi = null;
    target.hasAnotherRmcProductRadioNo = null;
    target.hasAnotherRmcProductExtrainfobox = null;
    target.hasAnotherRmcProductCkcontainer = null;
    target.hasAnotherRmcProductCkboxMandosADistancia = null;
    target.hasAnotherRmcProductCkboxLlavesMagneticas = null;
    target.hasAnotherRmcProductCkboxPilas = null;
    target.hasAnotherRmcProductCkboxCuadrosDeManiobras = null;
    target.hasAnotherRmcProductCkboxReceptores = null;
    target.hasAnotherRmcProductCkboxCilindros = null;
    target.hasAnotherRmcProductCkboxCerraduras = null;
    target.hasAnotherRmcProductCkboxLlaves = null;
    target.hasAnotherRmcProductCkboxMotores = null;
    target.hasAnotherRmcProductCkboxOtros = null;
    target.interestedInBuyingSpinner = null;
    target.segmentOfInterestCkcontainer = null;
    target.segmentOfInterestCkboxMandosADistancia = null;
    target.segmentOfInterestCkboxCuadrosManiobras = null;
    target.segmentOfInterestCkboxCerrajeria = null;
    target.segmentOfInterestCkboxAutomatismos = null;
    target.segmentOfInterestCkboxLlavesCoche = null;
    target.privacyPolicyCkbox = null;
    target.privacyPolicyButton = null;
    target.submitButton = null;
    target.submitProgressbar = null;

    ((CompoundButton) hasRmcCopierYesView).setOnCheckedChangeListener(null);
    // The listeners are anonymous classes that capture target. Clearing them removes the views'
    // reference to the fragment, and the stored view fields are nulled right after.
    hasRmcCopierYesView = null;
    ((CompoundButton) hasRmcCopierNoView).setOnCheckedChangeListener(null);
    hasRmcCopierNoView = null;
    ((CompoundButton) anotherRmcProductYesView).setOnCheckedChangeListener(null);
    anotherRmcProductYesView = null;
    ((CompoundButton) anotherRmcProductNoView).setOnCheckedChangeListener(null);
    anotherRmcProductNoView = null;
    // The click listeners are removed the same way. These two views are used as plain Views, so no
    // cast is needed.
    privacyPolicyButtonView.setOnClickListener(null);
    privacyPolicyButtonView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
