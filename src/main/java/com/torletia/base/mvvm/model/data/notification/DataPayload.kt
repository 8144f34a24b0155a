/*
 * Carries ten optional strings mapped from JSON by their Moshi names, and moves them between
 * Android components as a Parcelable. writeToParcel writes the fields in declaration order, and
 * ParcelCreator reads them back positionally into the constructor, so both lists must change
 * together.
 */
package com.torletia.base.mvvm.model.data.notification

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json as JsonName

data class DataPayload(
    @JsonName(name = "link")
    val link: String? = null,

    @JsonName(name = "event")
    val event: String? = null,

    @JsonName(name = "imageUrl")
    val imageUrl: String? = null,

    @JsonName(name = "post_id")
    val postId: String? = null,

    @JsonName(name = "chat_id")
    val chatId: String? = null,

    @JsonName(name = "user_id")
    val userId: String? = null,

    @JsonName(name = "name")
    var name: String? = null,

    @JsonName(name = "desla_chat_id")
    val deslaChatId: String? = null,

    @JsonName(name = "message_id")
    val messageId: String? = null,

    @JsonName(name = "receiver_id")
    val receiverId: String? = null,
) : Parcelable {
    class ParcelCreator : Parcelable.Creator<DataPayload> {
        override fun createFromParcel(`in`: Parcel): DataPayload {
            // The nth readString fills the nth constructor parameter, matching the write order; a
            // null written by writeString reads back as null.
            return DataPayload(
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString()
            )
        }

        override fun newArray(size: Int): Array<DataPayload?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Any field added to the constructor needs a write here at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
        parcel.writeString(event)
        parcel.writeString(imageUrl)
        parcel.writeString(postId)
        parcel.writeString(chatId)
        parcel.writeString(userId)
        parcel.writeString(name)
        parcel.writeString(deslaChatId)
        parcel.writeString(messageId)
        parcel.writeString(receiverId)
    }

    /**
     * Zero, since no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataPayload> = ParcelCreator()
    }
}
