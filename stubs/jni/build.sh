#!/bin/bash
# Builds the stand-ins for the tester board's JNI libraries into <outdir>, one lib<name>.so per
# library name that JniLoader and its wrappers load; run Java with -Djava.library.path=<outdir>.
# Usage: bash stubs/jni/build.sh <outdir>
set -e
out=${1:?usage: bash stubs/jni/build.sh <outdir>}
src=$(cd "$(dirname "$0")" && pwd)
jdk=$(dirname "$(dirname "$(readlink -f "$(which javac)")")")
mkdir -p "$out"
build() {
    local file=$1
    shift
    for lib in "$@"; do
        gcc -shared -fPIC -O2 -Wall -Wno-unused-function -I"$jdk/include" -I"$jdk/include/linux" \
            -DLIBNAME="\"$lib\"" -o "$out/lib$lib.so" "$src/$file"
    done
}
build i2c.c i2c-jni
build gpio.c a64_gpio_jni rk3288_gpio_jni k12_gpio_jni
build serial.c A10_seriaTool wlt_uart_jni MECURY TP-LINK Vistec A20_OnvifManager_JS
build tdr.c wlt_tdr_jni wlt_phypara_jni wlt_colorBar_jni
build loadable.c color_bar_jni serial_port wlt_property
