package com.caldavia.android_builder.modules.ecommerce.pojos;

/**
 * State of the shop's main screen, as published by EcomMainViewModel.
 */
public class EcomMainState {
}
