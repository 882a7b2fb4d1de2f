/*
 * Stand-in for the SocketCAN bus (this kernel refuses AF_CAN), preloaded with LD_PRELOAD. An
 * interface is a FIFO, $DEVICE_ROOT/can/<name> (made with mkfifo); a raw CAN socket bound to it
 * reads back the frames written on that interface, in order. socket(PF_CAN), ioctl(SIOCGIFINDEX)
 * and bind on such sockets are handled here; every other call passes through untouched.
 */
#define _GNU_SOURCE
#include <dlfcn.h>
#include <errno.h>
#include <fcntl.h>
#include <limits.h>
#include <linux/can.h>
#include <net/if.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/ioctl.h>
#include <sys/socket.h>
#include <sys/stat.h>
#include <unistd.h>

#define MAX_FDS 4096
#define MAX_IFACES 16
#define FIRST_IFINDEX 1000

static volatile unsigned char can_fds[MAX_FDS];
static char iface_names[MAX_IFACES][IFNAMSIZ];
/* One descriptor held open on each interface's FIFO, so frames wait there between sockets. */
static int iface_fds[MAX_IFACES];
static int iface_count;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static int is_can(int fd)
{
    return fd >= 0 && fd < MAX_FDS && can_fds[fd];
}

static void bus_path(char *buf, size_t size, const char *name)
{
    const char *root = getenv("DEVICE_ROOT");
    snprintf(buf, size, "%s/can/%s", root ? root : "", name);
}

int socket(int domain, int type, int protocol)
{
    static int (*real_socket)(int, int, int);
    if (real_socket == NULL)
        real_socket = dlsym(RTLD_NEXT, "socket");
    if (domain != PF_CAN)
        return real_socket(domain, type, protocol);
    /* A placeholder descriptor until bind puts the interface's FIFO in its place. */
    int fd = real_socket(AF_UNIX, SOCK_DGRAM, 0);
    if (fd >= MAX_FDS) {
        close(fd);
        errno = EMFILE;
        return -1;
    }
    if (fd >= 0)
        can_fds[fd] = 1;
    return fd;
}

int ioctl(int fd, unsigned long request, ...)
{
    static int (*real_ioctl)(int, unsigned long, void *);
    va_list args;
    va_start(args, request);
    void *arg = va_arg(args, void *);
    va_end(args);
    if (real_ioctl == NULL)
        real_ioctl = dlsym(RTLD_NEXT, "ioctl");
    if (!is_can(fd) || request != SIOCGIFINDEX)
        return real_ioctl(fd, request, arg);

    struct ifreq *ifr = arg;
    char path[PATH_MAX];
    struct stat st;
    bus_path(path, sizeof path, ifr->ifr_name);
    if (stat(path, &st) < 0 || !S_ISFIFO(st.st_mode)) {
        errno = ENODEV;
        return -1;
    }
    pthread_mutex_lock(&lock);
    int i = 0;
    while (i < iface_count && strcmp(iface_names[i], ifr->ifr_name) != 0)
        i++;
    if (i == iface_count) {
        int held = i < MAX_IFACES ? open(path, O_RDWR | O_NONBLOCK | O_CLOEXEC) : -1;
        if (held < 0) {
            pthread_mutex_unlock(&lock);
            errno = ENODEV;
            return -1;
        }
        snprintf(iface_names[i], IFNAMSIZ, "%s", ifr->ifr_name);
        iface_fds[i] = held;
        iface_count++;
    }
    pthread_mutex_unlock(&lock);
    ifr->ifr_ifindex = FIRST_IFINDEX + i;
    return 0;
}

int bind(int fd, const struct sockaddr *addr, socklen_t len)
{
    static int (*real_bind)(int, const struct sockaddr *, socklen_t);
    if (real_bind == NULL)
        real_bind = dlsym(RTLD_NEXT, "bind");
    if (!is_can(fd))
        return real_bind(fd, addr, len);
    const struct sockaddr_can *can = (const struct sockaddr_can *) addr;
    int i = can->can_ifindex - FIRST_IFINDEX;
    pthread_mutex_lock(&lock);
    int held = i >= 0 && i < iface_count ? iface_fds[i] : -1;
    pthread_mutex_unlock(&lock);
    if (can->can_family != AF_CAN || held < 0) {
        errno = ENODEV;
        return -1;
    }
    return dup2(held, fd) < 0 ? -1 : 0;
}

int close(int fd)
{
    static int (*real_close)(int);
    if (real_close == NULL)
        real_close = dlsym(RTLD_NEXT, "close");
    if (is_can(fd))
        can_fds[fd] = 0;
    return real_close(fd);
}
