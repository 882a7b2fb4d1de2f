/*
 * Declares the native serial calls used by AdcActivity; the static block loads the serial library
 * when the class is first initialized.
 */
package com.example.serial;

public class AdcControl {

    static {
        System.loadLibrary("serial");
    }

    public native static int openComport(String serial, long baudRate, int dataBits, int parity, int stopBits, int flowControl);


    public native static int closeComport();

    public native static int sendToPort(String operate, String channel);

    public native static String recvFromPort(int len, int timeout);


}
