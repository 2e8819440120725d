#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class path, patches their resources for Debian's aapt v1,
# and runs aapt once: R.java for the app and every library package, and the resources apk.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  [ "$(id -u)" = 0 ] || { echo "aapt and android-framework-res are missing: apt-get install aapt android-framework-res" >&2; exit 1; }
  export DEBIAN_FRONTEND=noninteractive
  { apt-get install -y aapt android-framework-res || { apt-get update && apt-get install -y aapt android-framework-res; }; } </dev/null >&2
fi
rm -rf $T/aar-x $T/generated-sources/r $T/generated-res
mkdir -p $T/aar-x $T/generated-sources/r $T/generated-res/values $T/classes $T/test-classes
RES=(-S src/main/res)
PKGS=()
unpack() { # aar, classes dir
  local aar=$1 out=$2 d
  d=$T/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$out"; fi
  if [ -d "$d/libs" ]; then for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi; done; fi
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e \
      's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*" (name="android:)/<attr $1/g'
    RES+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
}
for a in $T/aars/main/*.aar; do unpack "$a" $T/classes; done
for a in $T/aars/test/*.aar; do
  if [ ! -f "$T/aars/main/$(basename "$a")" ]; then unpack "$a" $T/test-classes; fi
done
# aapt v1 rejects a forward @id/x before its @+id/x: declare every id up front
{ echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' src/main/res $T/aar-x/*/res 2>/dev/null | sed -E 's/@\+?id\///' | sort -u \
    | sed -E 's/.*/  <item type="id" name="&"\/>/'
  echo '</resources>'; } > $T/generated-res/values/ids.xml
RES+=(-S $T/generated-res)
ASSETS=()
if [ -d src/main/assets ]; then ASSETS=(-A src/main/assets); fi
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" "${ASSETS[@]}" -I "$FW" \
  -J $T/generated-sources/r --extra-packages "$EXTRA" -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=it.eldefen.peoplemobile
P
rm -rf $T/aars
