// Stand-in for AndroidX's SimpleArrayMap: keys and values by index, i the size.
package b.f;

import java.util.ArrayList;

public class h<K, V> {
    public final ArrayList<K> keys;
    public final ArrayList<V> values;
    public int i;

    public h() {
        this(0);
    }

    public h(int capacity) {
        keys = new ArrayList<>(capacity);
        values = new ArrayList<>(capacity);
    }

    public K h(int index) {
        return keys.get(index);
    }

    public V k(int index) {
        return values.get(index);
    }

    public V put(K key, V value) {
        int index = keys.indexOf(key);
        if (index >= 0) {
            return values.set(index, value);
        }
        keys.add(key);
        values.add(value);
        i++;
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (int index = 0; index < i; index++) {
            sb.append(index > 0 ? ", " : "").append(keys.get(index)).append('=').append(values.get(index));
        }
        return sb.append('}').toString();
    }
}
