#!/usr/bin/env bash
# The Android part of the build, run by Maven (pom.xml) before compiling: unpacks the classes of
# the AARs that Maven copied, compiles the app's and the AARs' resources with Debian's aapt into
# R sources and a resource APK, and tells Robolectric where they are.
# Usage: build-resources.sh PROJECT_DIR TARGET_DIR
set -euo pipefail
base=$1
target=$2
unpacked=$target/aar-unpacked
rm -rf "$unpacked" "$target/generated-sources/r"
mkdir -p "$unpacked" "$target/generated-sources/r" "$target/classes" "$target/test-classes/com/android/tools"

# Test AARs (androidx.test) only give classes, to the tests.
for aar in "$target"/test-aar/*.aar; do
  unzip -q -o "$aar" classes.jar -d "$unpacked/test"
  unzip -q -o "$unpacked/test/classes.jar" -d "$target/test-classes"
done

packages=()
resources=()
for aar in "$target"/aar/*.aar; do
  dir=$unpacked/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -d "$target/classes"
  fi
  if [ -d "$dir/res" ]; then
    # aapt 1 takes ids as <item type="id" name="x"/>, not in aapt2's form <id name="x"/>.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    resources+=(-S "$dir/res")
  fi
  packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d '"' -f 2)")
done

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" "${resources[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.valreno.wordcounter
EOF
