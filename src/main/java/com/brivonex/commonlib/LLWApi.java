/*
 * Holds LLWCallback, the one-boolean callback that ad calls answer through.
 */
package com.brivonex.commonlib;

public class LLWApi {
    public interface LLWCallback {
        void onResult(boolean success);
    }
}
