/*
 * Shows a shop catalog as one RecyclerView list in which every category row comes before every
 * product row, with the split taken from the size of the category list in onBindViewHolder,
 * getItemViewType and getItemCount alike. Category rows load an image with Picasso, shade
 * categories that have no products and no subcategories, and ask the parent module to show a
 * category's products when tapped. Product rows resolve a concrete product (the listed product or
 * its first variation), show its price, description and a quantity spinner limited by stock and by
 * the amount already held in EcomStaticDataHolder's simple cart, and build one selector per
 * variation attribute. A selector opens a value list inside the parent module's own layout;
 * picking a value runs chequearVariacion, which looks for the variation matching every chosen
 * value and sets currentProduct, the product the add button hands to the parent module.
 */
package com.caldavia.android_builder.modules.ecommerce;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavia.android_builder.R;
import com.caldavia.android_builder.modules.ecommerce.pojos.Categoria;
import com.caldavia.android_builder.modules.ecommerce.pojos.Producto;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Keeps categories and products in two separate lists owned by the adapter; adapter position p is
 * a category when p is below categories.size() and otherwise product number p minus that size.
 */
public class EcommerceCatalogAdapterV2 extends RecyclerView.Adapter<EcommerceCatalogAdapterV2.ViewHolder> {

    private static final String TAG = "EcommerceCatalogAdapterV2";

    /**
     * Parent module used as Context, as the source of the shared variation picker views, and as
     * the target for category navigation, adding to cart, enlarging and sharing images.
     */
    private final EcommerceModuleV2 parentReference; //"referencia" al fragment padre
    /**
     * Internal marker for an attribute with no chosen value; it is the first entry of every value
     * list built by abrirVariaciones and the value getCurrentSelectedAttributes reports for an
     * unselected selector.
     */
    public static final String ATTR_NOT_SELECTED = "ATTR_NOT_SELECTED";
    public final static String ATTR_NOT_SELECTED_ON_VALUES = "Selecciona:";
    /**
     * Text a selector row shows while no value is chosen; getCurrentSelectedAttributes and
     * abrirVariaciones turn it back into ATTR_NOT_SELECTED before comparing.
     */
    public final static String ATTR_NOT_SELECTED_ON_ATTRIBUTES = "---";

    /**
     * Both lists are filled only by copying in setProducts and setCategories, so later changes to
     * a caller's list do not reach the adapter.
     */
    private final List<Producto> products;
    private final List<Categoria> categories;
    private final Picasso picasso;

    /**
     * Both lists start empty, so the adapter shows nothing until setCategories or setProducts
     * fills it; the one Picasso instance serves every holder's image loads.
     */
    public EcommerceCatalogAdapterV2(EcommerceModuleV2 parentReference, RecyclerView recyclerView, Picasso picasso) {
        this.picasso = picasso;
        this.parentReference = parentReference;

        this.categories = new ArrayList<>();
        this.products = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ViewHolder vh;
        View v;
        // viewType comes from getItemViewType: 1 inflates a product row and 2 a category row; any
        // other value throws.
        switch (viewType) {
            case ProductViewHolder.typeId:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ecommerce_item_layout, parent, false);
                vh = new ProductViewHolder(v);
                break;
            case CategoryViewHolder.typeId:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ecommerce_category_layout, parent, false);
                vh = new CategoryViewHolder(v);
                break;
            default:
                throw new RuntimeException("Not supported viewType: " + viewType);

        }

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Worked split: with 3 categories and 5 products, positions 0 to 2 bind categories and
        // positions 3 to 7 bind products 0 to 4; the casts hold because getItemViewType uses the
        // same boundary.
        if (position < categories.size()) {
            Categoria categoria = this.categories.get(position);
            CategoryViewHolder vh = (CategoryViewHolder) holder;

            vh.bind(categoria);
        } else {
            ProductViewHolder vh = (ProductViewHolder) holder;
            int productPosition = position - categories.size();
            // Only the last product hides its separator; with 5 products, productPosition 4 gives
            // false and 0 to 3 give true.
            boolean showSeparator = productPosition != (products.size() - 1);

            Producto producto = this.products.get(productPosition);
            // The adapter position, not productPosition, is passed on and stored by the holder.
            vh.bind(producto, position, showSeparator);
        }
    }

    @Override
    public int getItemCount() {
        return categories.size() + products.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must stay in step with the boundary in onBindViewHolder, or a holder of the wrong class
        // would be cast there.
        return position < categories.size() ? CategoryViewHolder.typeId : ProductViewHolder.typeId;
    }

    /**
     * Replaces the adapter's copy of the products; null leaves the list empty. Neither setter
     * calls a notify method, so redrawing the list depends on the caller.
     */
    public void setProducts(List<Producto> products){
        this.products.clear();
        if(products != null){
            this.products.addAll(products);
        }
    }

    /**
     * Same replace-by-copy rule as setProducts; because categories come first, changing their
     * count shifts the position of every product row.
     */
    public void setCategories(List<Categoria> categorias) {
        this.categories.clear();
        if(categorias != null){
            this.categories.addAll(categorias);
        }
    }

    /**
     * Common base so onCreateViewHolder can return either row type and onBindViewHolder can cast
     * by position.
     */
    abstract class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Row for one category: an image button whose height follows a 16:9 shape, an uppercase name
     * and a sold-out overlay over the image.
     */
    class CategoryViewHolder extends ViewHolder {

        private static final String TAG = "CategoryViewHolder";

        private static final int typeId = 2;
        private final ImageButton categoryImageImageButton;
        private final TextView categoryNameTextView;
        private final LinearLayout categoryLinearLayout;
        private final ImageView sold_out_smokescreen_imageView;
        /**
         * Kept as a field so the click listener set in bind reads the availability of whatever
         * category the holder shows at click time.
         */
        private boolean isAvailable;

        CategoryViewHolder(View v) {
            super(v);
            categoryImageImageButton = (ImageButton) v.findViewById(R.id.categoryImageImageButton);
            categoryNameTextView = (TextView) v.findViewById(R.id.categoryNameTextView);
            categoryLinearLayout = (LinearLayout) v.findViewById(R.id.categoryLinearLayout);
            sold_out_smokescreen_imageView = v.findViewById(R.id.sold_out_smokescreen);
        }

        void bind(Categoria categoria) {

            // On Prestashop stores the row is first resized from the configured category image
            // shape, before its content is filled in.
            if(EcommerceModuleV2.isPrestashop){
                resizeForPrestashop();
            }

            // A category counts as available when it has at least one product or one subcategory;
            // for example 0 products and 2 subcategories gives 2, so the row is available, while 0
            // and 0 shades it.
            isAvailable = categoria.productos.size() + categoria.subCategoryNumber != 0;

            categoryLinearLayout.setBackgroundColor(Color.BLACK);

            String imageUrl = categoria.imageUrl;
            // A null or invalid URL cancels any load still pending for this reused button before
            // showing the placeholder, so an earlier category's image cannot arrive later and
            // replace it.
            if (imageUrl != null && URLUtil.isValidUrl(imageUrl)) {
                picasso.load(imageUrl)
                        .placeholder(R.drawable.no_imagen)
                        .into(categoryImageImageButton);
            } else {
                picasso.cancelRequest(categoryImageImageButton);
                categoryImageImageButton.setImageResource(R.drawable.no_imagen);
            }

            if (!isAvailable) {
                sold_out_smokescreen_imageView.setVisibility(View.VISIBLE);
            } else sold_out_smokescreen_imageView.setVisibility(View.INVISIBLE);
            if (categoria.name != null){
                categoryNameTextView.setText(categoria.name.toUpperCase());
            } else categoryNameTextView.setText("CATEGORIA SIN NOMBRE");

            // Taps on a shaded category do nothing; otherwise the parent module is asked to show
            // the products of this category id.
            categoryImageImageButton.setOnClickListener((v) -> {
                if(isAvailable){
                    parentReference.showProducts(categoria.id, false); //mostramos los productos de esta categoria
                }
            });


            // Each bind registers a fresh listener that removes itself on its first call, so the
            // height fix runs once per bind, after the button has a real width.
            ViewTreeObserver vto = categoryImageImageButton.getViewTreeObserver(); //Recogemos los datos sobre la vista en vto
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() { //Va a esperar hasta que se haya puesto el layout para ejecutar lo siguiente
                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {
                    // removeOnGlobalLayoutListener exists from API 16; older systems only have the
                    // deprecated removeGlobalOnLayoutListener with the same effect.
                    if (Build.VERSION.SDK_INT >= 16) { //TODO se puede hacer de otra manera sin utilizar el sdk_int
                        categoryImageImageButton.getViewTreeObserver().removeOnGlobalLayoutListener(this); //ELiminamos Global On Layout Listener
                    } else {
                        categoryImageImageButton.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    int finalWidth = categoryImageImageButton.getWidth(); //Obtenemos la anchura
                    // Height follows a 1280 by 720 ratio in integer math, multiplying first: a
                    // width of 1080 gives 1080 * 720 / 1280 = 607.
                    int finalHeight = finalWidth * 720 / 1280;
                    ViewGroup.LayoutParams params = categoryImageImageButton.getLayoutParams(); //Obtenemos los parametros del layout
                    params.height = finalHeight; //Establecemos la altura
                    categoryImageImageButton.setLayoutParams(params); //Establecemos los parametros del layout a la vista
                }
            });

        }

        /**
         * Sizes the whole category row as image height plus name height, with the image and the
         * overlay placed under the name.
         */
        private void resizeForPrestashop() {
            // Starts from the content width, which stays the image height when no image data is
            // available, that is a square image.
            float categoryRealHeight = EcommerceModuleV2.content_width;

            //esto es para que varie dependiendo de la configuración de prestashop
            EcomCategoryImageData categoryImageData = EcomCategoryImageData.getInstance();
            if(categoryImageData != null){
                // Scales the configured image height to the content width: with content width 1000
                // and image data 800 by 600, 600 * (1000 / 800) = 750, truncated to an int.
                categoryRealHeight = (int)(categoryImageData.getHeight() * (categoryRealHeight / ( (float) categoryImageData.getWidth())));
            }
            //cuando podamos mostrar contenido, esto no va a hacer falta, pq si detectamos que pesa más, cambiaremos de foto
            // y lo adaptaremos
            if(categoryRealHeight > EcommerceModuleV2.content_width){
                categoryRealHeight = EcommerceModuleV2.content_width;
            }

            // Measures the name text with no constraints, which gives its natural height even
            // before the row has been laid out.
            int categoria_height = getHeightOfView(categoryNameTextView);

            ViewGroup.LayoutParams params1 = categoryLinearLayout.getLayoutParams();
            params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params1.height = (int) (categoryRealHeight + categoria_height);
            categoryLinearLayout.setLayoutParams(params1);

            // New RelativeLayout params built from the current ones keep only width and height; a
            // top margin equal to the name height pushes the image below the name.
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(categoryImageImageButton.getLayoutParams());
            params2.topMargin = categoria_height;
            categoryImageImageButton.setLayoutParams(params2);

            // The sold-out overlay gets the same top margin so it still lines up with the image.
            params2 = new RelativeLayout.LayoutParams(sold_out_smokescreen_imageView.getLayoutParams());
            params2.topMargin = categoria_height;
            sold_out_smokescreen_imageView.setLayoutParams(params2);
        }

        /**
         * Measures with UNSPECIFIED specs and returns the natural height the view wants,
         * independent of any size its parent would give it.
         */
        private int getHeightOfView(View v){ //La altura real de la vista, aunque no este maximizada
            v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            return v.getMeasuredHeight();
        }

        /**
         * Width counterpart of getHeightOfView, using the same unconstrained measure.
         */
        private int getWidthOfView(View v){ //La anchura real de la vista, aunque no este maximizada
            v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            return v.getMeasuredWidth();
        }
    }

    /**
     * Row for one product and its variations: name, price with optional struck-through old price,
     * HTML description, quantity spinner, add and share buttons, and a stack of attribute
     * selectors.
     */
    class ProductViewHolder extends ViewHolder {

        private static final String TAG = "ProductViewHolder";

        /**
         * View type returned by getItemViewType for positions at or after the category count.
         */
        public static final int typeId = 1;
        /**
         * Product the add button acts on; null while no complete, matching combination of
         * attributes is chosen, in which case the add button and the spinner only show a toast.
         */
        private Producto currentProduct;
        /**
         * Product as listed in the catalog; its variations and variationAttributesHelp drive the
         * selectors and its fields fill blanks in a variation.
         */
        private Producto parent_product;
        private int position;
        private boolean settingVisualAmount;

        private final ImageButton productImageButton;
        private final ImageButton shareProductImageButton;
        private final Button addProductButton;
        private final TextView productNameTextView;
        private final TextView productPriceTextView;
        private final TextView productOldPriceTextView;
        private final HtmlTextView descriptionTextView;
        private final Spinner productAmountSpinner;
        private final RelativeLayout productRelative;
        private final View separatorline;
        private final LinearLayout relativeSpinner;
        private final TextView reset_filters_button_TextView;
        private final DecimalFormat df2;

        ProductViewHolder(View finalItemView) {
            super(finalItemView);
            productImageButton = (ImageButton) finalItemView.findViewById(R.id.productImageButton);
            shareProductImageButton = (ImageButton) finalItemView.findViewById(R.id.shareProductImageButton);
            addProductButton = (Button) finalItemView.findViewById(R.id.addProductButton);
            productNameTextView = (TextView) finalItemView.findViewById(R.id.productNameTextView);
            productPriceTextView = (TextView) finalItemView.findViewById(R.id.productPriceTextView);
            productOldPriceTextView = (TextView) finalItemView.findViewById(R.id.productOldPriceTextView);
            descriptionTextView = (HtmlTextView) finalItemView.findViewById(R.id.descriptionTextView);
            productAmountSpinner = (Spinner) finalItemView.findViewById(R.id.productAmountSpinner);
            productRelative = (RelativeLayout) finalItemView.findViewById(R.id.productRelative);
            separatorline = finalItemView.findViewById(R.id.separatorline);
            relativeSpinner = (LinearLayout) finalItemView.findViewById(R.id.productRelativeSpinner);
            reset_filters_button_TextView = (TextView) finalItemView.findViewById(R.id.reset_filters_button_TextView);

            // The old price view is struck through once here; bind and chequearVariacion OR in the
            // same flag again, which changes nothing further.
            productOldPriceTextView.setPaintFlags(productOldPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Shows exactly two decimals, so 12.5 becomes 12.50 and 9 becomes 9.00; the decimal
            // separator follows the default locale.
            df2 = new DecimalFormat("0.00");
            df2.setMaximumFractionDigits(2);

            // Choosing an amount stores nothing; the spinner's selected position is read when the
            // add button is pressed.
            productAmountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
                    if(currentProduct == null){
                        Toast.makeText(finalItemView.getContext(), "Producto no disponible", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {

                }
            });

            // Spinner entry i holds the text of i, so the selected position is the quantity passed
            // to the parent module together with currentProduct.
            addProductButton.setOnClickListener((v) -> {
                if(currentProduct!= null){
                    parentReference.startAddingProductProcess(currentProduct, productAmountSpinner.getSelectedItemPosition());
                } else Toast.makeText(finalItemView.getContext(), "Producto no disponible", Toast.LENGTH_SHORT).show();
            });
        }

        /**
         * Rebuilds the row from scratch for parent_product, discarding any attribute choices the
         * recycled holder had.
         */
        void bind(Producto parent_product, int position, boolean showSeparator) {
        	// Reset simply binds again with the same arguments, which restores every selector to
        	// its unselected text and currentProduct to the default product.
        	reset_filters_button_TextView.setOnClickListener(v -> {
        	    //TODO reset set the attribute selector cell to default
                bind(parent_product, position, showSeparator);
            });
            this.position = position;
            this.parent_product = parent_product;
            // Default product: the listed product when it has no variations list or an empty one;
            // with one or more variations currentProduct stays null here and falls to the first
            // variation below.
            currentProduct = null;
            if(this.parent_product != null){
                if(this.parent_product.variations != null){
                    if(this.parent_product.variations.size() == 0){
                        this.currentProduct = this.parent_product;
                    } else {
                        //currentProduct está a null
                    }
                } else {
                    this.currentProduct = this.parent_product;
                }
            }
            if (currentProduct == null) {
                currentProduct = this.parent_product.variations.get(0);
            }
            // Blank name, price, offer price or description on the chosen product are filled from
            // the listed product; this writes into the variation object itself, so the values stay
            // filled on later binds.
            if(currentProduct.name == null
                    || "".equals(currentProduct.name)){
                currentProduct.name = this.parent_product.name;
            }
            if(currentProduct.price == null
                    || "".equals(currentProduct.price)){
                currentProduct.price = this.parent_product.price;
            }
            if(currentProduct.oferta == null
                    || "".equals(currentProduct.oferta)){
                currentProduct.oferta = this.parent_product.oferta;
            }
            if(currentProduct.descripcion == null
                    || "".equals(currentProduct.descripcion)){
                currentProduct.descripcion = this.parent_product.descripcion;
            }
            // Spinner upper bound: stock quantity, or 10 when stock is not managed, minus what the
            // cart already holds for this id, capped at 10; for example stock 4 with 1 in the cart
            // gives 3 and choices 0 to 3, and stock 15 with none in the cart gives 10.
            int maxStock = currentProduct.stockQuantity;
            if(!currentProduct.manageStock){
                maxStock = 10;
            }
            if(EcomStaticDataHolder.getSimpleCart().containsKey(currentProduct.id)){
                maxStock -= EcomStaticDataHolder.getSimpleCart().get(currentProduct.id);
            }
            if(maxStock > 10){
                maxStock = 10;
            }
            // A bound of 0 is raised to 1 so the spinner still has an entry at position 1 to
            // select.
            maxStock = maxStock == 0 ? 1 : maxStock;
            // Entries are "0" up to maxStock, so index and quantity coincide.
            String[] arraySpinner = new String[maxStock + 1];
            for (int i = 0; i < arraySpinner.length; i++) {
                arraySpinner[i] = String.valueOf(i);
            }
            ArrayAdapter<String> adapterSpinner = new ArrayAdapter<>(parentReference.getContext(), android.R.layout.simple_spinner_dropdown_item, arraySpinner);
            productAmountSpinner.setAdapter(adapterSpinner);
            // The default quantity is 1; whenever this point is reached the array holds at least
            // two entries.
            if (arraySpinner.length > 0) {
                productAmountSpinner.setSelection(1);
            }

            // Prestashop rows relabel the add button and hide the quantity area.
            if(EcommerceModuleV2.isPrestashop){
                addProductButton.setText("    VER EN TIENDA    ");
                relativeSpinner.setVisibility(View.GONE);
            }

            productImageButton.setOnClickListener(parentReference::aumentarImagen);

            shareProductImageButton.setOnClickListener(v -> {
                parentReference.shareIt(productImageButton);
            });

            // bind titles the row with the listed product's name, even when a variation is
            // current.
            if (this.parent_product.name != null) {
                productNameTextView.setText(this.parent_product.name);
            } else {
                productNameTextView.setText("Sin nombre"); //No tiene nombre
            }
            // With a non-blank offer, the offer is the main price and the regular price appears
            // struck through, e.g. oferta 9.5 and price 12 show 9.50 € and 12.00 €; otherwise only
            // the regular price shows. Both strings must parse as floats, and price is parsed in
            // both branches.
            if(currentProduct.oferta!=null && currentProduct.oferta.trim().length()>0){ //Hay oferta
                Float oferta = Float.parseFloat(currentProduct.oferta);
                productPriceTextView.setText(String.format("%s €", df2.format(oferta)));
                productOldPriceTextView.setVisibility(View.VISIBLE);
                Float precio = Float.parseFloat(currentProduct.price);
                productOldPriceTextView.setText(String.format("%s €", df2.format(precio)));
            }
            else{ //No hay oferta
                Float precio = Float.parseFloat(currentProduct.price);
                productPriceTextView.setText(String.format("%s €", df2.format(precio)));
                productOldPriceTextView.setVisibility(View.GONE);
            }
            // Starts with the description visible; the end of bind switches to the
            // missing-selection message when the product has variations.
            mostrarVistaDescripcion(true, "");
            // variationAttributesHelp maps each attribute name to its possible values; one
            // selector row is inflated per entry.
            if (this.parent_product.variationAttributesHelp != null) { //Tiene variaciones
                productRelative.setVisibility(View.VISIBLE);
                // The spinner is clickable only when there are no attributes to choose.
                productAmountSpinner.setClickable(this.parent_product.variationAttributesHelp.isEmpty());
                // Removing old selectors first keeps a recycled holder from stacking rows left by
                // an earlier product.
                productRelative.removeAllViews();
                int i = 0;
                HashMap<String, String> currentAttributes = new HashMap<>(); //Mapa <titulo atributo, valor seleccionado>
                for (Map.Entry<String, ArrayList<String>> set :
                        this.parent_product.variationAttributesHelp.entrySet()) { //Seteamos para cada nombre del atributo
                    String attributeName = set.getKey(); //ID atributo
                    ArrayList<String> attributeArray = set.getValue(); //Valores posibles del atributo

                    LinearLayout button_selector = (LinearLayout) LayoutInflater.from(parentReference.getContext()).inflate(R.layout.selector_button, null, false);

                    //Por alguna extraña razón si se borra el setID, explota porque no encuentra la vista con este id, por mucho
                    //que se asigne abajo en el fichero xml el id
                    button_selector.setId(i + 800); //Al layout generado le asignamos el id

                    TextView title_text = (TextView) button_selector.findViewById(R.id.title_text);
                    TextView value_textview = (TextView) button_selector.findViewById(R.id.value_text);

                    title_text.setText(attributeName);
                    value_textview.setText(ATTR_NOT_SELECTED_ON_ATTRIBUTES); //Seteamos por defecto "---"
                    // Each listener captures its own attribute name and value list; the tapped
                    // selector view is passed so the picker can update its text later.
                    button_selector.setOnClickListener((v) -> {
                        abrirVariaciones(this.parent_product, (LinearLayout) v, attributeArray, attributeName);
                    });

                    // Rows are chained by id: the first is pinned to the top and row i is placed
                    // below id 800 + i - 1, e.g. with two attributes id 801 sits below id 800.
                    RelativeLayout.LayoutParams rel_btn = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    if (i == 0) {
                        rel_btn.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    } else {
                        rel_btn.addRule(RelativeLayout.BELOW, button_selector.getId() - 1);
                    }
                    // Margins are raw pixels, not density-independent units.
                    rel_btn.setMargins(140, 0, 140, 8); //Sets margin of the child selector
                    productRelative.addView(button_selector, rel_btn);
                    i++;
                    // currentAttributes records every attribute as "---", mirroring what the new
                    // selectors display.
                    currentAttributes.put(attributeName, ATTR_NOT_SELECTED_ON_ATTRIBUTES); //Guardamos que los valores por defecto son "---"
                }
                Producto padre = this.parent_product;
                boolean flag = false;
                // Looks for a variation whose attribute map has the same keys and whose every
                // value equals "---"; when found it becomes current and its image and price
                // replace the defaults, and with several such variations the last one wins.
                for (Producto product : padre.variations) { //Iteramos entre las distintas variaciones
                    if (is_equivalent_hashMap(product.variationAttributes, currentAttributes)) { //Si coincide el hashMap con el seteado en la iteración previa, establecemos el product en currentProduct
                        this.currentProduct = product;
                        assignImage(this.currentProduct);
                        productOldPriceTextView.setPaintFlags(productOldPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //Tachamos el texto
                        // A variation with a blank price keeps the price already shown from the
                        // default product.
                        if(this.currentProduct.price!=null && this.currentProduct.price.trim().length()>0){
                            if(this.currentProduct.oferta!=null && this.currentProduct.oferta.trim().length()>0){ //Hay oferta
                                Float oferta = Float.parseFloat(this.currentProduct.oferta);
                                productPriceTextView.setText(String.format("%s €", df2.format(oferta)));
                                productOldPriceTextView.setVisibility(View.VISIBLE);
                                Float precio = Float.parseFloat(this.currentProduct.price);
                                productOldPriceTextView.setText(String.format("%s €", df2.format(precio)));
                            }
                            else{ //No hay oferta
                                Float precio = Float.parseFloat(this.currentProduct.price);
                                productPriceTextView.setText(String.format("%s €", df2.format(precio)));
                                productOldPriceTextView.setVisibility(View.GONE);
                            }
                        }
                        flag = true;
                    }
                }
                // Without such a variation the default product's image is used.
                if(!flag) {
                    assignImage(this.currentProduct); //si todas las variaciones son distintas al padre
                }
            } else {
                // No attribute map: the selector area is hidden and the spinner is usable.
                productRelative.setVisibility(View.GONE);
                productAmountSpinner.setClickable(true);
                assignImage(this.currentProduct);
            }
            // The description shown is the current product's, after any blank was filled from the
            // listed product.
            descriptionTextView.setHtml(this.currentProduct.descripcion);

            if (showSeparator) {
                separatorline.setVisibility(View.VISIBLE);
            } else separatorline.setVisibility(View.INVISIBLE);

            // Any product with at least one variation shows the reset link and replaces the
            // description with the prompt to pick all attributes, overriding the earlier call in
            // this method.
            if(this.parent_product.variations != null && this.parent_product.variations.size() != 0){
                reset_filters_button_TextView.setVisibility(View.VISIBLE);
                mostrarVistaDescripcion(false, "Tiene que seleccionar todos los atributos.");
            } else {
                reset_filters_button_TextView.setVisibility(View.GONE);
                mostrarVistaDescripcion(true, "");
            }
        }

        /**
         * True when both maps have the same size and every key of a maps to an equal value in b; a
         * null value in a never matches. For example {Talla=M} and {Talla=M} are equal, while
         * {Talla=M} and {Color=M} are not because b has no Talla.
         */
        private <K, V> boolean is_equivalent_hashMap(HashMap<K, V> a, HashMap<K, V> b) {
            //check if have same size
            if (a.size() != b.size())
                return false;
            //check sub values where key = val
            for (Map.Entry<K, V> entry : a.entrySet()) {
                K key = entry.getKey();
                V valA = entry.getValue();
                V valB = b.get(key);
                if (valB == null || !valB.equals(valA)) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Opens the shared value picker for one attribute of this row, marks each value available
         * or not against the other chosen attributes, and shows the price each choice would lead
         * to.
         */
        private void abrirVariaciones(Producto padre, LinearLayout view, ArrayList<String> arrayValues, String atributo) { //Método encargado del despliegue de los desplegables de las distintas variaciones
            TextView title_text = (TextView) view.findViewById(R.id.title_text);
            TextView value_text = (TextView) view.findViewById(R.id.value_text);

            //construct the item list
            List<String> itens_list = new ArrayList<>(arrayValues.size() + 1);
            // Index 0 is the no-value marker and index i + 1 is attribute value i, so list
            // positions match the entries built below.
            itens_list.add(0, ATTR_NOT_SELECTED);
            itens_list.addAll(arrayValues);

            // The picker views belong to the parent module's layout and are shared by every
            // product row; the page background turns gray while it is open.
            RelativeLayout variationRelative = (RelativeLayout) parentReference.findViewById(R.id.variacion_relative);
            RelativeLayout layout = (RelativeLayout) parentReference.findViewById(R.id.ecomRelative);
            layout.setBackgroundColor(parentReference.getResources().getColor(R.color.gray));
            variationRelative.setVisibility(View.VISIBLE);
            ListView list = (ListView) parentReference.findViewById(R.id.list_variacion);
            list.setVisibility(View.VISIBLE);
            TextView variacion_text = (TextView) parentReference.findViewById(R.id.variacion_text);
            String atr = atributo.toLowerCase();
            variacion_text.setText("Selecciona " + atr + ":");
            // Choices come from the text of this row's selectors, not from a stored model.
            HashMap<String, String> current = getCurrentSelectedAttributes();

            //TODO esto se podría comprobar de otro modo pq seguramente un producto manda modificaciones a todos los demás. Pero no queremos recorrer todos los atributos a ver si fallan o no
            //Filter out the possible item list
            List<Producto> possible_selections = new ArrayList<Producto>(parent_product.variations); //Coincide con las variaciones compatibles
            for (Producto type : parent_product.variations) { //Iteramos entre todos los tipos
                //Represents a current filter
                for (Map.Entry<String, String> entry : current.entrySet()) {
                    String attributeFilter = entry.getKey();
                    String valueFilter = entry.getValue();
                    //If product has no attribute to be filtered yet.
                    if (attributeFilter.equalsIgnoreCase(atributo)) {
                        continue;
                    }
                    if (valueFilter.equals(ATTR_NOT_SELECTED)) {
                        continue;
                    }
                    String product_value = type.variationAttributes.get(attributeFilter);
                    if (product_value == null) {
                        //keep it, have no value for this attr, can be any.
                        continue;
                    }
                    if (!product_value.equalsIgnoreCase(valueFilter)) {//the value does not match
                        possible_selections.remove(type); //this thing is useless
                    }
                }
            }

            // The values the edited attribute takes among the compatible variations, plus the
            // no-value marker; a variation without this attribute adds null and sets notHasValue.
            HashSet<String> variation_possible_values = new HashSet(possible_selections.size());
            boolean notHasValue = false;
            variation_possible_values.add(ATTR_NOT_SELECTED);
            for (Producto type : possible_selections) { //Of all the possible configurations, it gets iterated again
                String variationsValue = type.variationAttributes.get(atributo);
                if (variationsValue == null) {
                    notHasValue = true;
                }
                //add, anyway, will handle.
                variation_possible_values.add(variationsValue);
            }

            List<EcomAttributeEntry> attributes_adaptive = new ArrayList<EcomAttributeEntry>(itens_list.size());
            // The row's current text locates the selected entry; "---" is turned into the marker
            // so it matches index 0.
            String current_value_selected = value_text.getText().toString().trim();
            if (ATTR_NOT_SELECTED_ON_ATTRIBUTES.equals(current_value_selected)) {
                current_value_selected = ATTR_NOT_SELECTED;
            }
            // A copy of the choices in which the edited attribute is set to each candidate in
            // turn, to find the price that candidate would give.
            HashMap<String, String> probable_attributes = (HashMap<String, String>) current.clone();
            for (int i = 0; i < itens_list.size(); i++) {
                //Init the list values here, if item available or not
                boolean itemSelected = itens_list.indexOf(current_value_selected) == i;
                String item = itens_list.get(i);
                boolean isAvailable = variation_possible_values.contains(item);
                // When some compatible variation lacks this attribute, every value is offered as
                // available.
                if (notHasValue) {
                    isAvailable = true;
                    //TODO: Take the value of sale? or whatever
                    //TODO: Which comes first, the size:M and size:S
                    //should be the same for all, possibly...
                }
                String msg = "Disponible";
                /**NECESITO ALGÚN MODO DE HACER UNA "SIMULACION" DE QUÉ SE SELECCIONARÍA A SIGUIENTE
                 * ver un poco cuando estemos en pie.*/

                probable_attributes.put(atributo, item);
                // Price shown per entry: -1 when no variation matches the simulated choices,
                // otherwise the offer price if set, else the regular price.
                float price = -1;
                Producto check_product = getMatchingProduct(parent_product.variations, probable_attributes);
                if (check_product != null) {
                    price = Float.parseFloat(check_product.price);
                    if(check_product.oferta != null && !"".equals(check_product.oferta)){
                        price = Float.parseFloat(check_product.oferta);
                    }
                }
                attributes_adaptive.add(new EcomAttributeEntry(isAvailable, itemSelected, item, price, msg));
            }

            // The list is shared, so an existing adapter gets its entries replaced instead of a
            // new adapter being made on every opening.
            EcommerceAttributeAdapter adapter = (EcommerceAttributeAdapter) list.getAdapter();
            if (adapter != null) {
                adapter.resetEntries(attributes_adaptive);
            } else {
                adapter = new EcommerceAttributeAdapter(parentReference.getContext(),
                        R.layout.attribute_select_entry, attributes_adaptive);
                list.setAdapter(adapter);
            }

            adapter.setContainer(variationRelative);
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            // Checks the entry for the row's current value in single-choice mode.
            list.setItemChecked(itens_list.indexOf(current_value_selected), true);

            // The listener is replaced on every opening, so taps update the row that opened the
            // picker last; taps on unavailable entries leave the picker open and change nothing.
            list.setOnItemClickListener((adapterView, view1, position, l) -> {
                if(attributes_adaptive.get(position).available){ //ESTE CONDICIONAL ES TEMPORAL
                    mostrarVistaDescripcion(true, "");
                    //Proceed with this item (probably manual selected)
                    list.setItemChecked(position, true);
                    String value = itens_list.get(position);
                    title_text.setText(atributo);
                    // Choosing the marker writes "---" back, which getCurrentSelectedAttributes
                    // reads as unselected.
                    if (value.equals(ATTR_NOT_SELECTED)) { //Si es el primer elemento de la lista, seteamos a defecto
                        value_text.setText(ATTR_NOT_SELECTED_ON_ATTRIBUTES);
                    } else {
                        value_text.setText(value);
                    }
                    // The row text is updated first because chequearVariacion reads the choices
                    // from that text.
                    chequearVariacion(padre); //Sometemos a comprobación la variación

                    // Closing restores the white background and hides the picker.
                    layout.setBackgroundColor(parentReference.getResources().getColor(android.R.color.white));
                    variationRelative.setVisibility(View.INVISIBLE);
                    list.setVisibility(View.INVISIBLE);
                }
            });
        }

        /**
         * Obtiene los atributos seleccionados del producto
         *
         * @return mapa de atributo y valor seleccionado
         */
        public HashMap<String, String> getCurrentSelectedAttributes() {
            // Walks this row's selector area; each LinearLayout child gives its trimmed title as
            // key and its value as entry, with "---" reported as ATTR_NOT_SELECTED. Other children
            // are skipped since name and value stay null, and a repeated title keeps the last
            // value.
            HashMap<String, String> result = new HashMap<>();
            String name = null, value = null;
            for (int i = 0; i < productRelative.getChildCount(); i++) {
                View v = productRelative.getChildAt(i);
                if (v instanceof LinearLayout) {
                    TextView title_text = (TextView) v.findViewById(R.id.title_text);
                    TextView value_textview = (TextView) v.findViewById(R.id.value_text);

                    name = title_text.getText().toString().trim();
                    value = value_textview.getText().toString().trim(); //El texto que recoge el value text es --- o el valor del atributo
                    if (value.equalsIgnoreCase(ATTR_NOT_SELECTED_ON_ATTRIBUTES)) {
                        value = ATTR_NOT_SELECTED;
                    }
                }
                if (name != null && value != null) {
                    result.put(name, value); //Guarda en el resultado el atributo y el valor
                    name = null;
                    value = null;
                }
            }
            return result;
        }

        /**
         * Checks if the variation is correct
         *
         * @param product
         */
        public void chequearVariacion(Producto product) {
            // Called after each picker choice with the listed product; with any attribute
            // unselected the row has no current product and shows the selection prompt, otherwise
            // the exact match decides what is shown.
            HashMap<String, String> currentAttributes = getCurrentSelectedAttributes(); //Obtenemos los atributos seleccionados
            Producto selected_product = null;
            if (currentAttributes.containsValue(ATTR_NOT_SELECTED)) { //Busca en la variación si alguno de los valores es no-selectable, o lo que es lo mismo, contiene algún valor vacio
                currentProduct = null;
                mostrarVistaDescripcion(false, "Tiene que seleccionar todos los atributos.");
            } else {
                //Only get the one that matches the parent product
                selected_product = getMatchingProduct(product.variations, currentAttributes);

                // getMatchingProduct gave the first variation consistent with every chosen value;
                // on a match the row is refreshed from its fields, taking name, price and
                // description from the listed product where they are blank.
                if (selected_product != null) { //Si ha encontrado un producto, actualizamos los campos.
                    ImageButton productImageButton = (ImageButton) this.itemView.findViewById(R.id.productImageButton);
                    if(selected_product.img != null){
                        productImageButton.setImageBitmap(product.img);
                    } else {
                        selected_product.img = product.img;
                    }

                    TextView productNameTextView = (TextView) this.itemView.findViewById(R.id.productNameTextView);
                    // A blank variation name is replaced by the listed product's name in the
                    // object, and the title keeps its current text.
                    if(selected_product.name != null && !selected_product.name.equals("")) {
                        productNameTextView.setText(selected_product.name);
                    } else {
                        selected_product.name = product.name;
                    }

                    TextView productPriceTextView = (TextView) this.itemView.findViewById(R.id.productPriceTextView);
                    TextView productOldPriceTextView = (TextView) this.itemView.findViewById(R.id.productOldPriceTextView);
                    productOldPriceTextView.setPaintFlags(productOldPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //Tachamos el texto
                    // Price and offer are copied as a pair when the variation has no price, so the
                    // offer shown always belongs to the same product as the price.
                    if(selected_product.price == null || selected_product.price.trim().length()<1) {
                        selected_product.price = product.price;
                        selected_product.oferta = product.oferta;
                    }
                    if(selected_product.oferta!=null && selected_product.oferta.trim().length()>0){ //Hay oferta
                        Float oferta = Float.parseFloat(selected_product.oferta);
                        productPriceTextView.setText(String.format("%s €", df2.format(oferta)));
                        productOldPriceTextView.setVisibility(View.VISIBLE);
                        Float precio = Float.parseFloat(selected_product.price);
                        productOldPriceTextView.setText(String.format("%s €", df2.format(precio)));
                    }
                    else{ //No hay oferta
                        Float precio = Float.parseFloat(selected_product.price);
                        productPriceTextView.setText(String.format("%s €", df2.format(precio)));
                        productOldPriceTextView.setVisibility(View.GONE);
                    }

                    HtmlTextView descriptionTextView = (HtmlTextView) this.itemView.findViewById(R.id.descriptionTextView);
                    if (selected_product.descripcion == null || selected_product.descripcion.equals("")){
                        selected_product.descripcion = product.descripcion;
                    }
                    descriptionTextView.setHtml(selected_product.descripcion);

                    final Button addProductButton = (Button) this.itemView.findViewById(R.id.addProductButton);
                    // A match makes the add button clickable.
                    addProductButton.setClickable(true);

                    // Same stock bound as in bind, but without raising 0 to 1: for example stock 3
                    // with 3 already in the cart gives 0, and the out-of-stock message replaces
                    // the description while the spinner stays as it was.
                    int maxStock = selected_product.stockQuantity;
                    if(!selected_product.manageStock){
                        maxStock = 10;
                    }
                    if(EcomStaticDataHolder.getSimpleCart().containsKey(selected_product.id)){
                        maxStock -= EcomStaticDataHolder.getSimpleCart().get(selected_product.id);
                    }
                    if(maxStock > 10){
                        maxStock = 10;
                    }

                    if(maxStock == 0){ //Si se acaba el stock
                        mostrarVistaSinStock(false, currentAttributes);
                    } else { //Hay stock
                        // Otherwise the spinner is rebuilt with 0 to maxStock and quantity 1
                        // preselected.
                        String[] arraySpinner = new String[maxStock + 1];
                        for (int i = 0; i < arraySpinner.length; i++) {
                            arraySpinner[i] = String.valueOf(i);
                        }
                        ArrayAdapter<String> adapterSpinner = new ArrayAdapter<>(parentReference.getContext(), android.R.layout.simple_spinner_dropdown_item, arraySpinner);
                        Spinner productAmountSpinner = (Spinner) this.itemView.findViewById(R.id.productAmountSpinner);
                        productAmountSpinner.setAdapter(adapterSpinner);
                        if (arraySpinner.length > 0) {
                            if(maxStock==0) productAmountSpinner.setSelection(0);
                            else productAmountSpinner.setSelection(1);
                        }
                    }
                    // The match becomes the product the add button hands on, and its image is
                    // shown.
                    currentProduct = selected_product;
                    assignImage(currentProduct);
                } else { //Si el producto está agotado (no disponible)
                    // No variation fits the combination: nothing can be added and the message
                    // lists each chosen attribute and value.
                    currentProduct = null;
                    mostrarVistaDescripcion(false, currentAttributes);
                }
            }
        }

        /**
         * Returns the first variation, in list order, that has at least one attribute and whose
         * every attribute is matched: an attribute counts as matched when the chosen value equals
         * it ignoring case, or when there is no choice for it and the variation's value is
         * non-null. Chosen attributes the variation lacks are not checked. For example choices
         * {Talla=M, Color=Rojo} match a variation {Talla=m, Color=Rojo} (2 - 2 = 0) and also one
         * with only {Talla=M}.
         */
        private Producto getMatchingProduct(final List<Producto> products, final HashMap<String, String> currentAttributes) {
            /** This will force only the exact matches (not partial) and then
             * last verification (the ones that match, should match ALL returned)
             */
            for (int i = 0; i < products.size(); i++) { //Iteramos entre todas las variaciones posibles
                Producto currentVariation = products.get(i); //Cogemos una variación
                // Counts down from the variation's attribute total; reaching 0 means none was left
                // unmatched.
                int attrRemaning = currentVariation.variationAttributes.size(); //Número total de atributos de la variación
                boolean mightBeAMatch = false;
                //Iteramos entre todos los atributos de la variación
                for (Map.Entry<String, String> entry : currentVariation.variationAttributes.entrySet()) {
                    String nameCurrentVariation = entry.getKey();
                    String valueAttributeAtVariation = entry.getValue();
                    String currentAttributeName = currentAttributes.get(nameCurrentVariation); //Obtenemos el valor seleccionado para este atributo
                    if (currentAttributeName == null) { //Si está vacio y el hashMap de la variación ha devuelto a null, lo dejamos así, si dentro de la variación esta a null también, lo dejamos, si no error en el test (y en producción)
                        // means that the some item does not has this attribute, so, will be present for all, cannot ignore.
                        if (valueAttributeAtVariation != null) {
                            attrRemaning--; //Quitamos una de las posibilidades, pues ese atributo de la variación escogida puede ser cualquiera
                        }
                    } else if (currentAttributeName.equalsIgnoreCase(valueAttributeAtVariation)) {
                        attrRemaning--;
                    }
                    // Set once the variation has any attribute, so a variation with an empty map,
                    // which would start at 0, is never returned.
                    mightBeAMatch = true;
                }
                if (attrRemaning == 0 && mightBeAMatch) {
                    return currentVariation;
                }
            }
            return null;
        }

        /**
         * Muestra el texto del producto seleccionado con la descripcion
         *
         * @param selected
         * @param atributo
         */
        private void mostrarVistaDescripcion(boolean selected, HashMap<String, String> atributo) { //True para que muestre el texto con la descripcion normal, False para que muestre el texto con el error
            // Builds "El producto con name: value, ... no está disponible" from the chosen
            // attributes, in the map's iteration order, and passes it to the String overload.
            String arraySelected[] = new String[atributo.entrySet().size()];
            int index = 0;
            for (Map.Entry<String, String> entry : atributo.entrySet()) {
                String key = entry.getKey();
                String val = entry.getValue();
                arraySelected[index] = key + ": " + val;
                index++;
            }
            String valueText = "El producto con " + TextUtils.join(", ", arraySelected);

            mostrarVistaDescripcion(selected, valueText + " no está disponible");
        }

        /**
         * Muestra el texto del producto seleccionado con la descripcion
         *
         * @param selected
         * @param valueText
         */
        private void mostrarVistaDescripcion(boolean selected, String valueText) { //True para que muestre el texto con la descripcion normal, False para que muestre el texto con el error
            // false shows valueText in the unavailable panel and hides the description; true shows
            // the description and hides the panel, leaving valueText unused.
            LinearLayout productRelativeDescription = (LinearLayout) this.itemView.findViewById(R.id.productRelativeDescription);
            RelativeLayout productRelativeNoDisponible = (RelativeLayout) this.itemView.findViewById(R.id.productRelativeNoDisponible);
            TextView productTextNoDisponible = (TextView) this.itemView.findViewById(R.id.productTextNoDisponible);
            RelativeLayout.LayoutParams layoutParams = null;
            if (!selected) {
                productTextNoDisponible.setText(valueText);
                productRelativeNoDisponible.setVisibility(View.VISIBLE);
                productRelativeDescription.setVisibility(View.GONE);
                layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.BELOW, productRelativeNoDisponible.getId());
            } else {
                productRelativeDescription.setVisibility(View.VISIBLE);
                productRelativeNoDisponible.setVisibility(View.GONE);
                layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.BELOW, productRelativeDescription.getId());
            }
        }

        /**
         * Se llama cuando el objeto se seleciona pero no hay stock
         *
         * @param selected
         * @param atributo
         */
        private void mostrarVistaSinStock(boolean selected, HashMap<String, String> atributo) { //True para que muestre el texto con la descripcion normal, False para que muestre el texto con el error
            // Same panel switch as mostrarVistaDescripcion, with the message ending in "no tiene
            // stock."; chequearVariacion calls it only with false.
            this.itemView.findViewById(R.id.separatorline);
            LinearLayout productRelativeDescription = (LinearLayout) this.itemView.findViewById(R.id.productRelativeDescription);
            RelativeLayout productRelativeNoDisponible = (RelativeLayout) this.itemView.findViewById(R.id.productRelativeNoDisponible);
            TextView productTextNoDisponible = (TextView) this.itemView.findViewById(R.id.productTextNoDisponible);
            RelativeLayout.LayoutParams layoutParams = null;
            if (!selected) {
                String arraySelected[] = new String[atributo.entrySet().size()];
                int index = 0;
                for (Map.Entry<String, String> entry : atributo.entrySet()) {
                    String key = entry.getKey();
                    String val = entry.getValue();
                    arraySelected[index] = key + ": " + val;
                    index++;
                }
                String valueText = "El producto con " + TextUtils.join(", ", arraySelected);
                productTextNoDisponible.setText(valueText + " no tiene stock.");
                productRelativeNoDisponible.setVisibility(View.VISIBLE);
                productRelativeDescription.setVisibility(View.GONE);
                layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.BELOW, productRelativeNoDisponible.getId());
            } else {
                productRelativeDescription.setVisibility(View.VISIBLE);
                productRelativeNoDisponible.setVisibility(View.GONE);
                layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.BELOW, productRelativeDescription.getId());
            }
        }

        /**
         * Shows the image for product: if the listed product has both a URL and a bitmap and
         * product's URL equals it or is absent, that bitmap is reused; otherwise Picasso loads
         * product's URL into the button with the placeholder.
         */
        private void assignImage(Producto product) {
            // A blank URL is stored as null on the product so it counts as absent below.
            if(product.imageUrl != null && product.imageUrl.trim().equals("")){
                product.imageUrl = null;
            }
            if(product != null && parent_product != null){
                boolean sameUrl =  parent_product.imageUrl != null && parent_product.img != null;
                if(sameUrl){
                    sameUrl = parent_product.imageUrl.equals(product.imageUrl) || product.imageUrl == null;
                }
                if(sameUrl){
                    product.img = parent_product.img;
                } else {
                    picasso.load(product.imageUrl)
                            .placeholder(R.drawable.no_imagen)
                            .into(productImageButton);
                }
            }
            // A product carrying a bitmap has it set on the button directly.
            if(product.img != null) {
                productImageButton.setImageBitmap(product.img);
            }
        }
    }
}
