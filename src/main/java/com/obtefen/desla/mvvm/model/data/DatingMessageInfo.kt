/*
 * Holds one chat message decoded from JSON, with an optional sender, text, media list, question
 * and a nested quoted reply, and lets it pass between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and the parcel constructor reads them back in
 * that same order, so the two must always change together. CREATOR hands each read to that
 * constructor, including the read of the nested reply.
 */
package com.obtefen.desla.mvvm.model.data

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json as JsonName

import model.BaseModel

import ui.datepicker.formatDateTime
import ui.datepicker.fromEpochSeconds

data class DatingMessageInfo(
    @JsonName(name = "message_id")
    val messageId: String,
    @JsonName(name = "sender")
    val sender: DatingUserProfile?,
    @JsonName(name = "message")
    val message: String?,
    @JsonName(name = "type")
    val type: Int,
    @JsonName(name = "auto_message_type")
    val autoMessageType: Int?,
    @JsonName(name = "medias")
    val medias: MutableList<String>?,
    @JsonName(name = "question")
    val question: DatingChatQuestion?,
    @JsonName(name = "reply_message")
    val replyMessage: DatingMessageInfo?,
    @JsonName(name = "created_at")
    override val createdAt: Long,
    @JsonName(name = "is_mine")
    val isMine: Boolean,
    @JsonName(name = "unsent")
    val unsent: Boolean,
    @JsonName(name = "reply_deleted")
    val replyDeleted: Boolean,
    @JsonName(name = "reply_unsent")
    val replyUnsent: Boolean
) : Parcelable, BaseModel {
    /**
     * Recomputed from createdAt on every access and never parcelled; this pattern gives only month
     * and day, while displayTime supplies hours and minutes.
     */
    val displayDate: String
        get() = fromEpochSeconds(createdAt).formatDateTime("MM月dd日")

    val displayTime: String
        get() = fromEpochSeconds(createdAt).formatDateTime("HH:mm")

    // Nullable members are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else DatingUserProfile.CREATOR.createFromParcel(
            parcel
        ),
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else DatingChatQuestion.CREATOR.createFromParcel(
            parcel
        ),
        if (parcel.readInt() != 0) DatingMessageInfo.CREATOR.createFromParcel(
            parcel
        ) else null,
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * Each nullable object or Int is preceded by a presence flag. For example, a message with no
     * sender and an autoMessageType of 3 writes 0 for the sender, then 1 followed by 3.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(messageId)
        if (sender == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sender.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
        parcel.writeInt(type)
        if (autoMessageType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(autoMessageType)
        }
        // This list has no presence flag, because a null list is written as a negative length,
        // which createStringArrayList reads back as null.
        parcel.writeStringList(medias)
        if (question == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            question.writeToParcel(parcel, flags)
        }
        if (replyMessage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Recurses into the quoted message, so each level of reply nesting adds one more full
            // message to the parcel.
            replyMessage.writeToParcel(parcel, flags)
        }
        parcel.writeLong(createdAt)
        // Booleans are written as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isMine) 1 else 0)
        parcel.writeInt(if (unsent) 1 else 0)
        parcel.writeInt(if (replyDeleted) 1 else 0)
        parcel.writeInt(if (replyUnsent) 1 else 0)
    }

    /**
     * Zero means this object declares no special-content flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DatingMessageInfo> {
        override fun createFromParcel(parcel: Parcel): DatingMessageInfo {
            return DatingMessageInfo(parcel)
        }

        override fun newArray(size: Int): Array<DatingMessageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
