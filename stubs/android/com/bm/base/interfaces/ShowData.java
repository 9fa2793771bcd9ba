// Working replacement of the maker's base library com.bm.base (no registry serves it): receives a
// request's parsed reply on the main thread.
package com.bm.base.interfaces;

public interface ShowData<T> {
    void showData(T t);
}
