#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class paths and runs aapt: R classes for the app and each AAR, and the resource apk.
set -euo pipefail
B="$1"; FRAMEWORK="$2"
mkdir -p "$B/aar" "$B/classes" "$B/test-classes" "$B/generated-sources/r"
res=(-S src/main/res); pkgs=()
for kind in main test; do
  for a in "$B/aars/$kind"/*.aar; do
    [ -e "$a" ] || continue
    d="$B/aar/$(basename "$a" .aar)"
    out="$B/classes"; [ "$kind" = test ] && out="$B/test-classes"
    if [ ! -d "$d" ]; then
      unzip -q -o "$a" -d "$d"
      [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out"
      for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$out"; done
    fi
    if [ "$kind" = main ]; then
      [ -d "$d/res" ] && res+=(-S "$d/res")
      p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      [ -n "$p" ] && pkgs+=("$p")
    fi
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${res[@]}" \
  --extra-packages "$extra" -J "$B/generated-sources/r" -F "$B/resources.ap_"
