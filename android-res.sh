#!/usr/bin/env bash
# Android build step of an app module (run by Maven in generate-sources): unpacks the AARs that
# Maven copied to target/aars and target/test-aars, puts their classes on the class paths,
# compiles the app's manifest and res/ with the AARs' res/ into R.java and a resource apk, and
# tells Robolectric where these are.
# Usage: android-res.sh <module dir> <target dir>
set -euo pipefail
app=$1
target=$2
cd "$target"
manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }

res=()
packages=()
for aar in aars/*.aar; do
    dir=aar/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    [ -s "$dir/R.txt" ] && packages+=("$(manifest_package "$dir/AndroidManifest.xml")")
done
for aar in test-aars/*.aar; do
    unzip -p "$aar" classes.jar > test-aar-classes.jar
    unzip -qo test-aar-classes.jar -d test-classes
done

mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M "$app/AndroidManifest.xml" -S "$app/res" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
    -F resources.ap_ --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    2>&1 | { grep -v 'Invalid ID 0x00000000' || true; }

mkdir -p test-classes/com/android/tools
cat > test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$app/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$(manifest_package "$app/AndroidManifest.xml")
EOF
