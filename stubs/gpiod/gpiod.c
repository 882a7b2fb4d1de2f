/*
 * Stand-in for libgpiod (v1 API, soname libgpiod.so.2) on a machine without GPIO chips: only the
 * functions libserial.so calls. A chip is a folder (the board's /dev/gpiochip<n>, under
 * $DEVICE_ROOT); each line's value is kept in the file line<offset> inside it, where a test or a
 * person reads it. Built into target/native, which is searched before the system's libgpiod.
 */
#include <errno.h>
#include <gpiod.h>
#include <limits.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>

#define MAX_LINES 64

struct gpiod_chip {
    char path[PATH_MAX];
    struct gpiod_line *lines[MAX_LINES];
};

struct gpiod_line {
    struct gpiod_chip *chip;
    unsigned int offset;
    int requested;
};

struct gpiod_chip *gpiod_chip_open(const char *path)
{
    struct stat st;
    if (stat(path, &st) < 0)
        return NULL;
    if (!S_ISDIR(st.st_mode)) {
        errno = ENODEV;
        return NULL;
    }
    struct gpiod_chip *chip = calloc(1, sizeof *chip);
    if (chip != NULL)
        snprintf(chip->path, sizeof chip->path, "%s", path);
    return chip;
}

void gpiod_chip_close(struct gpiod_chip *chip)
{
    for (int i = 0; i < MAX_LINES; i++)
        free(chip->lines[i]);
    free(chip);
}

struct gpiod_line *gpiod_chip_get_line(struct gpiod_chip *chip, unsigned int offset)
{
    if (offset >= MAX_LINES) {
        errno = EINVAL;
        return NULL;
    }
    if (chip->lines[offset] == NULL) {
        chip->lines[offset] = calloc(1, sizeof(struct gpiod_line));
        if (chip->lines[offset] == NULL)
            return NULL;
        chip->lines[offset]->chip = chip;
        chip->lines[offset]->offset = offset;
    }
    return chip->lines[offset];
}

static int store(struct gpiod_line *line, int value)
{
    char path[PATH_MAX + 16];
    snprintf(path, sizeof path, "%s/line%u", line->chip->path, line->offset);
    FILE *file = fopen(path, "w");
    if (file == NULL)
        return -1;
    fprintf(file, "%d\n", value != 0);
    return fclose(file) == 0 ? 0 : -1;
}

int gpiod_line_request_output(struct gpiod_line *line, const char *consumer, int default_val)
{
    if (line->requested) {
        errno = EBUSY;
        return -1;
    }
    line->requested = 1;
    return store(line, default_val);
}

int gpiod_line_set_value(struct gpiod_line *line, int value)
{
    if (!line->requested) {
        errno = EPERM;
        return -1;
    }
    return store(line, value);
}
