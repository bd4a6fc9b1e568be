/*
 * Carries a picked app's package, display name, label and version through a Parcel, such as an
 * intent extra.
 */
package com.px7.app.core.data

import android.os.Parcel
import android.os.Parcelable

/** An installed app picked in the app list, to be cloned into the core. */
data class TargetAppInfo(
    val packageName: String,
    val displayName: String,
    val label: String,
    val version: String
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel; swapping two writes would
     * swap fields silently, since all are strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(packageName)
        dest.writeString(displayName)
        dest.writeString(label)
        dest.writeString(version)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TargetAppInfo> {
            // The !! turns a null string read into a NullPointerException, as every field is
            // non-null.
            override fun createFromParcel(source: Parcel) =
                TargetAppInfo(source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<TargetAppInfo>(size)
        }
    }
}
