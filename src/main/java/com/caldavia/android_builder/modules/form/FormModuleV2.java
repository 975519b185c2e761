/*
 * Builds a data-entry form from an XML asset named in the fragment's arguments, then checks the
 * entries and posts them to a server. readXml reads the connection settings, colours, header and
 * FormItem entries. drawInputs turns each entry, in order, into a radio group, province spinner or
 * text field, so an item's index is both its text field's view id and its slot in datos. The send
 * button checks connectivity, every field and the privacy checkbox, then runs PostTask, whose
 * background guardar fills the shared errors text shown afterwards. GetPoliticaPrivacidad fetches
 * the privacy text on demand for a WebView dialog.
 */
package com.caldavia.android_builder.modules.form;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Xml;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caldavia.android_builder.EnhancedFragment;
import com.caldavia.android_builder.R;
import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.utils.LegacyUtils;
import com.caldavia.android_builder.utils.PeticionPost;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class FormModuleV2 extends EnhancedFragment {

    public static final int id = 7;

    @BindView(R.id.content_container) LinearLayout contentContainer;
    @Inject LegacyUtils legacyUtils;
    @Inject ConfigHolder configHolder;

    /**
     * Background colour from the style tag; used for the container, its parent and the send
     * button's text.
     */
    int bColor;
    /**
     * Text colour from the style tag; applied to labels, field text, hints and underline tints,
     * and as the send button's fill.
     */
    int tColor;
    int hColor;
    int inputBColor;
    /**
     * Header size and colour from the head tag; the colour falls back to the app's configured text
     * colour when the tag has no second attribute.
     */
    int hSize;
    private static final String ARG_XML = "xml";
    /**
     * Asset name without folder or extension; readXml opens xml/ followed by this name and .xml.
     */
    private String xml;
    /**
     * Form entries in document order. An entry's index is also the view id of its text field and
     * its slot in datos.
     */
    ArrayList<FormItem> items;
    TableLayout tl;
    LinearLayout ldrawInputs;
    ViewGroup parent;
    RadioGroup rgrp;
    RadioButton hRB;
    RadioButton mRB;
    /**
     * Fixed view ids of the two gender buttons; the send handler maps them to M and F.
     */
    static final int RADIO_BUTTON_HOMBRE = 50;
    static final int RADIO_BUTTON_MUJER = 51;
    Display display;
    String proc;
    /**
     * Values to post, one per item and in item order; rebuilt on each send tap and read by guardar
     * on the worker thread.
     */
    String[] datos;
    /**
     * Settings from the form tag, taken by attribute position: url first, then user, pass and
     * proc.
     */
    String url;
    String user;
    String pass;
    /**
     * Outcome text written by guardar on the worker thread and shown by PostTask once it finishes.
     */
    String errors = "";
    Spinner provincias;
    /**
     * Province names sent as the value of a web_Provincias item. The spinner shows them after a
     * prompt entry, so spinner position p maps to provs[p - 1].
     */
    static final String[] provs = new String[] {"ARABA-ALAVA", "ALBACETE", "ALICANTE", "ALMERIA", "AVILA", "BADAJOZ", "BALEARES", "BARCELONA", "BURGOS", "CACERES", "CADIZ", "CUIDAD REAL", "CASTELLON", "CORDOBA", "A CORUÑA", "CUENCA", "GIRONA", "GRANADA", "GUADALAJARA", "GIPUZKOA", "HUELVA", "HUESCA", "JAEN", "LEON", "LLEIDA", "LA RIOJA", "LUGO", "MADRID", "MALAGA", "MURCIA", "NAVARRA", "OURENSE", "ASTURIAS", "PALENCIA", "LAS PALMAS", "PONTEVEDRA", "SALAMANCA", "S.CRUZ TENERIFE", "CANTABRIA", "SEGOVIA", "SEVILLA", "SORIA", "TARRAGONA", "TERUEL", "TOLEDO", "VALENCIA", "VALLADOLID", "BIZKAIA", "ZAMORA", "ZARAGOZA", "CEUTA", "MELILLA"};
    TextView header;

    private TextView tvPolitica;
    private CheckBox cbPolitica;
    /**
     * Privacy text downloaded by GetPoliticaPrivacidad; null until a fetch completes, then reused
     * by later taps.
     */
    private String textoPolitica;


    public FormModuleV2() {

    }
    /**
     * Keeps the asset name in the fragment arguments, which survive re-creation; onCreate copies
     * it into xml.
     */
    public static FormModuleV2 newInstance(String xmlName) {
        FormModuleV2 fragment = new FormModuleV2();
        Bundle args = new Bundle();
        args.putString(ARG_XML, xmlName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Closes the hosting activity; takes a View so it can serve as a click handler.
     */
    public void home(View v){
        getActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            xml = getArguments().getString(ARG_XML);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ldrawInputs = new LinearLayout(getActivity());
        ldrawInputs.setOrientation(LinearLayout.VERTICAL);
        // This display's size drives the margins and field heights in drawInputs.
        display = getActivity().getWindowManager().getDefaultDisplay();
        items = new ArrayList<FormItem>();
        ScrollView sv;
        sv = new ScrollView(getActivity());
        // The header is added above the scroll view, so it stays in place while the fields scroll.
        header = new TextView(getActivity());
        header.setGravity(Gravity.CENTER);
        tl = new TableLayout(getActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(10, 0, 10, 0);
        contentContainer.addView(header, lp);
        contentContainer.addView(sv, lp);
        sv.addView(ldrawInputs, lp);
        // Must be set before readXml, which paints this parent with the style colour.
        parent = (ViewGroup) contentContainer.getParent();

        // readXml must run first: it fills items and the colours that drawInputs and the send
        // button below rely on.
        readXml();
        drawInputs();

        Button buttonEnviar = null;

        buttonEnviar = new Button(getActivity());
        // On tap, each item's value is collected by type into datos; a blank field or an unchosen
        // province sets error, and the upload starts only when nothing failed and the privacy box
        // is ticked.
        buttonEnviar.setOnClickListener((v) ->  {
            if(legacyUtils.hasInternet(getActivity())){
                // A fresh array on every tap, so values from an earlier tap do not linger.
                datos = new String[items.size()];
                boolean error = false;
                for (int i = 0; i < items.size(); i++) {
                    FormItem item = items.get(i);
                    if (item.type.compareTo("web_Genero") == 0) {
                        // The group starts with Hombre checked, so one of the two ids is normally
                        // set.
                        switch (rgrp.getCheckedRadioButtonId()) {
                            case RADIO_BUTTON_HOMBRE:
                                datos[i] = "M";
                                break;
                            case RADIO_BUTTON_MUJER:
                                datos[i] = "F";
                                break;
                            default:
                                break;
                        }
                    }
                    else if(item.type.compareTo("web_Provincias") == 0){
                        // The spinner's first entry is the prompt, so provinces are shifted by one
                        datos[i] = provs[Math.max(provincias.getSelectedItemPosition() - 1, 0)];
                        // Position 0 means the prompt is still selected: its shown text is
                        // replaced by a red message and the send is blocked. Example: position 3
                        // sends provs[2], ALICANTE; position 0 fills provs[0] but is never posted.
                        if(provincias.getSelectedItemPosition() == 0){
                            TextView errorText = (TextView)provincias.getSelectedView();
                            errorText.setTextColor(Color.RED);
                            errorText.setText("Debe seleccionar una provincia");
                            error = true;
                        }
                    } else {
                        // drawInputs gave each text field its item index as id, which lets this
                        // lookup find the field for item i.
                        EditText et = (EditText) contentContainer.findViewById(i);
                        String temp = et.getText().toString();
                        if (!TextUtils.isEmpty(temp)) {
                            datos[i] = temp;
                        } else {
                            // A blank field still gets a placeholder value, but the error flag
                            // stops the send.
                            datos[i] = "Vacio";
                            et.setError("Obligatorio");
                            error = true;
                        }
                    }
                }

                if(!error){
                    // Field checks passed; the privacy box is the last gate before PostTask runs
                    // guardar.
                    if(cbPolitica.isChecked()){
                        new PostTask().execute();
                    } else {
                        // The message appears on the policy label; ticking the box clears it
                        // through the checkbox listener.
                        tvPolitica.setError("Debe aceptar la política de privacidad");
                    }
                } else {
                    crearDialogoAlerta("Rellene todos los campos", false).show();
                }
            } else {
                Toast.makeText(getActivity(),"Error en la conexión. Vuelve a intentarlo más tarde.",Toast.LENGTH_LONG).show();
            }

        });
        buttonEnviar.setText("Enviar");
        // By now the XML colours are loaded, so the button swaps them: background colour for the
        // text, text colour for the fill. On API 16 and later the drawable below replaces this
        // fill.
        buttonEnviar.setTextColor(bColor);
        buttonEnviar.setMinHeight(0);
        buttonEnviar.setMinimumHeight(0);
        buttonEnviar.setTypeface(null, Typeface.BOLD);
        buttonEnviar.setGravity(Gravity.CENTER);
        buttonEnviar.setBackgroundColor(tColor);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            buttonEnviar.setBackground(getResources().getDrawable(R.drawable.boton_radio_form));
        }

        int centrar = getActivity().getWindowManager().getDefaultDisplay().getWidth()/2;

        buttonEnviar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        ldrawInputs.setGravity(Gravity.CENTER);
        // Added after drawInputs, so the button sits below all fields and the privacy row.
        ldrawInputs.addView(buttonEnviar);
    }

    /**
     * Adds one view per item, in item order, to ldrawInputs, then the privacy row, then pads the
     * column. Margins are a fortieth of the screen width, e.g. 27 px on a 1080 px wide display.
     */
    private void drawInputs(){

        for(int i=0;i<items.size();i++){
            FormItem item = items.get(i);
            // Gender: a label followed by a horizontal two-button group stored in rgrp for the
            // send handler.
            if (item.type.compareTo("web_Genero") == 0) {
                TextView tv = new TextView(getActivity());
                tv.setText(item.name);
                tv.setTextColor(tColor);

                LinearLayout layoutRadioButton = new LinearLayout(getActivity());
                layoutRadioButton.setGravity(Gravity.CENTER_VERTICAL);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((ViewGroup.LayoutParams.MATCH_PARENT), (ViewGroup.LayoutParams.WRAP_CONTENT));
                lp.setMargins(10, 10, 10, 10);
                layoutRadioButton.setLayoutParams(lp);
                layoutRadioButton.setOrientation(LinearLayout.HORIZONTAL);

                layoutRadioButton.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                rgrp = new RadioGroup(getActivity());

                rgrp.setOrientation(LinearLayout.HORIZONTAL);

                hRB = new RadioButton(getActivity());
                hRB.setText("Hombre");
                hRB.setTextColor(tColor);
                hRB.setId(RADIO_BUTTON_HOMBRE);
                hRB.setScaleX(0.85f);
                hRB.setScaleY(0.85f);
                rgrp.addView(hRB);
                mRB = new RadioButton(getActivity());
                mRB.setText("Mujer");
                mRB.setTextColor(tColor);
                mRB.setId(RADIO_BUTTON_MUJER);
                mRB.setScaleX(0.85f);
                mRB.setScaleY(0.85f);
                rgrp.addView(mRB);
                // Preselecting Hombre keeps the group from being sent with nothing checked.
                rgrp.check(hRB.getId());
                layoutRadioButton.addView(rgrp, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT));
                tv.setText(item.name);
                ldrawInputs.addView(layoutRadioButton);
            } else if (item.type.compareTo("web_Provincias") == 0) {
                provincias = new Spinner(getActivity());

                // Prompt at position 0 followed by every province, so the array is one longer than
                // provs; the prompt uses the item's lowercased label.
                String[] arr = new String[provs.length + 1];
                arr[0] = "Seleccione una " + item.name.toLowerCase();
                System.arraycopy(provs, 0, arr, 1, provs.length);
                ArrayAdapter<String> adapter_state = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, arr);

                adapter_state.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                provincias.setAdapter(adapter_state);

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((ViewGroup.LayoutParams.MATCH_PARENT), (ViewGroup.LayoutParams.WRAP_CONTENT));
                lp.setMargins(0, display.getWidth() / 40, 0, display.getWidth() / 40);

                ldrawInputs.addView(provincias, lp);
            } else if (item.type.contains("web_literal")) {
                EditText et = new EditText(getActivity());

                // The item index becomes the id the send handler uses to find this field again.
                et.setId(i);

                et.setHint(item.name);
                et.setTextSize(14);
                et.setTextColor(tColor);
                et.setHintTextColor(tColor);

                ColorStateList colorStateList2 = ColorStateList.valueOf(tColor);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    et.setBackgroundTintList(colorStateList2);
                }

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((ViewGroup.LayoutParams.MATCH_PARENT), (display.getHeight() / 7));
                lp.setMargins(0, display.getWidth() / 40, 0, display.getWidth() / 40);

                ldrawInputs.addView(et, lp);
            } else {
                EditText et = new EditText(getActivity());

                // Same id rule as the other text fields: the item index, so the send handler can
                // look the field up.
                et.setId(i);

                et.setHint(item.name);
                et.setTextSize(14);
                et.setTextColor(tColor);
                et.setHintTextColor(tColor);

                ColorStateList colorStateList2 = ColorStateList.valueOf(tColor);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    et.setBackgroundTintList(colorStateList2);
                }

                    // The keyboard follows the visible label: capitalised text by default, an
                    // email layout for Email:, and a phone pad for Telefono:, which is set last
                    // and so wins over the default.
                    if(!item.name.contains("Email:")){
                        et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                    }
                    if(item.name.contains("Email:")){
                        et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    }
                    if(item.name.contains("Telefono:")){
                        et.setInputType(InputType.TYPE_CLASS_PHONE);
                    }
                    // Date fields take no typing; a tap opens a picker starting at today, and the
                    // chosen date is written as two-digit day, two-digit month and four-digit year
                    // joined by dashes.
                    if(item.name.contains("Fecha de Nacimiento:")){
                        final SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                        et.setInputType(InputType.TYPE_NULL);

                        final Calendar calendario = Calendar.getInstance();
                        final DatePickerDialog datepicker = new DatePickerDialog(getActivity(), (view, year, monthOfYear, dayOfMonth) -> {
                            Calendar currentTime = Calendar.getInstance();

                            // The picker's month is zero-based, as Calendar.set expects, so no
                            // shift is needed.
                            currentTime.set(year, monthOfYear, dayOfMonth);

                            et.setText(sdf.format(currentTime.getTime()));
                        }, calendario.get(Calendar.YEAR), calendario.get(Calendar.MONTH), calendario.get(Calendar.DAY_OF_MONTH));

                        // Not focusable, so a tap reaches the click listener instead of raising
                        // the keyboard.
                        et.setFocusable(false);
                        et.setClickable(true);
                        et.setOnClickListener(view1 -> {
                            datepicker.show();
                        });
                    }

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((ViewGroup.LayoutParams.MATCH_PARENT), (ViewGroup.LayoutParams.WRAP_CONTENT));
                lp.setMargins(0, display.getWidth() / 40, 0, display.getWidth() / 40);

                ldrawInputs.addView(et, lp);
            }
        }

        // Privacy row: a checkbox with a label laid out to its right. The ids 123 and 456 are what
        // RIGHT_OF and the checkbox listener look up.
        RelativeLayout rl = new RelativeLayout(getActivity());

        tvPolitica = new TextView(getActivity());
        // Focusable, also in touch mode, so the label can take focus when the send handler puts an
        // error on it.
        tvPolitica.setFocusable(true);
        tvPolitica.setFocusableInTouchMode(true);
        tvPolitica.setId(456);
        tvPolitica.setText("Acepto la política de privacidad");
        tvPolitica.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
        // Tapping the label opens the policy, fetching it first when it is not loaded.
        tvPolitica.setOnClickListener(v -> {
            clickPolitica();
        });

        cbPolitica = new CheckBox(getActivity());
        cbPolitica.setId(123);
        // Any change to the box clears the policy error left by a blocked send.
        cbPolitica.setOnCheckedChangeListener((buttonView, isChecked) -> {
            TextView tvPolitica = contentContainer.findViewById(456);
            tvPolitica.setError(null);
        });

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl.addView(cbPolitica,lp);

        lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.RIGHT_OF, 123);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rl.addView(tvPolitica,lp);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams((ViewGroup.LayoutParams.MATCH_PARENT), (ViewGroup.LayoutParams.WRAP_CONTENT));
        lp2.setMargins(0, display.getWidth() / 40, 0, display.getWidth() / 40);
        ldrawInputs.addView(rl,lp2);

        ldrawInputs.setPadding(display.getWidth() / 40, display.getWidth() / 40, display.getWidth() / 40, display.getWidth() / 40);
    }

    private void clickPolitica(){
        // A text of two characters or fewer counts as not loaded and starts a fetch. The fetch
        // task calls back into this method when it receives a longer text.
        if(textoPolitica != null && textoPolitica.length() > 2){
            abrirModalPoliticaPrivacidad();
        } else {
            JSONObject respuestaJSON = new JSONObject();
            // A failed fetch leaves the text empty, so the next tap tries again.
            GetPoliticaPrivacidad atask = new GetPoliticaPrivacidad();
            atask.execute();
        }
    }

    /**
     * Shows textoPolitica in a WebView inside a dialog that can only be closed with its single
     * button.
     */
    public void abrirModalPoliticaPrivacidad() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View custom = inflater.inflate(R.layout.evento_login_politica, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        TextView tvTitulo = (TextView)  custom.findViewById(R.id.login_politica_titulo);
        tvTitulo.setTextColor(getResources().getColor(android.R.color.black));
        tvTitulo.setText("Política de privacidad");


        WebView wvTexto = (WebView)  custom.findViewById(R.id.login_politica_texto);
        // The text is inserted as HTML inside a justified block, so markup in it is rendered.
        String html = "<html><body><div align=\"justify\">"+
                textoPolitica;
        html += "</div></body></html>";
        wvTexto.loadData(html, "text/html", "utf-8");

        builder.setView(custom);

        builder.setCancelable(false)
                .setPositiveButton("Cerrar", (dialog, id) -> {
                    dialog.dismiss();
                });

        final AlertDialog dialog = builder.create();
        dialog.show();
        // The button is read only after show(), since the dialog creates its buttons when first
        // shown; its text colour then becomes the title colour.
        Button b = dialog.getButton(DialogInterface.BUTTON_POSITIVE);

        tvTitulo.setTextColor(b.getCurrentTextColor());

        // The cast relies on the button bar using LinearLayout params; weight and centre gravity
        // stretch and centre the lone button.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)b.getLayoutParams();
        layoutParams.weight = 10;
        layoutParams.gravity = Gravity.CENTER;
        b.setLayoutParams(layoutParams);
    }

    /**
     * Walks the asset event by event, acting only on start tags named form, style, head and input.
     * Any exception, such as a missing asset, a bad colour string or too few attributes, is
     * printed and ends the walk, keeping whatever was read so far.
     */
    private void readXml() {
        InputStream in = null;
        try {
            XmlPullParser xpp = Xml.newPullParser();
            xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            in = getActivity().getAssets().open("xml/" + xml + ".xml");
            xpp.setInput(in, null);

            while (xpp.getEventType() != XmlPullParser.END_DOCUMENT) {
                if (xpp.getEventType() == XmlPullParser.START_TAG && xpp.getName().compareTo("form") == 0) {
                    // Attributes are read by position, so the form tag's order must be url, user,
                    // pass, proc.
                    url = xpp.getAttributeValue(0);
                    user = xpp.getAttributeValue(1);
                    pass = xpp.getAttributeValue(2);
                    proc = xpp.getAttributeValue(3);
                }
                if (xpp.getEventType() == XmlPullParser.START_TAG && xpp.getName().compareTo("style") == 0) {
                    // Style attributes are matched by name, so their order is free; an unparsable
                    // colour throws and stops parsing.
                    for (int i = 0; i < xpp.getAttributeCount(); i++) {
                        if (xpp.getAttributeName(i).compareTo("tColor") == 0) {
                            tColor = Color.parseColor(xpp.getAttributeValue(i));
                        }
                        if (xpp.getAttributeName(i).compareTo("bColor") == 0) {
                            bColor = Color.parseColor(xpp.getAttributeValue(i));
                        }
                        if (xpp.getAttributeName(i).compareTo("inputBColor") == 0) {
                            inputBColor = Color.parseColor(xpp.getAttributeValue(i));
                        }
                    }
                    // An attribute left out keeps the field's default of 0, a fully transparent
                    // colour.
                    contentContainer.setBackgroundColor(bColor);
                    parent.setBackgroundColor(bColor);
                }
                if (xpp.getEventType() == XmlPullParser.START_TAG && xpp.getName().compareTo("head") == 0) {
                    // With exactly two attributes the first is the size and the second the colour;
                    // otherwise only the first is read and the colour comes from the app
                    // configuration.
                    if (xpp.getAttributeCount() == 2) {
                        hSize = Integer.parseInt(xpp.getAttributeValue(0));
                        hColor = Color.parseColor(xpp.getAttributeValue(1));
                    } else {
                        hSize = Integer.parseInt(xpp.getAttributeValue(0));
                        hColor = configHolder.general.getColors().textColor;
                        hColor = configHolder.general.getColors().textColor;
                    }
                    // nextText reads the element's text and leaves the parser on its end tag, so
                    // the next() below moves past it.
                    header.setText(xpp.nextText());
                    header.setTextColor(hColor);
                    header.setTextSize(hSize);
                    header.setTypeface(null, Typeface.BOLD);
                }
                if (xpp.getEventType() == XmlPullParser.START_TAG && xpp.getName().compareTo("input") == 0) {
                    // The first attribute is the type; the element text is the label shown as hint
                    // or caption.
                    String type = xpp.getAttributeValue(0);
                    String name = xpp.nextText();
                    FormItem item = new FormItem(name, type);
                    items.add(item);
                }
                xpp.next();

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs on PostTask's worker thread. Posts each item's type as the key with its datos value to
     * the url plus language, then gathers every error_desc element of the reply into errors.
     */
    public void guardar() {
        try {
            PeticionPost conexion = new PeticionPost(url+"&lang="+legacyUtils.getLang());
            for(int i=0;i<items.size();i++){
                    conexion.add(items.get(i).type, datos[i]);
            }
            XmlPullParser xpp = Xml.newPullParser();
            xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            xpp.setInput( new StringReader ( conexion.getRespuesta() ) );

            errors = "";

            while (xpp.getEventType() != XmlPullParser.END_DOCUMENT) {
                if(xpp.getEventType() == XmlPullParser.START_TAG && xpp.getName().compareTo("error_desc") == 0){
                    String error = xpp.nextText();
                    // Each error starts a new line; two errors A and B build a newline, A, a
                    // newline, B, and the trim in onPostExecute drops the leading newline.
                    errors += "\n" + error;
                }

                xpp.next();
            }

            // No error elements means success; PostTask compares against this exact text to leave
            // the screen.
            if(errors.compareTo("") == 0){
                errors = "Datos enviados correctamente";
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in the request or the parsing replaces errors with a connection message.
            errors = "Error en la conexión. Vuelve a intentarlo más tarde.";
        }
    }

    /**
     * Builds, without showing, a warning dialog; when mostrarOk is true, closing it also triggers
     * back navigation.
     */
    private Dialog crearDialogoAlerta(String msg, boolean mostrarOk){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Aviso");
        builder .setMessage(msg)
        .setPositiveButton("Cerrar", (dialog, id) -> {
            dialog.cancel();
            if(mostrarOk)getActivity().onBackPressed();
        });
        return builder.create();
    }

    /**
     * Starts the upload directly, without the checks the send button runs first, posting whatever
     * datos holds.
     */
    public void enviar(View v){
        new PostTask().execute();
    }

    /**
     * Shows a blocking progress dialog, runs guardar off the main thread, then shows errors. The
     * string result is not used; the outcome travels through the errors field.
     */
    private class PostTask  extends AsyncTask<String, Integer, String> {
        ProgressDialog pd = new ProgressDialog(getActivity());
        @Override
        protected void onPreExecute(){
            super.onPreExecute();
            // Replaces the dialog made at construction with an indeterminate one that cannot be
            // cancelled.
            pd = ProgressDialog.show(getActivity(), "Información", "Enviando...", true, false );
        }
        @Override
        protected String doInBackground(String... params) {
            try {
                // guardar catches its own exceptions and records them in errors, so this catch is
                // a second guard.
                guardar();
            } catch( Exception e) {
                e.printStackTrace();
            }
            return "All Done!";
        }
        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pd.dismiss();
            // The server's answer: its error lines, or the success text, which also leaves the screen.
            crearDialogoAlerta(errors.trim(), errors.equals("Datos enviados correctamente")).show();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_form_module_v2;
    }

    /**
     * Fetches the privacy text with a JSON POST to the form's url and hands it back through
     * clickPolitica.
     */
    private class GetPoliticaPrivacidad extends AsyncTask<String, Integer, String> {
        ProgressDialog pd = new ProgressDialog(getActivity());

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = ProgressDialog.show(getActivity(), "Información:", "Enviando...", true, false );

        }
        @Override
        protected String doInBackground(String... params) {
            StringBuilder sb = new StringBuilder();
            HttpURLConnection conn = null;

            try {
                // Same endpoint as the form post, with the language appended; the body names an
                // operation instead of carrying fields.
                conn = (HttpURLConnection) new URL(url+"&lang="+legacyUtils.getLang()).openConnection();
                conn.setDoOutput(true);
                conn.setDoInput(true);
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestMethod("POST");


                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
                JSONObject jsonParam = new JSONObject();
                jsonParam.put("op", "get_privacy_policy");
                wr.write(jsonParam.toString());
                wr.flush();
                wr.close();

                int HttpResult =conn.getResponseCode();
                // Only a 200 reply is read; any other status or a caught exception leaves sb
                // empty, so an empty string is returned.
                if (HttpResult == HttpURLConnection.HTTP_OK) {
                    BufferedReader br = new BufferedReader(
                            new InputStreamReader(conn.getInputStream(), "utf-8"));
                    String line = null;
                    while ((line = br.readLine()) != null) {
                        // readLine strips line endings, so each line gets a newline back.
                        sb.append(line + "\n");
                    }
                    br.close();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }


            return sb.toString();
        }
        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            pd.dismiss();
            // An empty or very short result shows a connection message instead of opening the
            // dialog.
            textoPolitica = result;
            if (textoPolitica != null && textoPolitica.length() > 2) {
                clickPolitica();
            } else {
                Toast.makeText(getActivity(),"Error en la conexión. Vuelve a intentarlo más tarde.",Toast.LENGTH_LONG).show();
            }
        }
    }
}
