package com.px7.app.core.data

import android.os.Parcel
import android.os.Parcelable

/** A cloned app as home shows it: its (renamable) name, the core user it runs as, and whether the core still holds it. */
data class X7AppData(
    val name: String,
    val userId: Int,
    val packageName: String,
    val installed: Boolean
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(userId)
        dest.writeString(packageName)
        dest.writeInt(if (installed) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<X7AppData> {
            override fun createFromParcel(source: Parcel) =
                X7AppData(source.readString()!!, source.readInt(), source.readString()!!, source.readInt() == 1)

            override fun newArray(size: Int) = arrayOfNulls<X7AppData>(size)
        }
    }
}
