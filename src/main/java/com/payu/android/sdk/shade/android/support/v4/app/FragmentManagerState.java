/*
 * A Parcelable holding three arrays. writeToParcel writes a, b and c in that order, and the Parcel
 * constructor reads them back in the same order, so both sides must change together.
 */
package com.payu.android.sdk.shade.android.support.v4.app;

import android.os.Parcel;
import android.os.Parcelable;

public final class FragmentManagerState
  implements Parcelable
{
  /**
   * Rebuilds instances through the Parcel constructor. newArray only sizes an empty typed array.
   */
  public static final Parcelable.Creator<FragmentManagerState> CREATOR = new Parcelable.Creator()
  {
    public final Object createFromParcel(Parcel parcel)
    {
      return new FragmentManagerState(parcel);
    }

    public final Object[] newArray(int paramInt)
    {
      return new FragmentManagerState[paramInt];
    }
  };
  public FragmentState[] a;
  public int[] b;
  public BackStackState[] c;

  /**
   * Returns 0 because no file descriptors are written.
   */
  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeTypedArray(a, flags);
    parcel.writeIntArray(b);
    parcel.writeTypedArray(c, flags);
  }

  /**
   * Leaves all three arrays null until they are assigned.
   */
  public FragmentManagerState()
  {

  }

  public FragmentManagerState(Parcel parcel)
  {
    a = ((FragmentState[])parcel.createTypedArray(FragmentState.CREATOR));
    b = parcel.createIntArray();
    c = ((BackStackState[])parcel.createTypedArray(BackStackState.CREATOR));
  }
}
