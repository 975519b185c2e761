/*
 * Holds one menu entry with a name, module kind, xml and image, created through Builder or
 * restored from a Parcel. Parceling writes the module's integer code and reads it back through
 * ModuleType.forValue, so an unknown code becomes DEFAULT. Equality and hashing use only xml, so
 * two items with the same xml but different names count as equal, for example in a set.
 */
package com.caldavia.android_builder.config.pojos.menuParsing

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

class MyMenuItem private constructor(val name: String, val action: ModuleType, val xml: String, val image: String): Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them. A null string read here throws
     * through !!.
     */
    constructor(parcel: Parcel): this(
        parcel.readString()!!,
        ModuleType.forValue(parcel.readInt()),
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Every Builder field must be set before build, otherwise !! throws a NullPointerException.
     */
    private constructor(builder: Builder): this(builder.name!!, builder.action!!, builder.xml!!, builder.image!!)

    override fun hashCode(): Int {
        return Objects.hash(xml)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this.javaClass != other.javaClass) return false
        val menuItem = other as MyMenuItem
        return xml == menuItem.xml
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Writes the numeric code rather than the ordinal, so reordering constants leaves parcels
        // readable.
        parcel.writeInt(action.value)
        parcel.writeString(xml)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyMenuItem> {
        override fun createFromParcel(parcel: Parcel): MyMenuItem {
            return MyMenuItem(parcel)
        }

        override fun newArray(size: Int): Array<MyMenuItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each setter returns the same Builder for chaining, and the fields stay public and mutable.
     */
    class Builder {
        var name: String? = null
        var action: ModuleType? = null
        var xml: String? = null
        var image: String? = null

        fun name(value: String): Builder {
            this.name = value
            return this
        }

        fun action(value: ModuleType): Builder {
            this.action = value
            return this
        }

        fun xml(value: String): Builder {
            this.xml = value
            return this
        }

        fun image(value: String): Builder {
            this.image = value
            return this
        }

        fun build(): MyMenuItem {
            return MyMenuItem(this)
        }
    }
}
