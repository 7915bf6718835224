// Stands in for the album library fork's Filter (com.yanzhenjie.album): true filters an item out.
package com.yanzhenjie.album;

public interface Filter<T> {
    boolean filter(T attributes);
}
