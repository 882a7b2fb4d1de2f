#!/bin/bash
# Stand-in for the board's ADC module, the peer at the far end of the serial port stand-in:
#   stubs/serial-port.sh ttyS6 EXEC:"stubs/adc-module.sh <mV of CH0> <mV of CH1> ..."
# Its arguments are the input voltages of its channels, in mV. It answers each command line
# "<operate> <channel>" with one line: VOLT gives "CH<n>=<mV>mV", RAW the 12-bit reading of
# 3300 mV full scale, "CH<n>=<0..4095>"; a command or channel it does not know gives "ERROR".
mv=("$@")
while read -r operate channel; do
    n=${channel#CH}
    if [[ $channel == CH* && $n =~ ^[0-9]+$ && -n ${mv[n]} ]]; then
        case $operate in
            VOLT) echo "$channel=${mv[n]}mV"; continue ;;
            RAW) echo "$channel=$(( mv[n] * 4095 / 3300 ))"; continue ;;
        esac
    fi
    echo "ERROR"
done
