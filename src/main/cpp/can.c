/*
 * CAN natives for CanControl, over SocketCAN raw sockets. Ids are decimal; ids above 0x7FF go as
 * extended frames. Data is written as hex bytes ("1122" or "11 22").
 */
#include <jni.h>
#include <ctype.h>
#include <linux/can.h>
#include <linux/can/raw.h>
#include <net/if.h>
#include <poll.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/ioctl.h>
#include <sys/socket.h>
#include <unistd.h>

/* How long receiveMessage waits for a frame, so that the screen's stop takes effect. */
#define RECV_TIMEOUT_MS 200

/* A raw CAN socket bound to the named interface, or -1. */
static int can_open(JNIEnv *env, jstring canName)
{
    struct ifreq ifr;
    struct sockaddr_can addr;
    if (canName == NULL)
        return -1;
    int s = socket(PF_CAN, SOCK_RAW, CAN_RAW);
    if (s < 0)
        return -1;
    const char *name = (*env)->GetStringUTFChars(env, canName, NULL);
    memset(&ifr, 0, sizeof ifr);
    strncpy(ifr.ifr_name, name, IFNAMSIZ - 1);
    (*env)->ReleaseStringUTFChars(env, canName, name);
    memset(&addr, 0, sizeof addr);
    addr.can_family = AF_CAN;
    if (ioctl(s, SIOCGIFINDEX, &ifr) < 0)
        goto fail;
    addr.can_ifindex = ifr.ifr_ifindex;
    if (bind(s, (struct sockaddr *) &addr, sizeof addr) < 0)
        goto fail;
    return s;
fail:
    close(s);
    return -1;
}

/* Parses up to max hex bytes, spaces allowed between them; the count, or -1 on a bad digit. */
static int parse_hex(const char *text, unsigned char *out, int max)
{
    int count = 0;
    while (*text != '\0') {
        if (isspace((unsigned char) *text)) {
            text++;
            continue;
        }
        if (!isxdigit((unsigned char) text[0]) || !isxdigit((unsigned char) text[1]) || count == max)
            return -1;
        char byte[3] = { text[0], text[1], '\0' };
        out[count++] = (unsigned char) strtoul(byte, NULL, 16);
        text += 2;
    }
    return count;
}

JNIEXPORT jint JNICALL Java_com_example_serial_CanControl_sendMessage(JNIEnv *env, jclass cls,
        jstring canId, jstring dlc, jstring data, jstring canName)
{
    struct can_frame frame;
    if (canId == NULL || dlc == NULL || data == NULL)
        return -1;
    memset(&frame, 0, sizeof frame);
    const char *id = (*env)->GetStringUTFChars(env, canId, NULL);
    unsigned long value = strtoul(id, NULL, 10);
    (*env)->ReleaseStringUTFChars(env, canId, id);
    frame.can_id = value > CAN_SFF_MASK ? (value & CAN_EFF_MASK) | CAN_EFF_FLAG : value;

    const char *len = (*env)->GetStringUTFChars(env, dlc, NULL);
    int count = atoi(len);
    (*env)->ReleaseStringUTFChars(env, dlc, len);
    const char *hex = (*env)->GetStringUTFChars(env, data, NULL);
    int parsed = parse_hex(hex, frame.data, CAN_MAX_DLEN);
    (*env)->ReleaseStringUTFChars(env, data, hex);
    if (count < 0 || count > CAN_MAX_DLEN || parsed < count)
        return -2;
    frame.can_dlc = count;

    int s = can_open(env, canName);
    if (s < 0)
        return -3;
    ssize_t n = write(s, &frame, sizeof frame);
    close(s);
    return n == sizeof frame ? (jint) n : -4;
}

JNIEXPORT jstring JNICALL Java_com_example_serial_CanControl_receiveMessage(JNIEnv *env, jclass cls,
        jstring canName)
{
    struct can_frame frame;
    char text[64];
    int s = can_open(env, canName);
    if (s < 0)
        return NULL;
    struct pollfd pfd = { s, POLLIN, 0 };
    ssize_t n = poll(&pfd, 1, RECV_TIMEOUT_MS) > 0 ? read(s, &frame, sizeof frame) : -1;
    close(s);
    if (n != sizeof frame)
        return NULL;
    canid_t id = frame.can_id & (frame.can_id & CAN_EFF_FLAG ? CAN_EFF_MASK : CAN_SFF_MASK);
    int pos = snprintf(text, sizeof text, "ID=%u DLC=%d Data=", id, frame.can_dlc);
    for (int i = 0; i < frame.can_dlc && i < CAN_MAX_DLEN; i++)
        pos += snprintf(text + pos, sizeof text - pos, "%02X", frame.data[i]);
    return (*env)->NewStringUTF(env, text);
}
