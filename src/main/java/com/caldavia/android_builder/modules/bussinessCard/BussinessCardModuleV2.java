/*
 * Builds a business-card screen from an XML asset once the WRITE_CONTACTS permission is granted.
 * initScreen streams xml/<name>.xml through a pull parser. Its ficha and title tags style the
 * header and background, and each sucursal tag appends a heading, a separator, a table and an
 * add-to-contacts button to ll. The detail tags that follow fill both a table row and the shared
 * Contacto record, and the web tag closes that record into contactos. A button tap passes its
 * record to addContact, which writes it to the device contacts in one batch; if the permission is
 * refused, a dialog sends the user back.
 */
package com.caldavia.android_builder.modules.bussinessCard;

import android.Manifest;
import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.DisplayMetrics;
import android.util.Xml;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.caldavia.android_builder.EnhancedFragment;
import com.caldavia.android_builder.R;
import com.caldavia.android_builder.utils.LegacyUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.inject.Inject;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Fragment that keeps the style values read during parsing and the list of contact records. The
 * views ll, parent and tv are filled in by the view binding class, and legacyUtils is set by the
 * members injector.
 */
public class BussinessCardModuleV2 extends EnhancedFragment {

    public static final int id = 1;

    @Inject
    LegacyUtils legacyUtils;

    @BindView(R.id.content_list)
    LinearLayout ll;
    @BindView(R.id.contenedorListView)
    ConstraintLayout parent;
    @BindView(R.id.title_text)
    TextView tv;

    /**
     * Records of parsed branches in parse order. The record at index i belongs to the button whose
     * id is i plus 0x302.
     */
    private ArrayList<Contacto> contactos;

    /**
     * Asset base name read from the arguments. initScreen opens xml/<xml>.xml, so if the argument
     * is missing the path becomes xml/null.xml through string concatenation.
     */
    private String xml;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1 is the XMl to load
     * @return A new instance of fragment BussinessCardModuleV2.
     */
    public static BussinessCardModuleV2 newInstance(String param1) {
        BussinessCardModuleV2 fragment = new BussinessCardModuleV2();
        Bundle args = new Bundle();
        // Stored under ARG_PARAM1 so that onCreate can read it back, including when the system
        // re-creates the fragment from its saved arguments.
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Bundle key shared by newInstance and onCreate; both sides must use the same key for the
     * asset name to arrive.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * The framework needs this public no-argument constructor when it re-creates the fragment,
     * which is why the asset name travels in the arguments Bundle rather than as a constructor
     * parameter.
     */
    public BussinessCardModuleV2() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, xml stays null.
        if (getArguments() != null) {
            xml = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bussiness_card_module_v2;
    }

    /**
     * Style values read from the ficha tag (tSize, tcolor, bColor) and the title tag (titleColor)
     * and reused for every branch built afterwards. A branch parsed before these tags gets the int
     * default of 0.
     */
    int tSize;
    int tcolor;
    int bColor;
    int titleColor;
    int rColor;
    int rSize;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new list on each view creation, so record indices restart at zero together with
        // yPosition in initScreen.
        contactos = new ArrayList<>();

        // Building the screen waits on the WRITE_CONTACTS request. The callback runs
        // continueOnCreate when the permission is granted and displayMessageAndExit when it is
        // refused, so nothing is parsed without it.
        new RxPermissions(getActivity())
                .request(Manifest.permission.WRITE_CONTACTS)
                .subscribe(granted -> {
                    if (granted) {
                        continueOnCreate();
                    } else {
                        displayMessageAndExit();
                    }
                });
    }

    /**
     * Shows an alert saying that the contacts permission is required. Its only button triggers the
     * activity's back handling, which leaves this screen.
     */
    private void displayMessageAndExit() {
        AlertDialog.Builder alert;

        // The Material alert theme is applied only on Lollipop (API 21) and later; older versions
        // get the builder's default theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alert = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Dialog_Alert);
        } else
            alert = new AlertDialog.Builder(getActivity());

        alert.setTitle("Permisos denegados")
                .setMessage("Es necesario que conceda a la aplicación permiso para añadir un contacto.\n" +
                        "Abra la configuración de la aplicación o vuelva a instalarla.")
                .setPositiveButton("Aceptar", (dialog, which) -> {
                    getActivity().onBackPressed();
                }).show();
    }

    /**
     * Any I/O, parse or conversion error from initScreen is printed and swallowed, so the screen
     * keeps whatever views were added before the failure.
     */
    public void continueOnCreate() {
        try {
            initScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Finishes the whole host activity rather than just removing this fragment.
     */
    public void home(View v) {

        getActivity().finish();
    }

    /**
     * Walks the parser one event per loop pass. Each block checks the current event type and tag
     * name, and next() at the bottom advances. Blocks that call nextText leave the parser on the
     * element's END_TAG, which next() then steps past. yPosition, contacto and tableLayout carry
     * state from a sucursal tag to the detail tags that follow it.
     */
    private void initScreen() throws IOException, XmlPullParserException {
        XmlPullParser pullParser = Xml.newPullParser();
        // With namespace processing off, getName returns each tag exactly as written, including
        // any prefix.
        pullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        // A missing asset throws IOException here, before the try block, so there is no stream to
        // close in that case.
        InputStream assetStream = getActivity().getAssets().open("xml/" + xml + ".xml");
        try {
        // A null encoding lets the parser detect the encoding from the stream itself.
        pullParser.setInput(assetStream, null);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Index of the current sucursal. It starts at -1 so that the first sucursal becomes 0, the
        // same position its record will take in contactos.
        int yPosition = -1;
        // Record currently being filled. Detail tags write into it, and the web tag appends it to
        // contactos and replaces it with a fresh one.
        Contacto contacto = new Contacto();
        // Table of the latest sucursal. Detail tags add rows to it, so they rely on a sucursal tag
        // having come before them.
        TableLayout tableLayout = null;
        while (pullParser.getEventType() != XmlPullParser.END_DOCUMENT) {

            // ficha attributes: tSize is a whole number passed through
            // legacyUtils.calculatePercentageToDisplayWidth, while tColor and bColor are strings
            // for Color.parseColor (for example #RRGGBB), and bColor paints parent at once. A
            // non-numeric size or a malformed color throws, and continueOnCreate's catch then ends
            // parsing.
            if (pullParser.getEventType() == XmlPullParser.START_TAG && pullParser.getName().compareTo("ficha") == 0)
                for (int i = 0; i < pullParser.getAttributeCount(); i++) {
                    if (pullParser.getAttributeName(i).compareTo("tSize") == 0)
                        tSize = legacyUtils.calculatePercentageToDisplayWidth(Integer.parseInt(pullParser.getAttributeValue(i)), getActivity());
                    if (pullParser.getAttributeName(i).compareTo("tColor") == 0)
                        tcolor = Color.parseColor(pullParser.getAttributeValue(i));
                    if (pullParser.getAttributeName(i).compareTo("bColor") == 0) {
                        bColor = Color.parseColor(pullParser.getAttributeValue(i));
                        parent.setBackgroundColor(bColor);
                    }
                }

            // The title tag styles the bound header tv directly with its size, text and color. The
            // color is also kept in titleColor and reused for every branch heading built later.
            if (pullParser.getEventType() == XmlPullParser.START_TAG && pullParser.getName().compareTo("title") == 0) {
                for (int i = 0; i < pullParser.getAttributeCount(); i++) {
                    if (pullParser.getAttributeName(i).compareTo("size") == 0)
                        legacyUtils.setTextSize(tv, legacyUtils.calculatePercentageToDisplayWidth(Integer.parseInt(pullParser.getAttributeValue(i)),getActivity()));
                    if (pullParser.getAttributeName(i).compareTo("text") == 0)
                        tv.setText(pullParser.getAttributeValue(i));
                    if (pullParser.getAttributeName(i).compareTo("color") == 0) {
                        titleColor = Color.parseColor(pullParser.getAttributeValue(i));
                        tv.setTextColor(titleColor);
                    }
                }
            }

            // Starts a new branch and takes its name from the first attribute, whatever that
            // attribute is called. It adds a heading, a separator, an empty table and a button to
            // ll in that order, so the detail rows parsed next appear inside the table, above the
            // button.
            if (pullParser.getEventType() == XmlPullParser.START_TAG && pullParser.getName().compareTo("sucursal") == 0) {

                Display display = getActivity().getWindowManager().getDefaultDisplay();

                String nombre = pullParser.getAttributeValue(0);
                contacto.setNombre(nombre);
                yPosition++;

                tableLayout = new TableLayout(getActivity());
                // Padding is one fortieth of the display width on every side, using integer
                // division; for example, a 1080 px wide display gives 27 px.
                tableLayout.setPadding(display.getWidth() / 40, display.getWidth() / 40, display.getWidth() / 40, display.getWidth() / 40);
                tableLayout.setStretchAllColumns(true);
                tableLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                tableLayout.setBackgroundColor(Color.WHITE);
                // White at alpha 153 out of 255, about 60% opaque, so the bColor behind it still
                // shows through.
                tableLayout.getBackground().setAlpha(153);

                TextView name = new TextView(getActivity());
                name.setText(nombre);
                // The heading reuses the title color and the ficha text size, so a title tag must
                // come before any sucursal for the heading to take that color.
                name.setTextColor(titleColor);
                legacyUtils.setTextSize(name, tSize);
                name.setTypeface(null, Typeface.BOLD);
                name.setGravity(Gravity.CENTER_HORIZONTAL);
                name.setPadding(0, display.getWidth() / 40, 0, 0);

                // Laying out the table
                ll.addView(name);

                View separator = new View(getActivity());
                separator.setBackgroundColor(tcolor);
                final float scale = this.getResources().getDisplayMetrics().density;
                // The line is tcolor with height rSize, with top and bottom margins of 10 dp
                // converted by the screen density; at density 2.0 each margin is 20 px.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rSize);
                int leftDp = (int) (10 * scale);
                int rightDp = (int) (10 * scale);
                params.setMargins(0,leftDp, 0, rightDp);
                ll.addView(separator, params);

                LinearLayout.LayoutParams layp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ll.addView(tableLayout, layp2);

                Button button = new Button(getActivity());
                LinearLayout.LayoutParams parentButton = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A bottom margin of 100 px separates this button from the next branch.
                parentButton.setMargins(0,0,0,100);

                button.setGravity(Gravity.RIGHT);
                // The button id encodes the index of its contact in contactos
                button.setId(yPosition+0x302);
                button.setText("Añadir a contactos");
                // The index is read back from the view's own id rather than from a captured
                // yPosition. For example, the third sucursal has yPosition 2, gets id 0x304, and
                // resolves to index 0x304 - 0x302 = 2. The lookup happens at click time, so by
                // then the web tag must have added that branch's record.
                button.setOnClickListener(view -> addContact(contactos.get(view.getId()-0x302)));

                ll.addView(button, parentButton);
            }

            if (pullParser.getEventType() == XmlPullParser.START_TAG && pullParser.getName().compareTo("direccion") == 0) {
                TextView direccionTag = new TextView(getActivity());
                TextView direccionText = new TextView(getActivity());
                // nextText returns the element's text (an empty string for an empty element) and
                // leaves the parser on its END_TAG.
                String direccion = pullParser.nextText();
                // The value is stored on the record and shown in a two-column row: the label from
                // R.string.ficha_dir, then the value, which takes the spare width through weight
                // 1.
                contacto.setDireccion(direccion);
                direccionTag.setText(getActivity().getResources().getString(R.string.ficha_dir));
                direccionTag.setTextColor(tcolor);
                direccionTag.setGravity(Gravity.LEFT);
                legacyUtils.setTextSize(direccionTag, tSize);
                direccionTag.setTypeface(null, Typeface.BOLD);

                direccionText.setText(direccion);
                direccionText.setTextColor(tcolor);
                direccionText.setGravity(Gravity.LEFT);
                direccionText.setMinLines(1);
                // The address shows on one or two lines at most.
                direccionText.setMaxLines(2);
                direccionText.setSingleLine(false);
                direccionText.setPadding(10, 0, 0, 0);
                legacyUtils.setTextSize(direccionText, tSize);
                direccionText.setOnClickListener(view -> {
                    // Spaces become plus signs in the map query; for example, Main St 5 gives
                    // geo:0,0?q=Main+St+5.
                    String uri = direccion.replace(" ", "+");
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q="+uri)));
                });
                TableRow table1 = new TableRow(getActivity());
                table1.addView(direccionTag);
                table1.addView(direccionText, new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                if (direccion != "")
                    tableLayout.addView(table1);

            }

            // Tapping the email opens a chooser for a message/rfc822 send intent. The address goes
            // in EXTRA_EMAIL as a one-element array, the form that extra expects.
            if (pullParser.getEventType() == XmlPullParser.START_TAG && pullParser.getName().compareTo("email") == 0) {
                TextView emailTag = new TextView(getActivity());
                TextView emailText = new TextView(getActivity());
                String email = pullParser.nextText();
                contacto.setEmail(email);
                emailTag.setText(getActivity().getResources().getString(R.string.ficha_email));
                emailTag.setTextColor(tcolor);
                legacyUtils.setTextSize(emailTag, tSize);
                emailTag.setTypeface(null, Typeface.BOLD);
                emailTag.setGravity(Gravity.LEFT);

                emailText.setText(email);
                emailText.setTextColor(tcolor);
                legacyUtils.setTextSize(emailText, tSize);
                emailText.setGravity(Gravity.LEFT);
                emailText.setPadding(10, 0, 0, 0);
                emailText.setOnClickListener(view -> {
                    final Intent emailIntent = new Intent(
                            android.content.Intent.ACTION_SEND);
                    emailIntent.setType("message/rfc822");
                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                            new String[]{email});
                    startActivity(Intent.createChooser(emailIntent, "Enviar email"));
                });
                TableRow table2 = new TableRow(getActivity());
                table2.addView(emailTag);
                table2.addView(emailText, new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

                if (email != "")
                    tableLayout.addView(table2);

            }

            // Stored as the first number. Tapping opens the dialer with a tel: URI, which fills in
            // the number without placing the call.
            if (pullParser.getEventType() == XmlPullParser.START_TAG && pullParser.getName().compareTo("telf") == 0) {
                TextView telefonoTag = new TextView(getActivity());
                TextView telefonoText = new TextView(getActivity());
                String telefono = pullParser.nextText();
                contacto.setNumero(telefono);
                telefonoTag.setText(getActivity().getResources().getString(R.string.ficha_telf));
                telefonoTag.setTextColor(tcolor);
                legacyUtils.setTextSize(telefonoTag, tSize);
                telefonoTag.setTypeface(null, Typeface.BOLD);
                telefonoTag.setGravity(Gravity.LEFT);

                telefonoText.setText(telefono);
                telefonoText.setTextColor(tcolor);
                legacyUtils.setTextSize(telefonoText, tSize);
                telefonoText.setGravity(Gravity.LEFT);
                telefonoText.setPadding(10, 0, 0, 0);
                telefonoText.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telefono))));
                TableRow table3 = new TableRow(getActivity());
                table3.addView(telefonoTag);
                table3.addView(telefonoText, new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

                if (telefono != "")
                    tableLayout.addView(table3);
            }
            // Same row as telf, but stored as the second number and labelled with
            // R.string.ficha_telf2.
            if (pullParser.getEventType() == XmlPullParser.START_TAG && pullParser.getName().compareTo("telf2") == 0) {
                TextView telefonoTag = new TextView(getActivity());
                TextView telefonoText = new TextView(getActivity());
                String telefono = pullParser.nextText();
                contacto.setNumero2(telefono);
                telefonoTag.setText(getActivity().getResources().getString(R.string.ficha_telf2));
                telefonoTag.setTextColor(tcolor);
                legacyUtils.setTextSize(telefonoTag, tSize);
                telefonoTag.setTypeface(null, Typeface.BOLD);
                telefonoTag.setGravity(Gravity.LEFT);

                telefonoText.setText(telefono);
                telefonoText.setTextColor(tcolor);
                legacyUtils.setTextSize(telefonoText, tSize);
                telefonoText.setGravity(Gravity.LEFT);
                telefonoText.setPadding(10, 0, 0, 0);
                telefonoText.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telefono))));

                TableRow table3 = new TableRow(getActivity());
                table3.addView(telefonoTag);
                table3.addView(telefonoText, new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

                if (telefono != "")
                    tableLayout.addView(table3);
            }

//     Fax
            if (pullParser.getEventType() == XmlPullParser.START_TAG
                    && pullParser.getName().compareTo("fax") == 0) {
                // The fax is shown and stored but has no click listener; setClickable below only
                // changes the view's clickable state.
                TextView faxTag = new TextView(getActivity());
                TextView faxText = new TextView(getActivity());
                String fax = pullParser.nextText();
                contacto.setFax(fax);
                faxTag.setText(getActivity().getResources().getString(R.string.ficha_fax));
                faxTag.setTextColor(tcolor);
                legacyUtils.setTextSize(faxTag, tSize);
                faxTag.setTypeface(null, Typeface.BOLD);
                faxTag.setGravity(Gravity.LEFT);

                faxText.setText(fax);
                faxText.setClickable(true);
                faxText.setTextColor(tcolor);
                legacyUtils.setTextSize(faxText, tSize);
                faxText.setGravity(Gravity.LEFT);
                faxText.setPadding(10, 0, 0, 0);

                TableRow table4 = new TableRow(getActivity());
                table4.addView(faxTag);
                table4.addView(faxText, new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

                if (fax != "")
                    tableLayout.addView(table4);
            }
//     web
            if (pullParser.getEventType() == XmlPullParser.START_TAG
                    && pullParser.getName().compareTo("web") == 0) {
                TextView webTag = new TextView(getActivity());
                TextView webText = new TextView(getActivity());
                // web is the tag that finishes a record. The filled contacto is appended to
                // contactos and replaced by a fresh one, so any detail tag after web belongs to
                // the next record.
                String web = pullParser.nextText();
                contacto.setWeb(web);
                contactos.add(contacto);
                contacto = new Contacto();
                webTag.setText(getActivity().getResources().getString(R.string.ficha_web));
                webTag.setTextColor(tcolor);
                legacyUtils.setTextSize(webTag, tSize);
                webTag.setTypeface(null, Typeface.BOLD);
                webTag.setGravity(Gravity.LEFT);

                webText.setText(web);
                webText.setTextColor(tcolor);
                legacyUtils.setTextSize(webText, tSize);
                webText.setGravity(Gravity.LEFT);
                webText.setPadding(10, 0, 0, 0);
                // Uri.parse keeps the text exactly as written, with no scheme added; the chooser
                // lets the user pick which app opens it.
                webText.setOnClickListener(view -> startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri
                        .parse(web)), "Abrir web")));

                TableRow table5 = new TableRow(getActivity());
                table5.addView(webTag);
                table5.addView(webText, new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

                if (web != "")
                    tableLayout.addView(table5);
            }

            // At depth 1 the END_TAG closes the root element, so this last separator is added
            // once, after all branches, using rColor and rSize.
            if (pullParser.getEventType() == XmlPullParser.END_TAG && pullParser.getDepth() == 1)
            {
                View separator = new View(getActivity());
                separator.setBackgroundColor(rColor);
                final float scale = this.getResources().getDisplayMetrics().density;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rSize);
                int leftDp = (int) (10 * scale);
                int rightDp = (int) (10 * scale);
                params.setMargins(0,leftDp, 0, rightDp);
                ll.addView(separator, params);
            }


            // Advances only after every check has seen the current event; the loop ends at
            // END_DOCUMENT.
            pullParser.next();
        }
        } finally {
            // Closes the asset even when parsing or a number or color conversion throws.
            assetStream.close();
        }
    }

    /**
     * Builds one batch: the raw contact insert comes first, and each data row points back to it
     * through withValueBackReference index 0, the position of that first operation. A field is
     * skipped only when it is null, so empty strings from the XML are still written.
     */
    private void addContact(Contacto contacto) {

        ArrayList<ContentProviderOperation> ops = new ArrayList<>();

        // A null account type and name create the raw contact without any sync account, as a local
        // contact.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());

        if (contacto.getNombre() != null) {
            ops.add(ContentProviderOperation.newInsert(
                    ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contacto.getNombre())
                    .build());
        }

        //Teléfono móvil
        if (contacto.getNumero() != null) {
            ops.add(ContentProviderOperation.
                    newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, contacto.getNumero())
                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE,
                            ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                    .build());
        }

        //Segundo teléfono
        if (contacto.getNumero2() != null) {
            ops.add(ContentProviderOperation.
                    newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, contacto.getNumero2())
                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE,
                            ContactsContract.CommonDataKinds.Phone.TYPE_OTHER)
                    .build());
        }

        // TYPE_CUSTOM goes together with the LABEL set on the same row, here Email.
        if (contacto.getEmail() != null) {
            ops.add(ContentProviderOperation.
                    newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Email.DATA, contacto.getEmail())
                    .withValue(ContactsContract.CommonDataKinds.Email.TYPE,
                            ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM)
                    .withValue(ContactsContract.CommonDataKinds.Email.LABEL, "Email")
                    .build());
        }

        // The fax is saved as a phone row of type TYPE_FAX_HOME.
        if (contacto.getFax() != null) {
            ops.add(ContentProviderOperation.
                    newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, contacto.getFax())
                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE,
                            ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME)
                    .build());
        }

        // The whole address goes into STREET, with a custom type whose label is Direccion.
        if (contacto.getDireccion() != null) {
            ops.add(ContentProviderOperation.
                    newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.StructuredPostal.STREET, contacto.getDireccion())
                    .withValue(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, ContactsContract.CommonDataKinds.StructuredPostal.TYPE_CUSTOM)
                    .withValue(ContactsContract.CommonDataKinds.StructuredPostal.LABEL, "Direccion")
                    .build());
        }

        if (contacto.getWeb() != null) {
            ops.add(ContentProviderOperation.
                    newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Website.URL, contacto.getWeb())
                    .withValue(ContactsContract.CommonDataKinds.Website.TYPE, ContactsContract.CommonDataKinds.Website.TYPE_HOME)
                    .build());
        }

        // The success toast is shown only when applyBatch returns normally. Any exception is
        // printed and a failure toast is shown instead.
        try {
            getActivity().getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
            Toast.makeText(getContext(), "Contacto añadido", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "Se ha producido un error al añadir al contacto", Toast.LENGTH_SHORT).show();
        }
    }


}
