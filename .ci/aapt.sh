#!/bin/bash
# R for the app and for each library AAR that carries resources, and the resources apk Robolectric reads.
# usage: aapt.sh BASEDIR AARDIR RDIR FRAMEWORK_RES APK_OUT
set -e
base=$1; aars=$2; rdir=$3; fw=$4; out=$5
mkdir -p "$rdir"
args=()
packages=com.ellenia.direto:com.facebook.login
for d in "$aars"/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    args+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
  fi
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
exec aapt package -f -m --auto-add-overlay --no-version-vectors -J "$rdir" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${args[@]}" "${assets[@]}" -I "$fw" --extra-packages "$packages" -F "$out"
