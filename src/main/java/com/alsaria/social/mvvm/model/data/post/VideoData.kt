/*
 * Holds a video's id, title, cover photo, URL and optional text, mapped from JSON keys. It also
 * travels between Android components as a Parcelable.
 */
package com.alsaria.social.mvvm.model.data.post

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json as JsonName

data class VideoData (
        @JsonName(name = "id")
        val id: String,
        @JsonName(name = "title")
        val title: String,
        @JsonName(name = "cover_photo")
        val coverPhoto: String,
        @JsonName(name = "url")
        val url: String,
        @JsonName(name = "text")
        val text: String?
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Writes the five strings in constructor order. createFromParcel reads them back in this same
     * order, so changing either side shifts values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(coverPhoto)
        parcel.writeString(url)
        parcel.writeString(text)
    }

    class VideoDataCreator : Parcelable.Creator<VideoData> {
        override fun createFromParcel(parcel: Parcel): VideoData {
            val id = parcel.readString()
            val title = parcel.readString()
            val coverPhoto = parcel.readString()
            val url = parcel.readString()
            val text = parcel.readString()
            // A null id, title, cover photo or URL throws here. Only text may be null.
            return VideoData(id!!, title!!, coverPhoto!!, url!!, text)
        }

        override fun newArray(size: Int): Array<VideoData?> {
            return arrayOfNulls<VideoData>(size)
        }

    }
    companion object {
        /**
         * JvmField exposes this as the static CREATOR field that Android's Parcelable lookup
         * expects.
         */
        @JvmField  final val CREATOR: Parcelable.Creator<VideoData> = VideoDataCreator()
    }
}
