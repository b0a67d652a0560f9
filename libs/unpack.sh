#!/bin/bash
# Unpacks each copied AAR into a folder of its own name and mends its res/ for Debian's aapt (v1):
# aapt v1 refuses a format= on an android: attribute inside a declare-styleable.
set -e
cd "$1"
for aar in *.aar; do
  dir="${aar%.aar}"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir "$dir"
    (cd "$dir" && unzip -q -o "../$aar")
    [ -f "$dir/classes.jar" ] || (cd "$dir" && zip -q classes.jar AndroidManifest.xml)
    if [ -d "$dir/res/values" ]; then
      find "$dir/res" -name '*.xml' -path '*values*' -print0 |
        xargs -0 -r sed -i -E -e 's/(<attr name="android:[A-Za-z_]+") format="[^"]*"/\1/g' \
          -e 's/<attr format="[^"]*" (name="android:[A-Za-z_]+")/<attr \1/g'
    fi
    touch "$dir"
  fi
done
