#!/usr/bin/env bash
# Unpacks the AndroidX/material AARs, puts their classes on the classpath and runs aapt
# over the app's and the AARs' resources: R classes, resources.apk and Robolectric's test config.
set -euo pipefail
out=$1; frameworkRes=$2
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$out/aars; gen=$out/generated-sources/aapt; ids=$out/generated-res/ids
rm -rf "$aars" "$gen" "$ids"; mkdir -p "$aars" "$gen" "$ids/values" "$out/classes" "$out/test-classes"

# App R packages: the manifest package and every other R package the code imports.
packages="com.peltelin.driver:com.didi.pay:com.didi.one.unifylogin.login:com.kf.universal.pay.onecar:com.didi.sdk.tools.widgets"
packages="$packages:com.didi.sdk.foundation.permission:com.didi.sdk.foundation.map"
for p in view orderselector modesettings statedetect broadorder assistantwindow; do packages="$packages:com.didi.sdk.business.$p"; done

resArgs=()
unpack() { # $1 aar list file, $2 classes target
  { tr ":" "\n" < "$1"; echo; } | while read -r aar; do
    [ -n "$aar" ] || continue
    name=$(basename "$aar" .aar)
    [ -d "$aars/$name" ] && continue
    mkdir -p "$aars/$name"; (cd "$aars/$name" && jar xf "$aar")
    [ -f "$aars/$name/classes.jar" ] && (cd "$2" && jar xf "$aars/$name/classes.jar")
    for lib in "$aars/$name"/libs/*.jar; do [ -f "$lib" ] && (cd "$2" && jar xf "$lib"); done
    echo "$name"
  done
}
main=$(unpack "$out/aar-main.txt" "$out/classes")
unpack "$out/aar-test.txt" "$out/test-classes" > /dev/null

for name in $main; do
  dir=$aars/$name
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    packages="$packages:$pkg"
  fi
  if [ -d "$dir/res" ]; then
    # aapt 1 rejects <id name="x"/> and formats on android: attrs inside declare-styleable.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e '/<declare-styleable/,/<\/declare-styleable>/ s#(<attr name="android:[^"]+")\s+format="[^"]+"#\1#g' \
      -e '/<declare-styleable/,/<\/declare-styleable>/ s#<attr format="[^"]+" (name="android:[^"]+")#<attr \1#g' {} +
    resArgs+=(-S "$dir/res")
  fi
done

# Every id used anywhere, declared once, so layouts may use @id/x before any @+id/x.
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' "$root/src/main/res" "$aars"/*/res 2>/dev/null | sed -E 's#@\+?id/##' | sort -u |
    sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'
} > "$ids/values/ids.xml"

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I "$frameworkRes" \
  -S "$root/src/main/res" "${resArgs[@]}" -S "$ids" \
  -J "$gen" -F "$out/resources.apk" --extra-packages "$packages"

mkdir -p "$out/generated-test-resources/com/android/tools"
cat > "$out/generated-test-resources/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.apk
android_custom_package=com.peltelin.huanghexing.driver
EOF
