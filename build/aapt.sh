#!/usr/bin/env bash
# Android resource step for a plain Maven build (run by exec-maven-plugin in generate-sources).
# Usage: aapt.sh <project basedir> <project build dir>
#  - explodes every AAR that maven-dependency-plugin copied to <build>/aars/{main,test}/
#  - unzips each AAR's classes.jar (and libs/*.jar) into <build>/classes (main AARs)
#    or <build>/test-classes (test-only AARs), which puts them on the compile / test class paths
#  - runs Debian's aapt (v1) once: R.java for the app package and, with identical ids, for every
#    AAR package (--extra-packages), plus the binary resources .ap_ that Robolectric loads
set -euo pipefail
BASE=$1
OUT=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AARS=$OUT/aars
GEN=$OUT/generated-sources/r
AP=$OUT/resources.ap_

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

extract() { # extract <zip> <dir>
  local zip=$1 dir=$2
  mkdir -p "$dir"
  if command -v unzip >/dev/null; then
    unzip -q -o "$zip" -d "$dir"
  else
    (cd "$dir" && jar xf "$zip")
  fi
}

explode_all() { # explode_all <aar dir> <classes dir>  -> prints "package<TAB>resdir" per AAR
  local aar d pkg j
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}
    rm -rf "$d"
    extract "$aar" "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then extract "$j" "$2"; fi
    done
    # aapt v1 does not know the <id name="x"/> shorthand (aapt2 does): rewrite it to <item type="id" .../>
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id +name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
    fi
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    printf '%s\t%s\n' "$pkg" "$d/res"
  done
}

mkdir -p "$OUT/classes" "$OUT/test-classes" "$GEN" "$AARS/main" "$AARS/test"
explode_all "$AARS/test" "$OUT/test-classes" > "$AARS/test.list"
explode_all "$AARS/main" "$OUT/classes" > "$AARS/main.list"

res_args=()
pkgs=()
while IFS=$'\t' read -r pkg res; do
  if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
  if [ -d "$res" ] && [ -n "$(ls -A "$res")" ]; then res_args+=(-S "$res"); fi
done < "$AARS/main.list"

# Old AARs compiled against the support library (refresh-layout-kernel & co. need Gradle's Jetifier):
# rewrite their class references to androidx, in place in target/classes.
TOOLS=$OUT/build-tools
java -cp "$TOOLS/asm.jar:$TOOLS/asm-commons.jar:$TOOLS/asm-tree.jar" "$BASE/build/Jetify.java" "$OUT/classes" "$BASE/build/jetify.map"

asset_args=()
[ -d "$BASE/src/main/assets" ] && asset_args=(-A "$BASE/src/main/assets")

rm -rf "$GEN" && mkdir -p "$GEN"
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  "${asset_args[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$GEN" \
  -F "$AP"
