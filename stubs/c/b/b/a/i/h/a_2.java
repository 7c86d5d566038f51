// Stand-in for a marker icon: a bitmap or a default marker's hue.
package c.b.b.a.i.h;

public class a_2 {
    public final Object a;

    public a_2(Object a) {
        this.a = a;
    }
}
