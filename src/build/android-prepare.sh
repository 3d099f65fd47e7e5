#!/usr/bin/env bash
# Turns the AARs that Maven resolved into what javac, kotlinc, aapt and Robolectric need.
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied
#   compile+runtime-scope AARs to  target/android/aar-main/
#   test-only AARs                 to  target/android/aar-test/
# Does:
#   1. unzips each AAR; its classes.jar (and libs/*.jar) go into target/classes (main) or
#      target/test-classes (test), which javac, kotlinc and surefire already have on the class path;
#   2. copies each AAR's res/ (rewritten for aapt v1) and merges assets/ (+ src/main/assets);
#   3. runs aapt v1 once: R.java for the app package and, via --extra-packages, for every AAR's
#      package (plus ANDROID_EXTRA_PACKAGES), and target/android/resources.ap_ (compiled res + assets);
#   4. writes com/android/tools/test_config.properties for Robolectric (binary resources mode).
set -euo pipefail
BASE=${1:?basedir}; OUT=${2:?build dir}; FRAMEWORK=${3:-/usr/share/android-framework-res/framework-res.apk}
EXTRA=${4:-}
A=$OUT/android
MANIFEST=$BASE/src/main/AndroidManifest.xml
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$A/exploded" "$A/res-libs" "$A/assets" "$OUT/generated-sources/r"
mkdir -p "$A/exploded" "$A/res-libs" "$A/assets" "$OUT/generated-sources/r" "$OUT/classes" "$OUT/test-classes" "$A/test-config/com/android/tools"

pkgs=()
explode() { # $1 = aar dir, $2 = class output dir, $3 = main|test
  shopt -s nullglob
  for aar in "$1"/*.aar; do
    n=$(basename "$aar" .aar); d="$A/exploded/$n"
    mkdir -p "$d"; unzip -qq -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qq -o "$d/classes.jar" -x 'META-INF/MANIFEST.MF' -d "$2"
    for j in "$d"/libs/*.jar; do unzip -qq -o "$j" -x 'META-INF/MANIFEST.MF' -d "$2"; done
    if [ "$3" = main ]; then
      p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      [ -n "$p" ] && pkgs+=("$p")
      [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && cp -r "$d/res" "$A/res-libs/$n"
      if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$A/assets/"; fi
    fi
  done
}
explode "$A/aar-main" "$OUT/classes" main
explode "$A/aar-test" "$OUT/test-classes" test
if [ -d "$BASE/src/main/assets" ]; then cp -r "$BASE/src/main/assets/." "$A/assets/"; fi

# aapt v1 does not know the short <id name=".."/> form (aapt2 does) and refuses a format= on an
# android: attribute inside a declare-styleable (constraintlayout 2.1.x does that).
find "$A/res-libs" -path '*/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +

S=(-S "$BASE/src/main/res")
for r in "$A"/res-libs/*; do S+=(-S "$r"); done
for e in ${EXTRA//[:,]/ }; do pkgs+=("$e"); done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${S[@]}" -A "$A/assets" -I "$FRAMEWORK" \
  -J "$OUT/generated-sources/r" --extra-packages "$extra" \
  -F "$A/resources.ap_"

pkg=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
cat > "$A/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_merged_assets=$A/assets
android_resource_apk=$A/resources.ap_
android_custom_package=$pkg
PROPS
echo "android-prepare: ${#pkgs[@]} R packages, $(ls "$A"/res-libs | wc -l) res dirs, resources.ap_ $(stat -c %s "$A/resources.ap_") bytes"
