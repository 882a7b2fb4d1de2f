/* Device paths: every path the library opens is prefixed with $DEVICE_ROOT, unset on a board. */
#ifndef DEVICE_H
#define DEVICE_H

#include <stdio.h>
#include <stdlib.h>

static inline void device_path(char *buf, size_t size, const char *path)
{
    const char *root = getenv("DEVICE_ROOT");
    snprintf(buf, size, "%s%s", root ? root : "", path);
}

#endif
