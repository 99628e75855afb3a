/*
 * Writes a Permission to a Parcel and rebuilds it from one, as an int success flag followed by the
 * message string. Both sides must keep this order.
 */
package pl.dormevia.api.model.permission;

import android.os.Parcel;
import android.os.Parcelable;

public final class PaperParcelPermission {
    public static final Parcelable.Creator<Permission> CREATOR = new Parcelable.Creator<Permission>() {
        @Override
        public Permission createFromParcel(Parcel parcel) {
            boolean success;
            // Only 1 reads as true; 0 or any other value reads as false.
            if (parcel.readInt() == 1) {
                success = true;
            } else {
                success = false;
            }
            Permission permission = new Permission(success, parcel.readString());
            return permission;
        }

        @Override
        public Permission[] newArray(int size) {
            return new Permission[size];
        }
    };

    public static void writeToParcel(Permission permission, Parcel parcel, int flags) {
        parcel.writeInt(!permission.getSuccess() ? 0 : 1);
        parcel.writeString(permission.getMsg());
    }
}
