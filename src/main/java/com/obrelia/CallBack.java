/*
 * Single-method callback that hands a boolean result to its implementer.
 */
package com.obrelia;

public interface CallBack {
    void CallBack(boolean value);
}
