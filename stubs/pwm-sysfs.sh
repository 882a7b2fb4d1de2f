#!/bin/bash
# Stand-in for the board's sysfs PWM chip 2 (this kernel has no PWM and /sys is read only): plain
# files under $DEVICE_ROOT/sys/class/pwm/pwmchip2, with pwm0 already exported. What the app writes
# stays in the files, where a test or a person reads it; nothing is checked or played.
# Usage: DEVICE_ROOT=<folder> stubs/pwm-sysfs.sh
set -e
chip=$DEVICE_ROOT/sys/class/pwm/pwmchip2
rm -rf "$chip"
mkdir -p "$chip/pwm0"
: > "$chip/export"
for attribute in period duty_cycle enable; do
    echo 0 > "$chip/pwm0/$attribute"
done
