#!/usr/bin/env bash
# Compile app + AAR resources with Debian's aapt (v1):
#  - R.java for the app package and, via --extra-packages, for every AAR package and the code's other R packages
#  - a binary resources apk that Robolectric reads (android_resource_apk)
# Usage: aapt-package.sh <basedir> <dir-with-.aar-files> <aar-extract-dir> <out-gen-dir> <out-apk>
set -euo pipefail
base=$1; aarfiles=$2; aars=$3; gen=$4; apk=$5
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
# extract classes.jar, AndroidManifest.xml and res/ of each AAR (re-extract when the .aar is newer)
mkdir -p "$aars"
for f in "$aarfiles"/*.aar; do
  n=$(basename "$f" .aar); d="$aars/$n"
  if [ ! -f "$d/.extracted" ] || [ "$f" -nt "$d/.extracted" ]; then
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "$f" classes.jar AndroidManifest.xml res && touch .extracted)
  fi
done
res_args=(-S "$base/src/main/res")
# the code's own R classes outside the app package (modules of the original build) get the same R
pkgs=(app.adapter app.base.lib app.learn.client app.core app.wechat.share)
for d in "$aars"/*/; do
  d=${d%/}
  if [ -d "$d/res" ]; then
    # aapt v1 does not understand two things AGP/aapt2-era AARs contain:
    #  1) the <id name="x"/> shorthand  -> <item type="id" name="x"/>
    #  2) format="..." on a reference to an android: attr inside <declare-styleable>
    #     ("Attribute android:alpha has already been defined")
    find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id( +name="[^"]*") */>#<item type="id"\1/>#g' \
      -e 's#<attr +format="[^"]*" +name="android:#<attr name="android:#g' \
      -e 's#<attr +name="(android:[^"]*)" +format="[^"]*"#<attr name="\1"#g'
    res_args+=(-S "$d/res")
  fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf "$gen"; mkdir -p "$gen" "$(dirname "$apk")"
# aapt v1 rejects a forward reference "@id/x" when "@+id/x" comes later (aapt2 accepts it):
# declare every @+id used anywhere as a values id in an extra, lowest-priority res dir.
idres="$(dirname "$apk")/generated-ids-res"
rm -rf "$idres"; mkdir -p "$idres/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for r in "${res_args[@]}"; do [ "$r" = -S ] || grep -rhoE '@\+id/[A-Za-z0-9_]+' "$r" || true; done \
    | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$idres/values/generated_ids.xml"
res_args+=(-S "$idres")
set -x
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" \
  -J "$gen" --extra-packages "$extra" \
  -F "$apk"
