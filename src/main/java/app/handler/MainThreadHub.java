/*
 * Holds a Handler bound to the main looper whose callback handles messages with what == 0 that
 * carry a Token, checking the token under a shared lock. Any other what value returns false, so
 * the Handler falls through to its own handling.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MainThreadHub {
    public static MainThreadHub instance;
    public final Object lock = new Object();

    public final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what != 0) {
                return false;
            }

            Token token = (Token) message.obj;
            synchronized (MainThreadHub.this.lock) {
                // A type-0 message without a token throws on the main thread; a non-null token is
                // just acknowledged.
                if (token == null) {
                    throw new NullPointerException();
                }
                else return true;
            }
        }
    });

    public static class Token {
    }
}
