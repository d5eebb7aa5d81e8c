#!/usr/bin/env bash
# Android resource/AAR step for a Maven-only build (run by exec-maven-plugin at generate-sources).
#  1. unpack target/aar-main/*.aar and target/aar-test/*.aar into target/aar/<name>/
#  2. extract each AAR's classes.jar and libs/*.jar into target/classes (main) or target/test-classes (test)
#  3. aapt: app res + every main AAR's res -> R.java for the app and every library package, and resources.ap_
#  4. write com/android/tools/test_config.properties for Robolectric (binary resources)
# Inputs (environment, set in pom.xml): JAVA_HOME APP_PACKAGE MANIFEST APP_RES FRAMEWORK_RES
#                                        BUILD_DIR CLASSES_DIR TEST_CLASSES_DIR GEN_DIR; optional AAPT
# Needs: bash, aapt + framework-res.apk (Debian: apt-get install -y aapt android-framework-res), unzip or a JDK.
set -euo pipefail
AAPT=${AAPT:-aapt}
JAR="$JAVA_HOME/bin/jar"
UNPACKED="$BUILD_DIR/aar"
RES_APK="$BUILD_DIR/resources.ap_"

extract() { # extract ZIP into DIR: unzip is ~20x faster; the JDK's jar tool is the fallback
  mkdir -p "$2"
  if command -v unzip >/dev/null 2>&1; then unzip -qo "$1" -d "$2"; else (cd "$2" && "$JAR" xf "$1"); fi
}
pkg_of() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }

command -v "$AAPT" >/dev/null || { echo "android-prep: $AAPT not found (apt-get install -y aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prep: $FRAMEWORK_RES missing (apt-get install -y android-framework-res)" >&2; exit 1; }

rm -rf "$UNPACKED" "$GEN_DIR"
mkdir -p "$UNPACKED" "$GEN_DIR" "$CLASSES_DIR" "$TEST_CLASSES_DIR/com/android/tools"

res_args=(-S "$APP_RES")
libs=()
shopt -s nullglob
for scope in main test; do
  [ "$scope" = main ] && dest="$CLASSES_DIR" || dest="$TEST_CLASSES_DIR"
  for aar in "$BUILD_DIR/aar-$scope"/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$UNPACKED/$name"
    extract "$aar" "$dir"
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$j" ] && extract "$j" "$dest"
    done
    [ "$scope" = main ] || continue
    has_res=""; [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] && has_res=1
    [ -n "$has_res" ] && res_args+=(-S "$dir/res")
    # a library needs its own R class if it declares resources or its R.txt lists symbols
    if [ -n "$has_res" ] || [ -s "$dir/R.txt" ]; then
      p=$(pkg_of "$dir/AndroidManifest.xml")
      if [ -n "$p" ] && [ "$p" != "$APP_PACKAGE" ]; then libs+=("$p"); fi
    fi
  done
done
rm -f "$CLASSES_DIR/META-INF/MANIFEST.MF" "$TEST_CLASSES_DIR/META-INF/MANIFEST.MF"

extra=""
if [ ${#libs[@]} -gt 0 ]; then extra=$(printf '%s\n' "${libs[@]}" | sort -u | paste -sd: -); fi

"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" \
  "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -J "$GEN_DIR" -F "$RES_APK"

cat > "$TEST_CLASSES_DIR/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$RES_APK
android_custom_package=$APP_PACKAGE
PROPS
echo "android-prep: $((${#res_args[@]} / 2)) res dirs, R for $APP_PACKAGE + $(echo "$extra" | tr : "\n" | grep -c .) library packages -> $RES_APK"
