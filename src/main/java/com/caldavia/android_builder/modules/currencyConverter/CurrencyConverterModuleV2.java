/*
 * Shows a currency converter: it downloads exchange rates off the main thread, then builds its
 * whole screen in code and converts the typed amount as the user edits it. onViewCreated runs a
 * one-item RxJava chain that shows the progress bar on the UI scheduler, calls DivisasV2.Load on
 * the IO scheduler, and returns to the UI scheduler to call startAll. A failure instead shows a
 * dialog that navigates back. startAll reads the title text and colors from an asset XML through
 * readXML, then adds the title, amount field, clear button, result text and currency button to
 * contentContainer. The currency button opens a CurrencySelectorV2, which reports back through
 * selected, and each text change or selection calls reCalculate with the chosen index into the
 * shared DivisasV2.monedas list.
 */
package com.caldavia.android_builder.modules.currencyConverter;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.util.Xml;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.caldavia.android_builder.EnhancedFragment;
import com.caldavia.android_builder.R;
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider;
import com.caldavia.android_builder.utils.LegacyUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.InputStream;

import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.inject.Inject;

import org.xmlpull.v1.XmlPullParser;

/**
 *
 * Usage: CurrencyConverterModuleV2.newInstance("");
 * Required params: no
 * Optional params:
 *                          1- xml (string) - the filename of the xml without extension(xml must be stored in assets/xml/)
 *
 */
public class CurrencyConverterModuleV2 extends EnhancedFragment implements CurrencySpinner {
    /**
     * Bundle key for the asset XML base name, written by newInstance and read back in onCreate.
     */
    private static final String ARG_XML = "xml";
    public  static final int id = 24;

    //All the views and variables used are delared here
    EditText et;
    TextView result;
    /**
     * Button in the output row that shows the chosen currency code and opens the selector overlay.
     */
    Button sp;
    /**
     * Selector overlay currently attached to contentContainer, or null when none is shown; the
     * click handler and selected use it to keep at most one overlay open.
     */
    View spView;
    Display display;

    /**
     * Filled by readXML; if reading fails they keep their defaults of null and 0, and a color
     * value of 0 is fully transparent.
     */
    String title;
    int tSize, bColor, tColor;
    /**
     * Found by id in CurrencyConverterModuleV2_ViewBinding, which also sets them back to null on
     * unbind.
     */
    @BindView(R.id.root)
    ViewGroup rootView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.content_container)
    RelativeLayout contentContainer;
    /**
     * Set by CurrencyConverterModuleV2_MembersInjector, together with schedulerProvider.
     */
    @Inject
    LegacyUtils legacyUtils;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_currency_converter_module_v2;
    }

    /**
     * Formats results with two fixed decimals and digit grouping: 1234.5 becomes 1,234.50 in a
     * locale with comma grouping and a dot decimal point, because the symbols come from the
     * default locale.
     */
    DecimalFormat nformat = new DecimalFormat("###,##0.00");

    /**
     * The same list object as DivisasV2.monedas, assigned in startAll; reCalculate indexes it with
     * the selector's position.
     */
    ArrayList<Moneda> divisas;

    private String xml;

    public CurrencyConverterModuleV2() {
        // Required empty public constructor
    }

    /**
     * Puts the XML base name in the fragment arguments, so the name is restored with them when the
     * system recreates the fragment.
     */
    public static CurrencyConverterModuleV2 newInstance(String xml) {
        CurrencyConverterModuleV2 fragment = new CurrencyConverterModuleV2();
        Bundle args = new Bundle();
        args.putString(ARG_XML, xml);
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    BaseSchedulerProvider schedulerProvider;

    private Disposable ratesDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built without newInstance, and xml then stays
        // null.
        if (getArguments() != null) {
            xml = getArguments().getString(ARG_XML);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Loading the exchange rates in the background while showing the progress bar
        ratesDisposable = Observable.just(0)

                .observeOn(schedulerProvider.ui())
                .doOnNext(i -> {
                    // Runs on the UI scheduler because it changes views; the content is INVISIBLE
                    // rather than GONE, so it keeps its layout space until the rates are ready.
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.animate();
                    contentContainer.setVisibility(View.INVISIBLE);
                })
                .observeOn(schedulerProvider.io())
                .doOnNext(i -> {
                    // Network work on the IO scheduler; Load returns at once when rates are
                    // already cached and throws OperationFailedException when loading yields null.
                    DivisasV2.Load();
                })
                .observeOn(schedulerProvider.ui())
                .doOnNext(i -> {
                    progressBar.setVisibility(View.GONE);
                    contentContainer.setVisibility(View.VISIBLE);
                    // startAll needs DivisasV2.monedas to be filled, so it runs only after Load
                    // returned without throwing.
                    startAll();
                })
                .subscribe(
                    integer -> {

                    },
                    (throwable) -> {

                        // A failed download gets its own message; any other error type gets a
                        // generic one.
                        AlertDialog.Builder builder;
                        // The Material alert dialog theme exists only from API 21; older devices
                        // get the default dialog theme.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                            builder = new AlertDialog.Builder(getContext(), android.R.style.Theme_Material_Dialog_Alert);
                        }else {
                            builder = new AlertDialog.Builder(getContext());
                        }
                        builder.setTitle("Error")
                                .setMessage(throwable instanceof OperationFailedException
                                        ? "No se han podido descargar las tasas de conversión. Compruebe su conexión a internet."
                                        : "No se ha podido cargar el conversor.")
                                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                                    // Confirming the error leaves the screen through the
                                    // navigation controller, since the converter cannot work
                                    // without rates.
                                    getNavigationController().backpressTrieggered(getView());
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    }
                );
    }

    @Override
    public void onDestroyView() {
        // Disposing stops the pending UI steps of the loading chain from touching views after they
        // are destroyed, for example when the user leaves during the download.
        if (ratesDisposable != null) {
            ratesDisposable.dispose();
            ratesDisposable = null;
        }
        super.onDestroyView();
    }


    /**
     * Sizes and margins are fractions of the display width: on a 1080 px wide display, width/40 is
     * 27 px and width/20 is 54 px. Each call adds a new set of views to contentContainer.
     */
    private void startAll() {
        display = getActivity().getWindowManager().
                getDefaultDisplay();

        divisas = DivisasV2.monedas;

        //Getting xml file
        readXML(xml);

        //Setting the root view with the color specified in the xml
        contentContainer.setBackgroundColor(bColor);

        //Adding the title view
        TextView titulo = new TextView(getActivity());
        titulo.setText(title);
        titulo.setTextColor(tColor);
        legacyUtils.setTextSize(titulo, legacyUtils.calculatePercentageToDisplayWidth(tSize, getActivity()));
        titulo.setPadding(display.getWidth() / 40, display.getWidth() / 40,
                display.getWidth() / 40, display.getWidth() / 40);
        RelativeLayout.LayoutParams rlp = new
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        contentContainer.addView(titulo, rlp);

        //Adding the core layout for the interactive elements
        LinearLayout together = new LinearLayout(getActivity());
        together.setOrientation(LinearLayout.VERTICAL);
        together.setGravity(Gravity.CENTER);
        together.setBackgroundColor(Color.WHITE);
        // An alpha of 153 out of 255 makes the white panel about 60 percent opaque.
        together.getBackground().setAlpha(153);
        together.setPadding(display.getWidth() / 20, display.getWidth() / 20, display.getWidth() / 20, display.getWidth() / 20);
        together.setId(829);

        sp = new Button(getActivity());
        sp.setText("USD");

        // The currency button and the amount watcher share this one selector; its value field
        // holds the chosen index and starts at 0.
        final CurrencySelectorV2 dlv = new CurrencySelectorV2(this);

        sp.setOnClickListener(v -> {
            // Clicks are ignored while an overlay is open; selected clears spView, so the next
            // click builds a fresh overlay at half the display width and height.
            if (spView == null) {
                RelativeLayout.LayoutParams rlp1 = new RelativeLayout.LayoutParams(display.getWidth() / 2, display.getHeight() / 2);
                rlp1.addRule(RelativeLayout.CENTER_IN_PARENT);
                spView = dlv.getView(getActivity());
                contentContainer.addView(spView, rlp1);
            }
        });

        //Creating the EditText used to enter the amount in the input currency
        et = new EditText(getActivity());
        et.setHint("0.00");
        // The two flags occupy different bits, so adding them equals OR-ing them, which gives a
        // numeric keyboard that allows a decimal point.
        et.setInputType(InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the selector's current index on every edit, so the result follows both
                // typing and the latest currency choice.
                reCalculate(dlv.value);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        Button borrado = new Button(getActivity());
        borrado.setText("Borrar");
        borrado.setPadding(0, 0, 0, 0);
        borrado.setTextColor(Color.WHITE);

        borrado.setOnClickListener(v -> {
            // Clearing the text already triggers reCalculate, which shows 0.00 for an empty field;
            // the next line then sets the same value.
            et.setText("");
            result.setText("0.00");
        });

        //Creating the inputs for textView
        LinearLayout currency = new LinearLayout(getActivity());
        currency.setGravity(Gravity.CENTER);

        // Weights of 0.80 for the field and 0.10 for the clear button share out the row's leftover
        // space; the € label has no weight and keeps its own width.
        LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.10f);
        lp4.setMargins(display.getWidth() / 20, 0, 0, 0);

        currency.addView(et, new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.80f));
        TextView textView = new TextView(getActivity());
        // The amount is labelled in euros because the loaded rates are per euro and reCalculate
        // multiplies by them.
        textView.setText("€");
        textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            display.getWidth() / 20);
        currency.addView(textView);
        currency.addView(borrado, lp4);

        together.addView(currency);

        //Adding the container
        rlp = new RelativeLayout.LayoutParams(display.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // The top margin of half the display width places the panel below the title, for example
        // 540 px down on a 1080 px display.
        rlp.setMargins(display.getWidth() / 40, display.getWidth() / 2, display.getWidth() / 40, 0);
        contentContainer.addView(together, rlp);

        //Adding a separator
        View linea = new View(getActivity());
        linea.setBackgroundColor(Color.GRAY);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
            display.getWidth(), 2);
        lp1.setMargins(display.getWidth() / 20, display.getWidth() / 20,
            display.getWidth() / 20, display.getWidth() / 20);
        together.addView(linea, lp1);

        //Adding the output:
        currency = new LinearLayout(getActivity());
        currency.setGravity(Gravity.CENTER);
        result = new TextView(getActivity());
        result.setTextColor(Color.BLACK);
        legacyUtils.setTextSize(result, display.getWidth() / 20);
        result.setGravity(Gravity.LEFT);
        currency.addView(result, new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.90f));
        currency.addView(sp, new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.10f));
        together.addView(currency);
    }

    /**
     * readXML
     * Internal method. Reads the parameters specified in the XML
     *
     */

    private void readXML(String xml) {
        InputStream in = null;
        try {
            // Looks for assets/xml/<name>.xml. Any failure, such as a missing file, a bad number
            // or a bad color, is printed and swallowed, so the screen still builds with whatever
            // fields were set before the failure.
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            in = getActivity().getAssets().open("xml/" + xml + ".xml");
            parser.setInput(in, null);
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    // Only the title element is used. Its attributes are read by position, not by
                    // name: the first is an integer size, the second is the background color and
                    // the third is the text color, in forms Color.parseColor accepts such as
                    // #336699. Its text content becomes the title.
                    if (parser.getName().compareTo("title") == 0) {
                        // Getting normal tag attributes
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            tSize = Integer.parseInt(parser.getAttributeValue(0));
                            bColor = Color.parseColor(parser.getAttributeValue(1));
                            tColor = Color.parseColor(parser.getAttributeValue(2));
                            // nextText leaves the parser on the end tag, so the next() below
                            // continues after the title element.
                            title = parser.nextText();
                        }

                    }
                }
                parser.next();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // The stream is closed even when parsing failed; errors from closing are ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * reCalculate
     * Recomputes the converted amount using the currency at the given index
     *
     * @param i Index of the currency to use
     */
    private void reCalculate(int i) {
        // Empty or unparsable input shows 0.00 instead of throwing. For example, 12.5 with a rate
        // of 1.1 gives 13.75 and shows 13.75, while 1,5 fails Double.parseDouble and shows 0.00.
        if (et.getText().toString() != null) {
            if (et.getText().toString().compareTo("") != 0) {
                // i must be a valid index into divisas; it comes from the selector, whose value
                // starts at 0.
                Moneda tmp = divisas.get(i);
                double amount;
                try {
                    amount = Double.parseDouble(et.getText().toString());
                } catch (NumberFormatException e) {
                    result.setText("0.00");
                    return;
                }
                result.setText(nformat.format(tmp.convert(amount)));
            } else {
                result.setText("0.00");
            }
        } else {
            result.setText("0.00");
        }
    }

    /**
     * Finishes the hosting activity outright rather than popping this fragment.
     */
    public void home(View x) {
        getActivity().finish();
    }

    @Override
    public void selected(int pos, String name) {
        contentContainer.removeView(spView);
        spView = null;
        sp.setText(name);
        reCalculate(pos);
    }



}
