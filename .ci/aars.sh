#!/bin/bash
# Unpacks each AAR's classes.jar, res/ and manifest beside it: x.aar -> x/
set -e
for a in "$1"/*.aar; do
  d=${a%.aar}
  rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$a" classes.jar 'res/*' AndroidManifest.xml -d "$d" || [ $? = 11 ]
done
