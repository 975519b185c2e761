package com.caldavia.android_builder.config.pojos.menuParsing;

import androidx.annotation.Nullable;

import com.caldavia.android_builder.config.MenuTypeV2;

import java.util.List;

/**
 * Class that represents the business object for a parsed menu to be display by the automatic app builder
 */
public class MenuParsingResult {

    /**
     * Every field is final and set only from the builder, so a built result never changes its
     * references; the list is kept exactly as the builder held it.
     */
    private final List<MyMenuItem> items;
    private final String textColor;
    private final String backgroundImage;
    private final MenuTypeV2 menuType;
    private final String logo;
    private final String pos;

    /**
     * Instantiator of objects via a builder pattern
     * @param builder the builder of the object
     */
    private MenuParsingResult(Builder builder) {
        // Builder values are read once here, so setting them again on the same builder later does
        // not alter this object.
        items = builder.items;
        textColor = builder.textColor;
        backgroundImage = builder.backgroundImage;
        menuType = builder.menuType;
        logo = builder.logo;
        pos = builder.pos;
    }

    /**
     * Get the list of items that are on the menu
     * @return a list having all the parsed solid menu items as business objects
     */
    public List<MyMenuItem> getItems() {
        // Null when items() was never called on the builder, because build() checks only the menu
        // type.
        return items;
    }

    /**
     * Gets the text color that has been parsed, representing one of the attributes defined by the admin panel
     * @return the color of the text as hexadecimal color codification
     */
    public String getTextColor() {
        // Null when textColor() was never called on the builder; the same holds for logo and pos.
        return textColor;
    }

    /**
     * Gets the background asset that has been parsed from the admin panel
     * @return the url to be used to render the background image
     */
    @Nullable
    public String getBackgroundImage() {
        return backgroundImage;
    }

    /**
     * Gets the menu type that will be used to shape up the navigation experience you have in your app
     * @return one of the implemented menu types
     */
    public MenuTypeV2 getMenuType() {
        // Never null, since build() refuses to create a result without a menu type.
        return menuType;
    }

    /**
     * Gets the name of a logo asset
     * @return the url to the logo
     */
    public String getLogo() {
        return logo;
    }

    /**
     * Gets the position index of the logo
     * @return a string representing the position of the logo
     */
    public String getPos() {
        // Kept as the raw string given to the builder; nothing here parses or checks it as a
        // number.
        return pos;
    }

    /**
     * Classic builder class that helps instantiating Menu Parsing Results objects with a chain-able API
     */
    public static final class Builder {
        /**
         * Setters may be called in any order and more than once; the last value set wins.
         */
        private List<MyMenuItem> items;
        private String textColor;
        private String backgroundImage;
        private MenuTypeV2 menuType;
        private String logo;
        private String pos;

        /**
         * Set the list of items that will appear on the screen for rendering
         * @param items a list of {@link MyMenuItem} representing all menu items parsed from the admin panel
         * @return the current builder
         */
        public Builder items(List<MyMenuItem> items) {
            // The caller's list is stored without a copy, so later changes to it show up in the
            // built result.
            this.items = items;
            return this;
        }

        /**
         * Sets the text color from the admin panel
         * @param textColor hexadecimal color to be used for all represented texts in the application
         * @return the current builder
         */
        public Builder textColor(String textColor) {
            this.textColor = textColor;
            return this;
        }

        /**
         * Sets the background asset that wille be displayed
         * @param backgroundImage the url to be used and displayed in the application from the backend
         * @return the current builder
         */
        public Builder backgroundImage(String backgroundImage) {
            this.backgroundImage = backgroundImage;
            return this;
        }

        /**
         * Sets the menu type that will represent the style of the application
         * @param menuType one of the menu types that we support right now
         * @return the current builder
         */
        public Builder menuType(MenuTypeV2 menuType) {
            this.menuType = menuType;
            return this;
        }

        /**
         * Sets the logo background that will appear as the main logo of the restaurant
         * @param logo the url to be used and displayed in the application from the backend
         * @return the current builder
         */
        public Builder logo(String logo) {
            this.logo = logo;
            return this;
        }

        /**
         * Sets the position index of the logo
         * @param pos a string representing the position of the logo
         * @return the current builder
         */
        public Builder pos(String pos) {
            this.pos = pos;
            return this;
        }

        /**
         * Final step in the builder chain, representing the construction of the object
         * @return a completely built Menu Parsing object with all it's attributes
         */
        public MenuParsingResult build() {
            // The menu type is the only required attribute, and every other field may stay null. A
            // missing one throws an unchecked RuntimeException, so callers must set it before
            // building.
            if(menuType == null) throw new RuntimeException("Missing menu type");
            return new MenuParsingResult(this);
        }
    }
}
