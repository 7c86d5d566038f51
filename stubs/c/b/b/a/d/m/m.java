// Stand-in for the Play services null check.
package c.b.b.a.d.m;

public class m {
    public static <T> T h(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
