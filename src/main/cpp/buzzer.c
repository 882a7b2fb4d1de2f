/*
 * PWM natives for BuzzerControl, through sysfs: /sys/class/pwm/pwmchip<channel>/pwm0.
 * Return codes: 1 = permission refused, 2 = value refused by the device (EINVAL), negative = any
 * other failure, 0 = success.
 */
#include <jni.h>
#include <errno.h>
#include <fcntl.h>
#include <limits.h>
#include <string.h>
#include <unistd.h>

#include "device.h"

/* The chip that pwmOpen opened; empty before. */
static char pwm_chip[PATH_MAX];

static int write_file(const char *path, const char *value)
{
    int fd = open(path, O_WRONLY | O_TRUNC);
    if (fd < 0)
        return errno == EACCES ? 1 : -1;
    ssize_t n = write(fd, value, strlen(value));
    int err = errno;
    close(fd);
    if (n < 0)
        return err == EACCES ? 1 : err == EINVAL ? 2 : -2;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_example_serial_BuzzerControl_pwmOpen(JNIEnv *env, jclass cls,
        jstring channel)
{
    char chip[PATH_MAX], path[PATH_MAX + 16];
    if (channel == NULL)
        return -1;
    const char *ch = (*env)->GetStringUTFChars(env, channel, NULL);
    snprintf(path, sizeof path, "/sys/class/pwm/pwmchip%s", ch);
    (*env)->ReleaseStringUTFChars(env, channel, ch);
    device_path(chip, sizeof chip, path);

    /* Export pwm0 unless it is there already. */
    snprintf(path, sizeof path, "%s/pwm0", chip);
    if (access(path, F_OK) != 0) {
        snprintf(path, sizeof path, "%s/export", chip);
        int rv = write_file(path, "0");
        if (rv != 0)
            return rv == 1 ? 1 : -3;
    }
    strcpy(pwm_chip, chip);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_example_serial_BuzzerControl_pwmConfig(JNIEnv *env, jclass cls,
        jstring attribute, jstring value)
{
    char path[PATH_MAX + 64];
    if (pwm_chip[0] == '\0' || attribute == NULL || value == NULL)
        return -1;
    const char *attr = (*env)->GetStringUTFChars(env, attribute, NULL);
    int len = snprintf(path, sizeof path, "%s/pwm0/%s", pwm_chip, attr);
    (*env)->ReleaseStringUTFChars(env, attribute, attr);
    if (len >= (int) sizeof path)
        return -1;
    const char *text = (*env)->GetStringUTFChars(env, value, NULL);
    int rv = write_file(path, text);
    (*env)->ReleaseStringUTFChars(env, value, text);
    return rv;
}
