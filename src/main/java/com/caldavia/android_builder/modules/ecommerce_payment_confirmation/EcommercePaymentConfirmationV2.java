/*
 * Builds the order summary and payment buttons from shared static state. onViewCreated reads the
 * user and its DatosCompra from EcomStaticDataHolder, sums the cart with getSubtotal, adds
 * shipping and shows the formatted summary. Each payment button appears only when its credentials
 * are present, and both pass the same total to PaymentGateway.pay with onPaymentResult as the
 * callback. A paid result empties the shared cart, saves the emptied map to private storage and
 * hides both buttons.
 */
package com.caldavia.android_builder.modules.ecommerce_payment_confirmation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldavia.android_builder.EnhancedFragment;
import com.caldavia.android_builder.R;
import com.caldavia.android_builder.modules.ecommerce.EcomStaticDataHolder;
import com.caldavia.android_builder.modules.ecommerce.pojos.DatosCompra;
import com.caldavia.android_builder.modules.ecommerce.pojos.Producto;
import com.caldavia.android_builder.modules.ecommerce.pojos.Usuario;
import com.caldavia.android_builder.modules.ecommerce_modify_user.EcommerceModifyUserV2;
import com.caldavia.android_builder.navigationScreens.FragmentAnim;
import com.caldavia.payment.PaymentGateway;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Locale;
import java.util.Map;

/**
 * Confirms the purchase the cart left in EcomStaticDataHolder (the user with its DatosCompra, and
 * the cart) and pays it through PayPal or Redsys, whichever DatosCompra enables. The cart is
 * emptied only once the payment answers paid.
 */
public class EcommercePaymentConfirmationV2 extends EnhancedFragment {
    private static final String ARG_XML = "xml";

    /**
     * Asset name; it also starts the file name written in onPaymentResult and is passed on to
     * EcommerceModifyUserV2.
     */
    private String source;

    public static EcommercePaymentConfirmationV2 newInstance(String source) {
        EcommercePaymentConfirmationV2 fragment = new EcommercePaymentConfirmationV2();
        Bundle args = new Bundle();
        args.putString(ARG_XML, source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ecommerce_payment_confirmation_v2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            source = getArguments().getString(ARG_XML);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The user, with datosCompra set, must already be in EcomStaticDataHolder when this view
        // is created.
        Usuario user = EcomStaticDataHolder.getUser();
        DatosCompra datos = user.datosCompra;
        float subtotal = getSubtotal();
        // Shipping may use a decimal comma: "4,95" becomes "4.95" and parses to 4.95.
        float shipping = Float.parseFloat(datos.shipping.replace(',', '.'));
        // The total is computed once here and captured by both click handlers, so it is the amount
        // charged even if the cart changes later; it is shown with "%.2f" in the default locale,
        // so 20.0 appears as "20.00" or "20,00".
        float total = subtotal + shipping;

        ((TextView) view.findViewById(R.id.ecomPagoResumen)).setText(getString(R.string.ecom_payment_summary,
                user.nombre + " " + user.apellidos, user.direccion, user.cp, user.poblacion, user.provincia, user.pais,
                String.format(Locale.getDefault(), "%.2f", subtotal), String.format(Locale.getDefault(), "%.2f", shipping),
                String.format(Locale.getDefault(), "%.2f", total)));

        View paypal = view.findViewById(R.id.ecomPagoPaypal);
        View redsys = view.findViewById(R.id.ecomPagoRedsys);
        // A value counts as present only if it has more than three characters, so null or "abc"
        // hides the button; the REDSYS button needs both of its values.
        paypal.setVisibility(datos.idClient != null && datos.idClient.length() > 3 ? View.VISIBLE : View.GONE);
        redsys.setVisibility(datos.codigo_comercio_redsys != null && datos.codigo_comercio_redsys.length() > 3
                && datos.licencia_redsys_android != null && datos.licencia_redsys_android.length() > 3 ? View.VISIBLE : View.GONE);
        paypal.setOnClickListener(v -> PaymentGateway.pay(getActivity(), PaymentGateway.Method.PAYPAL,
                datos.idClient, null, total, getString(R.string.ecom_payment_description), this::onPaymentResult));
        redsys.setOnClickListener(v -> PaymentGateway.pay(getActivity(), PaymentGateway.Method.REDSYS,
                datos.codigo_comercio_redsys, datos.licencia_redsys_android, total, getString(R.string.ecom_payment_description), this::onPaymentResult));
        view.findViewById(R.id.ecomPagoModificarFact).setOnClickListener(v ->
                getNavigationController().navigateToFragment(EcommerceModifyUserV2.newInstance(source), FragmentAnim.RIGHT));
    }

    /**
     * Same prices as the cart: the offer when there is one, else the price.
     */
    private float getSubtotal() {
        float total = 0;
        // Each cart key is looked up in the product map, and its value is the quantity.
        for (Map.Entry<Integer, Integer> line : EcomStaticDataHolder.getSimpleCart().entrySet()) {
            Producto producto = EcomStaticDataHolder.getProductMap().get(line.getKey());
            // Example: oferta "8,50" with quantity 2 adds 17.0; an empty or null oferta falls back
            // to price, so price "3.00" with quantity 1 adds 3.0, for 20.0 in all.
            String price = producto.oferta != null && producto.oferta.length() > 0 ? producto.oferta : producto.price;
            total += Float.parseFloat(price.replace(',', '.')) * line.getValue();
        }
        return total;
    }

    private void onPaymentResult(boolean paid) {
        View view = getView();
        // If the view is already gone, the result is dropped before the cart is touched.
        if (view == null) return;
        TextView result = view.findViewById(R.id.ecomPagoResultado);
        result.setVisibility(View.VISIBLE);
        if (!paid) {
            result.setText(R.string.ecom_payment_unpaid);
            return;
        }
        // Cleared before writing, so the file below stores the empty map; MODE_PRIVATE replaces
        // any earlier contents.
        EcomStaticDataHolder.getSimpleCart().clear();
        try {
            // The file name is the trimmed source plus "mapProductos", so " shop1 " gives
            // "shop1mapProductos".
            FileOutputStream fos = getContext().openFileOutput(source.trim() + "mapProductos", Context.MODE_PRIVATE);
            ObjectOutputStream os = new ObjectOutputStream(fos);
            os.writeObject(EcomStaticDataHolder.getSimpleCart());
            os.close();
            fos.close();
        } catch (IOException e) {
            // A failed write is only logged; the cart in memory is already empty and the paid
            // message still shows.
            e.printStackTrace();
        }
        result.setText(R.string.ecom_payment_paid);
        // Hiding both buttons stops a second payment from this screen.
        view.findViewById(R.id.ecomPagoPaypal).setVisibility(View.GONE);
        view.findViewById(R.id.ecomPagoRedsys).setVisibility(View.GONE);
    }
}
