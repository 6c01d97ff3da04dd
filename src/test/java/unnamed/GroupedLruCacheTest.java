/*
 * Tests GroupedLruCache with a key type that adds its name to the shared released list each time
 * the cache calls release on it. Keys compare by name, so separate Key("a") objects address one
 * group. The tests then check which values evict returns, in which order, and which keys were
 * released.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class GroupedLruCacheTest {

    private final List<String> released = new ArrayList<>();

    /**
     * An inner class rather than static, so that release can reach the test's released list;
     * equals and hashCode use only name.
     */
    private final class Key implements Releasable {
        final String name;

        Key(String name) {
            this.name = name;
        }

        @Override
        public void release() {
            released.add(name);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Key && ((Key) o).name.equals(name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public String toString() {
            return name;
        }
    }

    @Test
    public void groupsValuesByKeyAndEvictsTheLeastRecentlyUsed() {
        GroupedLruCache<Key, Integer> cache = new GroupedLruCache<>();
        cache.put(new Key("a"), 1);
        cache.put(new Key("a"), 2);
        cache.put(new Key("b"), 3);
        // Each group prints as name:count, oldest first, so after two puts of "a" its group holds
        // 2 values.
        assertEquals("GroupedLinkedMap( {a:2}, {b:1} )", cache.toString());

        // get returns the last value put for "a", which is 2, and takes it out, leaving 1 in that
        // group; it also makes "a" the most recently used group.
        assertEquals(Integer.valueOf(2), cache.get(new Key("a")));
        // "a" was used last, so "b" goes first
        assertEquals(Integer.valueOf(3), cache.evict());
        // The "a" group now gives up its remaining value 1, after which the cache is empty and
        // evict returns null.
        assertEquals(Integer.valueOf(1), cache.evict());
        assertNull(cache.evict());
        assertEquals("GroupedLinkedMap(  )", cache.toString());
    }

    @Test
    public void keysThatAreNotKeptAreReleased() {
        GroupedLruCache<Key, Integer> cache = new GroupedLruCache<>();
        cache.put(new Key("a"), 1);
        assertEquals(List.of(), released);
        // The second put finds the "a" group already there and releases its own key; the get then
        // releases the key it was handed, giving two "a" entries.
        cache.put(new Key("a"), 2);
        cache.get(new Key("a"));
        assertEquals(List.of("a", "a"), released);

        // a miss keeps its key as an empty entry, which evict drops and releases
        assertNull(cache.get(new Key("c")));
        released.clear();
        assertEquals(Integer.valueOf(1), cache.evict());
        assertNull(cache.evict());
        // The first evict empties the "a" group and releases its kept key; the second finds only
        // the empty "c" entry, releases it and returns null.
        assertEquals(List.of("a", "c"), released);
    }
}
