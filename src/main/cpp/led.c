/*
 * LED natives for LedControl, through libgpiod (v1 API): three lines of the board's GPIO chip,
 * 0 red, 1 yellow, 2 green; value 0 switches an LED on and 1 off. Negative on any failure.
 */
#include <jni.h>
#include <gpiod.h>
#include <limits.h>

#include "device.h"

#define LED_COUNT 3

static struct gpiod_chip *led_chip;
static struct gpiod_line *led_lines[LED_COUNT];

static void led_close(void)
{
    if (led_chip != NULL)
        gpiod_chip_close(led_chip);
    led_chip = NULL;
    for (int i = 0; i < LED_COUNT; i++)
        led_lines[i] = NULL;
}

/* Opens the chip and requests the three lines as outputs, starting off. */
JNIEXPORT jint JNICALL Java_com_example_serial_LedControl_ledOpen(JNIEnv *env, jclass cls)
{
    char path[PATH_MAX];
    led_close();
    device_path(path, sizeof path, "/dev/gpiochip0");
    struct gpiod_chip *chip = gpiod_chip_open(path);
    if (chip == NULL)
        return -1;
    for (int i = 0; i < LED_COUNT; i++) {
        struct gpiod_line *line = gpiod_chip_get_line(chip, i);
        if (line == NULL || gpiod_line_request_output(line, "serial", 1) < 0) {
            gpiod_chip_close(chip);
            return -2;
        }
        led_lines[i] = line;
    }
    led_chip = chip;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_example_serial_LedControl_ledCtrl(JNIEnv *env, jclass cls,
        jint cmd, jint value)
{
    if (cmd < 0 || cmd >= LED_COUNT || led_chip == NULL)
        return -1;
    return gpiod_line_set_value(led_lines[cmd], value) < 0 ? -2 : 0;
}
