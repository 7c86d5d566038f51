// Stand-in for the map ready callback.
package c.b.b.a.i;

public interface d {
    void i(b_2 map);
}
