/*
 * Declares native PWM calls, loading the serial library on first class use.
 */
package com.example.serial;

public class BuzzerControl {
    static {
        System.loadLibrary("serial");
    }

    public native static int pwmOpen(String channel);

    public native static int pwmConfig(String attribute, String value);
}
