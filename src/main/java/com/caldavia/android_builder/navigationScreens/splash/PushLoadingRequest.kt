/*
 * Carries a push notification's id, message, optional module type and optional xml file name
 * between Android components as a Parcelable, with the secondary constructor reading fields in the
 * same order writeToParcel writes them.
 */
package com.caldavia.android_builder.navigationScreens.splash

import android.os.Parcel
import android.os.Parcelable

import com.caldavia.android_builder.config.pojos.menuParsing.ModuleType

data class PushLoadingRequest(val notificationId: Int, val message: String, val moduleType: ModuleType?, val xmlFile: String?) : Parcelable {
    /**
     * The read order must match writeToParcel exactly, and a null message comes back as an empty
     * string.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString() ?: "",
            ModuleType.forValue(parcel.readInt()),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(notificationId)
        parcel.writeString(message)
        // A null moduleType is written as -1, and the reader passes that int on to
        // ModuleType.forValue.
        parcel.writeInt(moduleType?.value ?: -1)
        parcel.writeString(xmlFile)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushLoadingRequest> {
        override fun createFromParcel(parcel: Parcel): PushLoadingRequest {
            return PushLoadingRequest(parcel)
        }

        override fun newArray(size: Int): Array<PushLoadingRequest?> {
            return arrayOfNulls(size)
        }
    }
}
