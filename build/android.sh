#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (their classes go on the class path) and makes
# R for the app and for each library with Debian's aapt, then tells Robolectric where the app is.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
t=$top/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/aar"
res=()
pkgs=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    into=$t/classes
    case $name in monitor-*|espresso-*) into=$t/test-classes ;; esac  # test-only AARs
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$into" -x 'META-INF/*'
  fi
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/app.ap_" --extra-packages "$extra"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/app.ap_
android_merged_assets=$top/src/main/assets
android_custom_package=com.jalrania.womenpolicedress.photosuit
PROPS
