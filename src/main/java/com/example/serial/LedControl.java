/*
 * Loads the serial and gpiod native libraries and exposes static calls to open and drive LEDs.
 */
package com.example.serial;

public class LedControl {
    // 用于加载本地库
    static {
        System.loadLibrary("serial");
        System.loadLibrary("gpiod");   // 加载 GPIO 控制库
    }

    // 调用本地库中的LED控制函数
    public static native int ledCtrl(int cmd, int value);
    public static native int ledOpen();
}
