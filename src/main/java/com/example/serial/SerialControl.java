package com.example.serial;

/**
 * JNI bridge to the serial library for the RS485 screen; it shares AdcControl's one native port
 * state.
 */
public class SerialControl {

    static {
        System.loadLibrary("serial");
    }

    /**
     * RS485Activity reads 1 as a permission problem and negatives as failure; recvFromPort failure
     * is null.
     */
    public native static int openComport(String serial, long baudRate, int dataBits, int parity, int stopBits, int flowControl);

    public native static int closeComport();

    public native static int sendToPort(String data);

    public native static String recvFromPort(int len, int timeout);
}
