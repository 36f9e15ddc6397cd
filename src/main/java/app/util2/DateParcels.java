package app.util2;

import android.os.Parcel;

import java.util.Date;

public final class DateParcels {
	/** Reads a date written as epoch millis; -1 stands for null. */
	public static Date readDate(Parcel in) {
		long l = in.readLong();
		if (l == -1) {
			return null;
		} else {
			return new Date(l);
		}
	}
}
