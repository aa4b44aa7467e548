/*
 * Pairs an Int with a Boolean and makes them Parcelable, writing the flag as 1 or 0 because it is
 * stored as an Int.
 */
package com.jalvenex.data.db.entity

import android.os.Parcel
import android.os.Parcelable

data class HasSubscribe(val subscribe: Int, val hasSubscribed: Boolean): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(subscribe)
        parcel.writeInt(if (hasSubscribed) 1 else 0)
    }


    class HasSubscribeParcelCreator : Parcelable.Creator<HasSubscribe> {
        /**
         * Reads in the order writeToParcel wrote: the Int first, then the flag, where any nonzero
         * value means true.
         */
        override fun createFromParcel(parcel: Parcel): HasSubscribe = HasSubscribe(parcel.readInt(), parcel.readInt() != 0)


        override fun newArray(size: Int): Array<HasSubscribe?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HasSubscribe> = HasSubscribeParcelCreator()
    }
}
