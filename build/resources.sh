#!/usr/bin/env bash
# Unpacks the AARs (classes into target/classes), adapts their resources to Debian's aapt v1,
# and makes R (app and library packages) and the resource apk that Robolectric reads.
set -euo pipefail
T="$1"; ROOT="$(cd "$(dirname "$0")/.." && pwd)"; MANIFEST="${MANIFEST:-$ROOT/src/main/AndroidManifest.xml}"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-config/com/android/tools"
S=(-S "$ROOT/src/main/res"); PKGS=()
for a in "$T"/aars/*.aar; do
  n=$(basename "$a" .aar); d="$T/aar/$n"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -q -o "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true; done
    if [ -d "$d/res" ]; then
      rm -rf "$d"/res/*-v3[0-9]*
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[^>]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
        -e 's#<attr name="android:lStar"#<attr name="lStar" format="float"#g' \
        -e 's#<dimen name="([^"]*)">([-0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -E \
        -e 's#"@id/#"@+id/#g' -e 's#android:lStar=#app:lStar=#g' {} +
      grep -lr 'app:lStar=' "$d/res" 2>/dev/null | xargs -r sed -i -E \
        '0,/<[a-z]/s#<([a-z-]+) #<\1 xmlns:app="http://schemas.android.com/apk/res-auto" #' || true
    fi
  fi
  [ -d "$d/res" ] && S+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ "$p" != "androidx.recyclerview" ] && PKGS+=("$p")
  fi
done
for a in "$T"/aars-test/*.aar; do
  [ -f "$T/aars/$(basename "$a")" ] && continue
  mkdir -p "$T/test-classes"; unzip -p "$a" classes.jar > "$T/test.jar" && unzip -q -o "$T/test.jar" -d "$T/test-classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay "${S[@]}" -M "$MANIFEST" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  --extra-packages "$EXTRA" -F "$T/resources.ap_"
# androidx-core reads the renamed lStar attribute under its framework name
find "$T/generated-sources/r" -name R.java -exec sed -i -E 's#^( *public static final int) ColorStateListItem_lStar = ([0-9]+);#&\n\1 ColorStateListItem_android_lStar = \2;#' {} +
cat > "$T/test-config/com/android/tools/test_config.properties" <<P
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.aldavia.compression
P
