package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import b.f.h;

public class ExtendableSavedState extends b.k.a.AbsSavedState {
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
    public final h<String, Bundle> savedBundles;

    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        this.savedBundles = new h<String, Bundle>();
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
        parcel.writeParcelable(this.d, flags);
        int i = this.savedBundles.i;
        parcel.writeInt(i);
        String[] strArr = new String[i];
        Bundle[] bundleArr = new Bundle[i];
        for (int i2 = 0; i2 < i; i2++) {
            strArr[i2] = this.savedBundles.h(i2);
            bundleArr[i2] = this.savedBundles.k(i2);
        }
        parcel.writeStringArray(strArr);
        parcel.writeTypedArray(bundleArr, 0);
    }

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int readInt = parcel.readInt();
        String[] strArr = new String[readInt];
        parcel.readStringArray(strArr);
        Bundle[] bundleArr = new Bundle[readInt];
        parcel.readTypedArray(bundleArr, Bundle.CREATOR);
        this.savedBundles = new h<String, Bundle>(readInt);
        for (int i = 0; i < readInt; i++) {
            this.savedBundles.put(strArr[i], bundleArr[i]);
        }
    }
}
