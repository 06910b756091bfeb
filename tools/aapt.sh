#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs, compiles the app's and the AARs' res with Debian's
# aapt into target/resources.ap_, writes R for the app and for every AAR package, and Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-$PWD/target}
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aars" "$T/aar-res" "$T/generated-sources/r" "$T/merged-assets"
mkdir -p "$T/aars" "$T/aar-res" "$T/generated-sources/r" "$T/merged-assets" "$T/test-classes/com/android/tools"

for aar in "$T"/aar-files/*.aar; do
  unzip -q -o "$aar" -d "$T/aars/$(basename "$aar" .aar)"
done
[ -s "$T/framework-res.txt" ] || aapt dump resources "$FW" > "$T/framework-res.txt"
java tools/ResFix.java "$T/framework-res.txt" "$T/aars" "$T/aar-res"

res_args=(-S src/main/res)
for d in "$T"/aar-res/*/; do res_args+=(-S "$d"); done
for d in "$T"/aars/*/assets; do [ -d "$d" ] && cp -r "$d"/. "$T/merged-assets/"; done
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/merged-assets/"

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FW" "${res_args[@]}" -A "$T/merged-assets" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

app_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -n 1)
r_args=()
for d in "$T"/aars/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -s "$d/R.txt" ] && [ -n "$pkg" ] && [ "$pkg" != "$app_package" ] && r_args+=("$pkg" "$d/R.txt")
done
java tools/RFix.java "$T/generated-sources/r/${app_package//.//}/R.java" "$T/generated-sources/r" "${r_args[@]}"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$T/merged-assets
android_resource_apk=$T/resources.ap_
android_custom_package=$app_package
EOF
