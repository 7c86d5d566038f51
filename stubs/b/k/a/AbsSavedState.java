// Stand-in for AndroidX's AbsSavedState: d is the super state.
package b.k.a;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbsSavedState implements Parcelable {
    public final Parcelable d;

    public AbsSavedState(Parcelable superState) {
        // Accepts null here, which AndroidX's constructor rejects with IllegalArgumentException.
        this.d = superState;
    }

    public AbsSavedState(Parcel parcel, ClassLoader classLoader) {
        this.d = parcel.readParcelable(classLoader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(d, flags);
    }
}
