#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars (classes into target/classes), then builds the
# resources apk with Debian's aapt from src/main/res and every AAR's res/, writing R for the AAR
# packages. The committed R.java of com.example.serial stands, so aapt's own one is dropped.
set -e
T=target
GEN=$T/generated-sources/aapt
rm -rf $T/aars/x $GEN
mkdir -p $T/aars/x $GEN $T/classes $T/test-classes/com/android/tools
RES=()
PKGS=()
for aar in $T/aars/*.aar; do
    d=$T/aars/x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*'
    if [ -f "$d/res/values/values.xml" ]; then
        # Textual fixes for what the API 29 aapt can't read.
        sed -i -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
            -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|' \
            -e 's|<attr format="dimension" name="android:translation\([XYZ]\)"/>|<attr name="android:translation\1"/>|' \
            "$d/res/values/values.xml"
    fi
    [ -d "$d/res" ] && RES+=(-S "$d/res")
    PKGS+=($(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2))
done
# The test-only AARs (androidx.test) go on the test classpath alone.
for aar in $T/test-aars/*.aar; do
    [ -f $T/aars/$(basename "$aar") ] && continue
    d=$T/aars/x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    unzip -qo "$d/classes.jar" -d $T/test-classes -x 'META-INF/*'
done
aapt package -f -m --auto-add-overlay --non-constant-id \
    -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $GEN --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -F $T/resources.ap_
rm -rf $GEN/com/example/serial

# Where Robolectric finds the manifest and the resources.
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.example.serial
PROPS
