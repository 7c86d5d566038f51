// Stand-in for an ads SDK flag with its value.
package c.b.b.a.g.a;

public class cr<T> {
    public final T value;

    public cr(T value) {
        this.value = value;
    }
}
