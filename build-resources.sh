#!/bin/bash
# Run by the build in target/: unpacks the AARs' classes (main ones to classes/, test ones to test-classes/),
# has aapt build the resource apk and R for the app and each main AAR package with resources, and tells
# Robolectric where the apk and the manifest are. Arguments: the project's folder, framework-res.apk.
set -e
base=$1 n=0
unpack() {
    for aar in $(find aar/$1 -name '*.aar'); do
        n=$((n + 1)); d=aar/x/$1/$n; mkdir -p $d; python3 -m zipfile -e $aar $d
        for jar in $d/classes.jar $d/libs/*.jar; do [ ! -f $jar ] || python3 -m zipfile -e $jar $2; done
    done
}
unpack main classes
unpack test test-classes
res= pkgs=
for d in aar/x/main/*/; do
    [ -n "$(ls -A $d/res 2>/dev/null)" ] || continue
    res="$res -S $d/res"
    pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay --no-version-vectors -M $base/src/main/AndroidManifest.xml \
    -S $base/src/main/res $res -A $base/src/main/assets -I $2 \
    --extra-packages ${pkgs#:} -J generated-sources/r -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.yourcompany.magazineapp\n' \
    $base/src/main/AndroidManifest.xml $PWD/resources.ap_ > test-classes/com/android/tools/test_config.properties
