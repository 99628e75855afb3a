/*
 * Holds one notice entry (title, url, description and a License) and lets it cross a Parcel.
 * writeToParcel writes the three strings and then the license as a Serializable. The private
 * Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.payu.android.sdk.internal.widget.license.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.psdev.licensesdialog.licenses.License;

public class Notice implements Parcelable {

    public String title;
    public String url;
    public String description;
    public License license;

    public Notice() {

    }

    public Notice(String title, String url, String description, License license) {
        this.title = title;
        this.url = url;
        this.description = description;
        this.license = license;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the reads in the Parcel constructor; reordering either
        // side would put values into the wrong fields.
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(description);
        dest.writeSerializable(license);
    }

    public static Parcelable.Creator<Notice> CREATOR = new Parcelable.Creator<Notice>() {
        public Notice createFromParcel(Parcel source) {
            return new Notice(source);
        }

        public Notice[] newArray(int size) {
            return new Notice[size];
        }
    };

    /**
     * Reached only through CREATOR.createFromParcel; the cast assumes the serialized object read
     * back is a License.
     */
    private Notice(Parcel source) {
        this.title = source.readString();
        this.url = source.readString();
        this.description = source.readString();
        this.license = (License) source.readSerializable();
    }
}
