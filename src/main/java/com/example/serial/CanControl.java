/*
 * Loads the serial native library once and exposes its static CAN send and receive calls.
 */
package com.example.serial;

public class CanControl {
    // 用于加载本地库
    static {
        System.loadLibrary("serial");
    }
    // 声明native方法
    public static native int sendMessage(String canId, String dlc, String data, String canName);
    public static native String receiveMessage(String canName);
}
