/*
 * Holds one level/time pair of the saved level history and lets it travel in a Parcel.
 */
package com.cyvitec.contest.app.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public class ParceableJsonStorage implements Parcelable {

	protected ParceableJsonStorage() {

	}

	private String level, time;

	@Override
	public int describeContents() {
		return 0;
	}

	public String getLevel() {
		return level;
	}

	public String getTime() {
		return time;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setTime(String time) {
		this.time = time;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes level, then time. The Parcel constructor reads them back in the same order, so
		// the two must stay in step.
		dest.writeString(level);
		dest.writeString(time);
	}

	public ParceableJsonStorage(Parcel parcelable) {
		level = parcelable.readString();
		time = parcelable.readString();
	}

	/**
	 * Parcelable requires this creator to rebuild single instances and typed arrays from a Parcel.
	 */
	public static final Parcelable.Creator<ParceableJsonStorage> CREATOR = new Parcelable.Creator<ParceableJsonStorage>() {
		@Override
		public ParceableJsonStorage createFromParcel(Parcel in) {
			return new ParceableJsonStorage(in);
		}

		@Override
		public ParceableJsonStorage[] newArray(int size) {
			return new ParceableJsonStorage[size];
		}
	};
}
