/*
 * Models up to four optional directional actions that Moshi reads from JSON and that Android can
 * pass between components as Parcelables. The outer class writes its slots in the fixed order
 * left, right, top, bottom, and hands each present slot to the nested action's own writer. Its
 * creator reads the slots back in that same order. A parcel carries no field names, so the write
 * order and read order must match exactly in both classes.
 */
package com.alsaria.auth.model.data.desla

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json as JsonName

data class DatingActionData(
        @JsonName(name = "left")
        val left: Action?,

        @JsonName(name = "right")
        val right: Action?,

        @JsonName(name = "top")
        val top: Action?,

        @JsonName(name = "bottom")
        val bottom: Action?
): Parcelable {

    /**
     * One action's parcel layout is four strings and one int, in constructor order.
     */
    data class Action(
            @JsonName(name = "feeling_key")
            val feelingKey: String,

            @JsonName(name = "direction")
            val direction: String,

            @JsonName(name = "feeling_msg_tw")
            val feelingMsgTw: String,

            @JsonName(name = "feel_type")
            val feelType: Int,

            @JsonName(name = "color")
            val color: String
    ): Parcelable {
        /**
         * Returns 0 because the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out){
                writeString(feelingKey)
                writeString(direction)
                writeString(feelingMsgTw)
                writeInt(feelType)
                writeString(color)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Action> = object : Parcelable.Creator<Action> {
                override fun createFromParcel(parcel: Parcel): Action {
                    return with(parcel) {
                        // Reads the fields back in the order writeToParcel wrote them. A null
                        // string read here throws through !!, so every string must have been
                        // non-null when it was written.
                        Action(
                                readString()!!,
                                readString()!!,
                                readString()!!,
                                readInt(),
                                readString()!!
                        )
                    }
                }

                override fun newArray(size: Int): Array<Action?> {
                    // The framework fills this null-filled array after creating it.
                    return arrayOfNulls(size)
                }
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    // Each action is preceded by a flag: 0 for null, 1 when present
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            if (left == null) {
                writeInt(0)
            }else {
                writeInt(1)
                // The nested write adds no flag of its own, so after a 1 the next five values
                // belong to this action.
                left.writeToParcel(this, flags)
            }
            if(right == null) {
                writeInt(0)
            }else{
                writeInt(1)
                right.writeToParcel(this, flags)
            }
            if(top == null) {
                writeInt(0)
            }else {
                writeInt(1)
                top.writeToParcel(this, flags)
            }
            if(bottom == null) {
                writeInt(0)
            }else {
                writeInt(1)
                bottom.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DatingActionData> = object : Parcelable.Creator<DatingActionData> {
            override fun createFromParcel(parcel: Parcel): DatingActionData {
                return with(parcel) {
                    // Kotlin evaluates arguments left to right, so the flag reads and nested reads
                    // use up the parcel in the same order they were written. For example, a parcel
                    // of 0, then 1 with an action, then 0, 0 yields only right as non-null.
                    DatingActionData(
                            if(readInt()==0) null
                            else Action.CREATOR.createFromParcel(this),
                            if(readInt()==0) null
                            else Action.CREATOR.createFromParcel(this),
                            if(readInt()==0) null
                            else Action.CREATOR.createFromParcel(this),
                            if(readInt()==0) null
                            else Action.CREATOR.createFromParcel(this)
                    )
                }
            }

            override fun newArray(size: Int): Array<DatingActionData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
