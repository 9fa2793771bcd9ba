// Working replacement of the maker's base library com.bm.base (no registry serves it): told of a failed
// request, with the HTTP status code, or -1 when there is none (no connection, timeout, unparsable reply).
package com.bm.base.interfaces;

public interface ErrorCallBack {
    void onError(int errorCode);
}
