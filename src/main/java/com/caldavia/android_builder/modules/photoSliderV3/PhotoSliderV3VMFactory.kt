/*
 * Creates PhotoSliderV3VM for a ViewModelProvider from the injected parser, the application
 * context and a seed. The seed must be assigned before the provider calls create, or the call
 * throws.
 */
package com.caldavia.android_builder.modules.photoSliderV3

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.caldavia.android_builder.di.ActivityScoped
import com.caldavia.android_builder.di.ApplicationContextQualifier

import javax.inject.Inject

@ActivityScoped
class PhotoSliderV3VMFactory @Inject constructor(
    val xmlParser: PhotoSliderV3XmlParser,
    @ApplicationContextQualifier val context: Context
) : ViewModelProvider.Factory {

    var seed: PhotoSliderV3VM.Seed? = null

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts PhotoSliderV3VM or any supertype of it, such as ViewModel itself.
        if (modelClass.isAssignableFrom(PhotoSliderV3VM::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PhotoSliderV3VM(seed!!, xmlParser, context) as T
        }
        // Any other requested class is rejected.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
