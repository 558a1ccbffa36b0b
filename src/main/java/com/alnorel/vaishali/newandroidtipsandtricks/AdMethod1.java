package com.alnorel.vaishali.newandroidtipsandtricks;

/** The contact screens' name for AdMethod: the same prefetched ad, loading and display. */
public class AdMethod1 extends AdMethod {
    public interface AdLoadCallback1 extends AdLoadCallback {
    }
}
