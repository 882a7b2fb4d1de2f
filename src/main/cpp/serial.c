/*
 * Serial port natives for AdcControl and SerialControl. Both share one port: the one opened last.
 * Return codes: 1 = no permission on the device node, negative = any other failure, 0 or more =
 * success; receives give null when nothing was read.
 */
#include <jni.h>
#include <errno.h>
#include <fcntl.h>
#include <limits.h>
#include <poll.h>
#include <string.h>
#include <termios.h>
#include <unistd.h>

#include "device.h"

static int port_fd = -1;

static speed_t to_speed(jlong baud)
{
    switch (baud) {
    case 1200: return B1200;
    case 2400: return B2400;
    case 4800: return B4800;
    case 9600: return B9600;
    case 19200: return B19200;
    case 38400: return B38400;
    case 57600: return B57600;
    case 115200: return B115200;
    case 230400: return B230400;
    case 460800: return B460800;
    case 921600: return B921600;
    case 1500000: return B1500000;
    default: return B0;
    }
}

static jint open_port(JNIEnv *env, jstring serial, jlong baudRate, jint dataBits, jint parity,
                      jint stopBits, jint flowControl)
{
    char path[PATH_MAX];
    speed_t speed = to_speed(baudRate);
    if (serial == NULL || speed == B0)
        return -1;
    const char *name = (*env)->GetStringUTFChars(env, serial, NULL);
    device_path(path, sizeof path, name);
    (*env)->ReleaseStringUTFChars(env, serial, name);

    /* O_NONBLOCK only so that open does not wait for carrier; reads wait through poll. */
    int fd = open(path, O_RDWR | O_NOCTTY | O_NONBLOCK);
    if (fd < 0)
        return errno == EACCES ? 1 : -2;
    fcntl(fd, F_SETFL, 0);
    struct termios tio;
    if (tcgetattr(fd, &tio) < 0) {
        close(fd);
        return -3;
    }
    cfmakeraw(&tio);
    cfsetispeed(&tio, speed);
    cfsetospeed(&tio, speed);
    tio.c_cflag |= CLOCAL | CREAD;
    tio.c_cflag &= ~(CSIZE | PARENB | PARODD | CSTOPB | CRTSCTS);
    switch (dataBits) {
    case 5: tio.c_cflag |= CS5; break;
    case 6: tio.c_cflag |= CS6; break;
    case 7: tio.c_cflag |= CS7; break;
    default: tio.c_cflag |= CS8; break;
    }
    if (parity == 1)
        tio.c_cflag |= PARENB | PARODD;
    else if (parity == 2)
        tio.c_cflag |= PARENB;
    if (parity != 0)
        tio.c_iflag |= INPCK;
    if (stopBits == 2)
        tio.c_cflag |= CSTOPB;  /* 2 stop bits, or 1.5 on 5-bit words */
    if (flowControl == 1)
        tio.c_cflag |= CRTSCTS;
    else if (flowControl == 2)
        tio.c_iflag |= IXON | IXOFF;
    tio.c_cc[VMIN] = 1;
    tio.c_cc[VTIME] = 0;
    if (tcsetattr(fd, TCSANOW, &tio) < 0) {
        close(fd);
        return -4;
    }
    tcflush(fd, TCIOFLUSH);
    if (port_fd >= 0)
        close(port_fd);
    port_fd = fd;
    return 0;
}

static jint close_port(void)
{
    if (port_fd < 0)
        return -1;
    int rv = close(port_fd);
    port_fd = -1;
    return rv < 0 ? -2 : 0;
}

static jint write_port(const char *data, size_t len)
{
    size_t done = 0;
    if (port_fd < 0)
        return -1;
    while (done < len) {
        ssize_t n = write(port_fd, data + done, len - done);
        if (n < 0)
            return -2;
        done += n;
    }
    return (jint) done;
}

static jstring read_port(JNIEnv *env, jint len, jint timeout)
{
    char buf[4096];
    struct pollfd pfd = { port_fd, POLLIN, 0 };
    if (port_fd < 0 || len <= 0 || poll(&pfd, 1, timeout) <= 0)
        return NULL;
    ssize_t n = read(port_fd, buf, len < (jint) sizeof buf ? (size_t) len : sizeof buf);
    if (n <= 0)
        return NULL;
    /* new String(bytes): the port may carry bytes that are not modified UTF-8. */
    jbyteArray bytes = (*env)->NewByteArray(env, n);
    (*env)->SetByteArrayRegion(env, bytes, 0, n, (const jbyte *) buf);
    jclass string = (*env)->FindClass(env, "java/lang/String");
    jmethodID init = (*env)->GetMethodID(env, string, "<init>", "([B)V");
    return (jstring) (*env)->NewObject(env, string, init, bytes);
}

JNIEXPORT jint JNICALL Java_com_example_serial_AdcControl_openComport(JNIEnv *env, jclass cls,
        jstring serial, jlong baudRate, jint dataBits, jint parity, jint stopBits, jint flowControl)
{
    return open_port(env, serial, baudRate, dataBits, parity, stopBits, flowControl);
}

JNIEXPORT jint JNICALL Java_com_example_serial_AdcControl_closeComport(JNIEnv *env, jclass cls)
{
    return close_port();
}

/* One command line to the ADC module: "<operate> <channel>\n". */
JNIEXPORT jint JNICALL Java_com_example_serial_AdcControl_sendToPort(JNIEnv *env, jclass cls,
        jstring operate, jstring channel)
{
    char line[256];
    if (operate == NULL || channel == NULL)
        return -1;
    const char *op = (*env)->GetStringUTFChars(env, operate, NULL);
    const char *ch = (*env)->GetStringUTFChars(env, channel, NULL);
    int len = snprintf(line, sizeof line, "%s %s\n", op, ch);
    (*env)->ReleaseStringUTFChars(env, operate, op);
    (*env)->ReleaseStringUTFChars(env, channel, ch);
    if (len >= (int) sizeof line)
        return -3;
    return write_port(line, len);
}

JNIEXPORT jstring JNICALL Java_com_example_serial_AdcControl_recvFromPort(JNIEnv *env, jclass cls,
        jint len, jint timeout)
{
    return read_port(env, len, timeout);
}

JNIEXPORT jint JNICALL Java_com_example_serial_SerialControl_openComport(JNIEnv *env, jclass cls,
        jstring serial, jlong baudRate, jint dataBits, jint parity, jint stopBits, jint flowControl)
{
    return open_port(env, serial, baudRate, dataBits, parity, stopBits, flowControl);
}

JNIEXPORT jint JNICALL Java_com_example_serial_SerialControl_closeComport(JNIEnv *env, jclass cls)
{
    return close_port();
}

JNIEXPORT jint JNICALL Java_com_example_serial_SerialControl_sendToPort(JNIEnv *env, jclass cls,
        jstring data)
{
    if (data == NULL)
        return -1;
    const char *text = (*env)->GetStringUTFChars(env, data, NULL);
    jint rv = write_port(text, strlen(text));
    (*env)->ReleaseStringUTFChars(env, data, text);
    return rv;
}

JNIEXPORT jstring JNICALL Java_com_example_serial_SerialControl_recvFromPort(JNIEnv *env, jclass cls,
        jint len, jint timeout)
{
    return read_port(env, len, timeout);
}
