// Stand-in for an outside helper that starts a StringBuilder.
package c.a.a.a;

public class StringBuilderFactory {
    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
