/*
 * Wraps a growable list of Notice entries so a whole set can pass through a Parcel. addNotice
 * appends to the list, writeToParcel writes it with writeList, and the Parcel constructor refills
 * the same list.
 */
package com.payu.android.sdk.internal.widget.license.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Notices implements Parcelable {

    public final List<Notice> notices = new ArrayList<Notice>();

    public Notices() {
    }

    public final void addNotice(Notice notice) {
        notices.add(notice);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(notices);
    }

    public static Parcelable.Creator<Notices> CREATOR = new Parcelable.Creator<Notices>() {
        public Notices createFromParcel(Parcel source) {
            return new Notices(source);
        }

        public Notices[] newArray(int size) {
            return new Notices[size];
        }
    };

    public Notices(Parcel source) {
        // readList needs Notice's class loader to recreate each element; it fills the final list
        // created at field initialization, which starts empty.
        source.readList(this.notices, Notice.class.getClassLoader());
    }
}
