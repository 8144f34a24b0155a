/*
 * A Moshi-mapped playlist summary that is also Parcelable, so it can be passed between Android
 * components. The secondary constructor and writeToParcel must keep the same field order: two
 * strings, then the privacy flag as an int, then the count. CREATOR unparcels through that
 * constructor.
 */
package com.alsaria.social.mvvm.model.data.playlist

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json as JsonName

data class PlaylistData(
    @JsonName(name = "playlist_id")
    val playListId: String,
    @JsonName(name = "name")
    val name: String,
    @JsonName(name = "is_private")
    val isPrivate: Boolean,
    @JsonName(name = "count")
    val count: Int,
) : Parcelable {

    /**
     * readString()!! throws if a null string was written, so both strings must be non-null; the
     * non-null properties guarantee that.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(playListId)
        parcel.writeString(name)
        parcel.writeInt(if (isPrivate) 1 else 0)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int = 0

    // The "unlisted" playlist holds entries not filed into any user playlist
    val isDefaultPlaylist: Boolean
        get() = playListId == DEFAULT_PLAYLIST_ID

    companion object {

        private const val DEFAULT_PLAYLIST_ID = "unlisted"

        @JvmField
        val CREATOR: Parcelable.Creator<PlaylistData> = object : Parcelable.Creator<PlaylistData> {
            override fun createFromParcel(parcel: Parcel): PlaylistData {
                return PlaylistData(parcel)
            }

            override fun newArray(size: Int): Array<PlaylistData?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Builds the catch-all entry with the reserved id, so isDefaultPlaylist is true for it;
         * count comes from the caller.
         */
        fun defaultPlaylist(count: Int): PlaylistData {
            return PlaylistData(
                playListId = DEFAULT_PLAYLIST_ID,
                name = "未分類",
                isPrivate = false,
                count = count
            )
        }
    }
}
