package com.obtefen.desla.mvvm.model.data

import android.os.Parcel
import android.os.Parcelable
import ds.q_2
import model.BaseModel

data class DatingChatInfo(
    @q_2(name = "chat_id") val chatId: String,
    @q_2(name = "message") val message: DatingMessageInfo?,
    @q_2(name = "user") val user: DatingUserProfile,
    @q_2(name = "updated_at") override val createdAt: Long,
    @q_2(name = "matched_at") val matchedAt: Long,
    @q_2(name = "read_at") val readAt: Long?,
    @q_2(name = "badge") val badge: Int,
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
            // Written inline after its flag, so it must be read back with
            // DatingMessageInfo.CREATOR right after that flag.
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
        /**
         * Reads must follow writeToParcel's order exactly: chatId, message flag and body, user,
         * createdAt, matchedAt, readAt flag and value, badge.
         */
        override fun createFromParcel(parcel: Parcel): DatingChatInfo {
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
        @JvmField
        val CREATOR: Parcelable.Creator<DatingChatInfo> = DatingChatInfoCreator()
    }
}
