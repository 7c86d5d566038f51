// Stand-in for the Play services object wrapper.
package c.b.b.a.e;

public class d<T> {
    public final T a;

    public d(T a) {
        this.a = a;
    }
}
