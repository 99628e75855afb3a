/*
 * Parcels a Permissions as four Permission values, each written and read through one shared
 * TypeAdapter in the fixed order editChip, editChipObjective, pay, withdraw. The creator rebuilds
 * the object by reading them back in that same order, so the two sequences must change together.
 */
package pl.dormevia.api.model.permission;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;

public final class PaperParcelPermissions {
    public static final TypeAdapter<Permission> PERMISSION_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);
    public static final Parcelable.Creator<Permissions> CREATOR = new Parcelable.Creator<Permissions>() {
        @Override
        public Permissions createFromParcel(Parcel parcel) {
            // Reads are positional: swapping two of these lines would hand one permission's data
            // to another field without raising any error.
            Permission editChip = PaperParcelPermissions.PERMISSION_PARCELABLE_ADAPTER.readFromParcel(parcel);
            Permission editChipObjective = PaperParcelPermissions.PERMISSION_PARCELABLE_ADAPTER.readFromParcel(parcel);
            Permission pay = PaperParcelPermissions.PERMISSION_PARCELABLE_ADAPTER.readFromParcel(parcel);
            Permission withdraw = PaperParcelPermissions.PERMISSION_PARCELABLE_ADAPTER.readFromParcel(parcel);
            Permissions permissions = new Permissions(editChip, editChipObjective, pay, withdraw);
            return permissions;
        }

        @Override
        public Permissions[] newArray(int size) {
            return new Permissions[size];
        }
    };

    /**
     * Writes in the order the creator reads, and passes the flags unchanged to each adapter call.
     */
    public static void writeToParcel(Permissions permissions, Parcel parcel, int flags) {
        PaperParcelPermissions.PERMISSION_PARCELABLE_ADAPTER.writeToParcel(permissions.getEditChip(), parcel, flags);
        PaperParcelPermissions.PERMISSION_PARCELABLE_ADAPTER.writeToParcel(permissions.getEditChipObjective(), parcel, flags);
        PaperParcelPermissions.PERMISSION_PARCELABLE_ADAPTER.writeToParcel(permissions.getPay(), parcel, flags);
        PaperParcelPermissions.PERMISSION_PARCELABLE_ADAPTER.writeToParcel(permissions.getWithdraw(), parcel, flags);
    }
}
