#!/usr/bin/env bash
# aapt.sh MANIFEST APP_RES_DIR AAR_UNPACK_DIR GEN_DIR APK_OUT [ASSETS_DIR]
# -m: R.java under package dirs (without it every R.java lands in GEN_DIR and overwrites the last).
# Debian aapt (v1) -> R.java for the app package AND every AAR package (--extra-packages),
# plus the resource APK (resources.arsc + compiled XML + manifest) that Robolectric loads.
#   AAR_UNPACK_DIR/<name>/ = one unpacked AAR (see unpack-aars.sh)
#   FRAMEWORK_RES (env) overrides the -I jar (default: Debian android-framework-res, API 29)
set -euo pipefail
manifest=$1; appres=$2; aardir=$3; gen=$4; apk=$5; assets=${6:-}
framework=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install -y android-framework-res" >&2; exit 1; }
args=(package -f -m --auto-add-overlay -M "$manifest" -S "$appres")
pkgs=()
shopt -s nullglob
for d in "$aardir"/*/; do
  d=${d%/}
  # the old support and arch AARs clash with their androidx versions (what jetifier would drop)
  case $(basename "$d") in com.android.support.*|android.arch.*) continue;; esac
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -d "$d/res" ] && args+=(-S "$d/res")
  # an R class for every library that has resources of its own or an R.txt (its classes may use R)
  if [ -d "$d/res" ] || [ -s "$d/R.txt" ]; then pkgs+=("$pkg"); fi
done
if [ ${#pkgs[@]} -gt 0 ]; then args+=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")"); fi
[ -n "$assets" ] && [ -d "$assets" ] && args+=(-A "$assets")
rm -rf "$gen"; mkdir -p "$gen" "$(dirname "$apk")"
args+=(-I "$framework" -J "$gen" -F "$apk")
echo "aapt ${args[*]}" > "$(dirname "$apk")/aapt-command.txt"
aapt "${args[@]}"
echo "aapt: R.java for $(find "$gen" -name R.java | wc -l) packages, $(basename "$apk") $(stat -c %s "$apk") bytes"
