package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;

import app.handler.MainThreadHub;
import app.state.ExtendableSavedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    @Test
    public void savedStateKeepsNamedBundlesThroughAParcel() {
        Bundle superState = new Bundle();
        superState.putString("view", "super");
        ExtendableSavedState state = new ExtendableSavedState(superState);
        Bundle first = new Bundle();
        first.putInt("n", 1);
        Bundle second = new Bundle();
        second.putString("s", "two");
        state.savedBundles.put("first", first);
        state.savedBundles.put("second", second);

        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ExtendableSavedState read = ExtendableSavedState.CREATOR.createFromParcel(parcel);

        assertEquals("super", ((Bundle) read.d).getString("view"));
        assertEquals(2, read.savedBundles.size());
        assertEquals(1, read.savedBundles.get("first").getInt("n"));
        assertEquals("two", read.savedBundles.get("second").getString("s"));
    }

    @Test
    public void hubTakesTokensOnlyAsMessageZero() {
        MainThreadHub hub = new MainThreadHub();
        Handler.Callback callback = ReflectionHelpers.getField(hub.handler, "mCallback");
        assertTrue(hub.handler.getLooper().isCurrentThread());
        assertTrue(callback.handleMessage(Message.obtain(hub.handler, 0, new MainThreadHub.Token())));
        assertFalse(callback.handleMessage(Message.obtain(hub.handler, 1, new MainThreadHub.Token())));
        assertThrows(NullPointerException.class, () -> callback.handleMessage(Message.obtain(hub.handler, 0)));
    }
}
