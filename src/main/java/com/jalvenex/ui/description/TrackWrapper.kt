/*
 * Makes a PlayerTrack travel as a Parcelable. Writing delegates to the track's own writeToParcel,
 * and reading rebuilds it through the Parcelize creator for PlayerTrack. Both directions therefore
 * use the track's own format, and the wrapper adds nothing to the parcel.
 */
package com.jalvenex.ui.description

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.jalvenex.player.PlayerModels.PlayerTrack

data class TrackWrapper(val track: PlayerTrack) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        track.writeToParcel(dest, 0)
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    companion object CREATOR : Parcelable.Creator<TrackWrapper> {
        override fun createFromParcel(parcel: Parcel): TrackWrapper {
            return TrackWrapper(parcelableCreator<PlayerTrack>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TrackWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
