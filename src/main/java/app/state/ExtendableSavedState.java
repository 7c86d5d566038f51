/*
 * Parcelable saved state that carries a map from string keys to Bundles alongside the superclass's
 * state. writeToParcel writes the map as a count, a string array of keys and a typed array of
 * bundles. The parcel constructor reads them back in that order, pairing key i with bundle i.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;

public class ExtendableSavedState extends b.k.a.AbsSavedState {
    /**
     * The class-loader variant lets the platform supply a loader for reading; the plain overload
     * passes null.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel parcel) {
            return new ExtendableSavedState(parcel, null);
        }
    };
    public final SimpleArrayMap<String, Bundle> savedBundles;

    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        this.savedBundles = new SimpleArrayMap<String, Bundle>();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ExtendableSavedState{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" states=");
        sb.append(this.savedBundles);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This is written first because the reading constructor passes the parcel to the
        // superclass before it reads the count.
        parcel.writeParcelable(this.d, flags);
        int size = this.savedBundles.size();
        // The count goes before the arrays so the reader can size them. For example, two entries
        // write 2, then the keys [k0, k1], then the bundles [b0, b1].
        parcel.writeInt(size);
        String[] keys = new String[size];
        Bundle[] states = new Bundle[size];
        for (int i = 0; i < size; i++) {
            keys[i] = this.savedBundles.keyAt(i);
            states[i] = this.savedBundles.valueAt(i);
        }
        parcel.writeStringArray(keys);
        parcel.writeTypedArray(states, 0);
    }

    /**
     * Must read exactly the sequence writeToParcel wrote; reordering either side misaligns every
     * value after it.
     */
    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int size = parcel.readInt();
        String[] keys = new String[size];
        parcel.readStringArray(keys);
        Bundle[] states = new Bundle[size];
        parcel.readTypedArray(states, Bundle.CREATOR);
        // The capacity equals the count and keys are put in written order, so a count of zero
        // gives an empty map.
        this.savedBundles = new SimpleArrayMap<String, Bundle>(size);
        for (int i = 0; i < size; i++) {
            this.savedBundles.put(keys[i], states[i]);
        }
    }
}
