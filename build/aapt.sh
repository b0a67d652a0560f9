#!/bin/bash
# Links src/main/res with the libraries' res/ (unpacked by libs/) against Debian's framework-res.apk:
# writes R.java for com.torvenex and for each library package, the resource apk that Robolectric loads,
# and the test_config.properties that points Robolectric at them.
set -e
root="$(cd "$(dirname "$0")/.." && pwd)"
aars="$1"; target="$2"
gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen" "$target/test-config/com/android/tools"
args=(); pkgs=()
for dir in "$aars"/*/; do
  dir="${dir%/}"
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ] || [ -d "$dir/res" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --extra-packages "$extra" \
  -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${args[@]}" \
  $([ -d "$root/src/main/assets" ] && echo -A "$root/src/main/assets") \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$target/resources.ap_"
# aapt v1 knows no res/navigation: the navigation graphs live in res/xml, and R.navigation names them.
nav=$(grep -l '<navigation' "$root"/src/main/res/xml/*.xml 2>/dev/null | xargs -r -n1 basename | sed 's/\.xml$//')
if [ -n "$nav" ]; then
  r="$gen/com/torvenex/R.java"
  { sed '$d' "$r"; echo "    public static final class navigation {"
    for n in $nav; do echo "        public static final int $n = R.xml.$n;"; done; echo "    }"; echo "}"; } > "$r.tmp" && mv "$r.tmp" "$r"
fi
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.torvenex
PROPS
