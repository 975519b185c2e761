/*
 * Builds the slider's UI state from an XML seed. Parsing and the CachedContent lookup run
 * synchronously in the constructor, so parse errors escape construction as the declared
 * exceptions. The result, or an error message when no data is found, is posted to ui.
 */
package com.caldavia.android_builder.modules.photoSliderV3

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.caldavia.android_builder.R
import com.caldavia.android_builder.utils.CachedContent
import com.caldavia.android_builder.utils.StringRes

import java.io.IOException

import org.xmlpull.v1.XmlPullParserException

class PhotoSliderV3VM @Throws(IOException::class, XmlPullParserException::class) constructor(
    seed: Seed,
    xmlParser: PhotoSliderV3XmlParser,
    val context: Context
) : ViewModel() {

    data class Seed(
        val xml: String
    )

    /**
     * Mutable inside, exposed to observers only as read-only LiveData.
     */
    private val _ui: MutableLiveData<PhotoSliderV3.UI> = MutableLiveData()
    val ui: LiveData<PhotoSliderV3.UI> = _ui

    init {
        _ui.postValue(PhotoSliderV3.UI.initial)

        // A null parse result throws a NullPointerException here.
        val parsed = xmlParser.parseXml(seed.xml)!!
        val data = context.let { CachedContent.getData(parsed, it) }
        // postValue applies on the main thread later, so the initial value posted above may not be
        // readable yet, hence the fallback. Null data sets the load-failure message and leaves
        // items null.
        _ui.postMutation {
            (it ?: PhotoSliderV3.UI.initial).copy(
                false,
                errorMessage = if (data == null) StringRes(R.string.photo_slider_v3_could_not_load_data) else null,
                items = data
            )
        }
    }
}

/**
 * Reads value at call time, which does not see posts still pending.
 */
private fun <T> MutableLiveData<T>.postMutation(mutator: (T?) -> T) {
    postValue(mutator(value))
}
