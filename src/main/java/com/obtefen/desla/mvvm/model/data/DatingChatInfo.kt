/*
 * Holds a chat summary that Moshi fills from JSON and Android passes between components as a
 * Parcel. writeToParcel writes the fields in declaration order, nesting the message and user
 * through their own parcel code, and the creator must read them back in that exact order.
 */
package com.obtefen.desla.mvvm.model.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import model.BaseModel

data class DatingChatInfo(
    @Json(name = "chat_id") val chatId: String,
    @Json(name = "message") val message: DatingMessageInfo?,
    @Json(name = "user") val user: DatingUserProfile,
    @Json(name = "updated_at") override val createdAt: Long,
    @Json(name = "matched_at") val matchedAt: Long,
    @Json(name = "read_at") val readAt: Long?,
    @Json(name = "badge") val badge: Int,
) : Parcelable, BaseModel {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.chatId)
        // Nullable values are preceded by a 0/1 presence flag
        if (this.message == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Message fields go inline into this parcel, so DatingMessageInfo.CREATOR reads them
            // at this same position.
            this.message.writeToParcel(out, flags)
        }
        this.user.writeToParcel(out, flags)
        out.writeLong(this.createdAt)
        out.writeLong(this.matchedAt)
        if (this.readAt == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(this.readAt)
        }
        out.writeInt(this.badge)
    }

    class DatingChatInfoCreator : Parcelable.Creator<DatingChatInfo> {
        override fun createFromParcel(parcel: Parcel): DatingChatInfo {
            // Arguments are read positionally; a flag read of 0 yields null instead of consuming
            // the value.
            return DatingChatInfo(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else DatingMessageInfo.CREATOR.createFromParcel(parcel),
                DatingUserProfile.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DatingChatInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DatingChatInfo> = DatingChatInfoCreator()
    }
}
