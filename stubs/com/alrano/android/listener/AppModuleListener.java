/*
 * Stand-in for the analytics and ad SDK's module listener, which can't be had.
 */
package com.alrano.android.listener;

public interface AppModuleListener {
    void onModuleLoaded();

    void onModuleFailed();

    void onModuleClosed();

    void onModuleCached();
}
