// Stand-in for the engine's growable array (com.rabbit.gbd); no rendering, no sound.
package com.rabbit.gbd.utils;

public class ObjectArray {
    public int size;
    private Object[] items;

    public ObjectArray(int capacity) {
        items = new Object[capacity];
    }

    public Object get(int i) {
        return items[i];
    }

    public void add(Object o) {
        addWithPriority(o, false);
    }

    /** first puts o ahead of the others, so it is tried first. */
    public void addWithPriority(Object o, boolean first) {
        if (size == items.length) {
            items = java.util.Arrays.copyOf(items, size * 2 + 1);
        }
        int at = first ? 0 : size;
        System.arraycopy(items, at, items, at + 1, size - at);
        items[at] = o;
        size++;
    }

    public void clear() {
        java.util.Arrays.fill(items, 0, size, null);
        size = 0;
    }
}
