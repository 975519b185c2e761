/*
 * Maps integer module codes to module kinds. Unknown codes fall back to DEFAULT, and normalized
 * folds privacy policies into web views so both take the same path.
 */
package com.caldavia.android_builder.config.pojos.menuParsing

enum class ModuleType(val value: Int){
    DEFAULT(-1),
    TEXT(0),
    BUSSINESS_CARD(1),
    MAP(2),
    IMAGE_WITH_TEXT(3),
    RSS(5),
    FORM(7),
    PHOTO_SLIDER(11),
    PERSONAL_CARD(15),
    VOTING(17),
    CURRENCY_CONVERTER(24),
    RESTAURANT_MENU(25),
    POSTER(26),
    WEB_VIEW(27),
    ECOMMERCE(31),
    PRIVACY_POLICY(42),
    ARTICLE(47),
    RESELLING(48),
    BOOKING(49);

    companion object {
        /**
         * Searches every constant in order. For example, 5 gives RSS, while an unlisted code such
         * as 4 gives DEFAULT.
         */
        fun forValue(value: Int): ModuleType = values().firstOrNull { it.value == value } ?: DEFAULT
    }

    val normalized: ModuleType
        get() = when (this) {
            PRIVACY_POLICY -> WEB_VIEW
            BUSSINESS_CARD, MAP, IMAGE_WITH_TEXT, RSS,
            FORM, PHOTO_SLIDER, PERSONAL_CARD,
            VOTING, CURRENCY_CONVERTER, RESTAURANT_MENU,
            POSTER, WEB_VIEW, ECOMMERCE,
            ARTICLE, RESELLING, BOOKING,
            DEFAULT, TEXT -> this
        }
}
