#!/bin/bash
# Stand-in for the board's serial port /dev/<name>: a pseudo-terminal pair made by socat. One end
# is linked at $DEVICE_ROOT/dev/<name>, where the app opens it; the peer holds the other end.
# Usage: DEVICE_ROOT=<folder> stubs/serial-port.sh <name> [peer]
#   name: ttyS3, ttyS6, ... (the names the arrays list)
#   peer: a socat address; STDIO (the default) is this terminal or the calling program.
set -e
mkdir -p "$DEVICE_ROOT/dev"
exec socat pty,link="$DEVICE_ROOT/dev/$1",raw,echo=0 "${2:-STDIO}"
