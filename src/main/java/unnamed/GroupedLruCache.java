package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Map from keys to lists of values, with the keys kept in a doubly linked list ordered by use.
 * Values are evicted starting from the least recently used key.
 */
public class GroupedLruCache<K extends Releasable, V> {
  /**
   * Sentinel of the circular list: head.next is the most recently used entry, head.prev the least
   * recently used one, and an empty list points head at itself.
   */
  public final Entry<K, V> head = new Entry<>();
  public final Map<K, Entry<K, V>> keyToEntry = new HashMap<>();

  /**
   * Requires both neighbours to be set; a freshly built entry points at itself, so unlinking it
   * changes nothing.
   */
  public static <K, V> void unlink(Entry<K, V> entry) {
    Entry<K, V> prev = entry.prev;
    Entry<K, V> next = entry.next;
    prev.next = next;
    next.prev = prev;
  }

  /**
   * Expects entry.prev and entry.next to be set to the new neighbours first; this only makes those
   * neighbours point back at the entry.
   */
  public static <K, V> void link(Entry<K, V> entry) {
    Entry<K, V> next = entry.next;
    Entry<K, V> prev = entry.prev;
    next.prev = entry;
    prev.next = entry;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("GroupedLinkedMap( ");
    boolean hadAtLeastOneItem = false;
    for (Entry<K, V> entry = head.next;
         !entry.equals(head);
         entry = entry.next) {
      hadAtLeastOneItem = true;
      sb.append('{').append(entry.key).append(':').append(entry.size()).append("}, ");
    }
    if (hadAtLeastOneItem) {
      // Drops the trailing ", " left by the last item, so two items print as "GroupedLinkedMap(
      // {a:1}, {b:2} )".
      sb.delete(sb.length() - 2, sb.length());
    }
    return sb.append(" )").toString();
  }

  /**
   * Adds the given value to the list of values for the given key. A key seen for the first time
   * is placed at the least recently used end; an already known key is released.
   */
  public void put(K key, V value) {
    Entry<K, V> entry = keyToEntry.get(key);
    if (entry == null) {
      entry = new Entry<>(key);
      addLast(entry);
      keyToEntry.put(key, entry);
    } else {
      // The map already holds an equal key, so the key passed in is not stored and is released
      // here.
      key.release();
    }
    entry.add(value);
  }

  public final void addLast(Entry<K, V> entry) {
    // Unlinking first lets the same method both insert a new entry and move an entry already in
    // the list.
    unlink(entry);
    entry.prev = head.prev;
    entry.next = head;
    link(entry);
  }

  /**
   * Removes and returns the most recently added value for the given key if one is present, and
   * moves the key to the most recently used position.
   */
  @Nullable
  public V get(K key) {
    Entry<K, V> entry = keyToEntry.get(key);
    if (entry == null) {
      entry = new Entry<>(key);
      keyToEntry.put(key, entry);
    } else {
      // As in put, only the first key stored for an entry is kept; later equal keys are released.
      key.release();
    }

    // A miss still creates and keeps an entry with no values, so a later put for that key reuses
    // it.
    addFirst(entry);
    return entry.pop();
  }

  /**
   * Removes and returns a value of the least recently used key that still holds one. Keys left
   * without values on the way are removed from the map and released.
   */
  @Nullable
  public V evict() {
    for (Entry<K, V> last = head.prev; !last.equals(head); last = last.prev) {
      V removed = last.pop();
      if (removed != null) {
        return removed;
      }
      // An entry with no values is dropped from both the list and the map before the scan moves on
      // to the previous entry.
      unlink(last);
      keyToEntry.remove(last.key);
      last.key.release();
    }
    return null;
  }

  public final void addFirst(Entry<K, V> entry) {
    unlink(entry);
    entry.prev = head;
    entry.next = head.next;
    link(entry);
  }

  public static class Entry<K, V> {
    public final K key;
    public Entry<K, V> next;
    public Entry<K, V> prev;
    public List<V> values;

    // Used only for header without actual data.
    public Entry() {
      this(null);
    }

    public Entry(K key) {
      // A new entry forms a one-element ring, which is what lets unlink be called on it safely.
      prev = next = this;
      this.key = key;
    }

    @Nullable
    public V pop() {
      final int size = size();
      // Values come back in last-in, first-out order, and null means the list is empty.
      return size > 0 ? values.remove(size - 1) : null;
    }

    public int size() {
      return values != null ? values.size() : 0;
    }

    public void add(V value) {
      if (values == null) {
        values = new ArrayList<>();
      }
      values.add(value);
    }
  }
}
