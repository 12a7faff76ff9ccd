#!/usr/bin/env bash
# Build step called by pom.xml (generate-sources): unpacks the AARs that Maven copied to
# target/aar-files, puts their jars on the classpath (target/classes), packages every resource
# with Debian's aapt2 against framework-res.apk and writes Robolectric's test_config.properties.
# Usage: android-res.sh <basedir> <target dir> <framework-res.apk>
set -euo pipefail
B=$1 T=$2 FW=$3 PKG=com.priroria.afdiffuser
GEN=$T/generated-sources/r
mkdir -p "$T/aar" "$T/classes" "$T/res-zips" "$GEN" "$T/test-classes/com/android/tools"
LIBS=() EXTRA=()
for a in "$T"/aar-files/*.aar; do
  n=$(basename "$a" .aar) d=$T/aar/$n
  if [ ! -d "$d" ]; then
    unzip -q -o "$a" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' -d "$T/classes"
    done
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    [ -f "$T/res-zips/$n.zip" ] || aapt2 compile --dir "$d/res" -o "$T/res-zips/$n.zip"
    LIBS+=(-R "$T/res-zips/$n.zip")
  fi
  if [ -s "$d/R.txt" ]; then
    EXTRA+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -f "$T/res-zips/app.zip"
aapt2 compile --dir "$B/src/main/res" -o "$T/res-zips/app.zip"
# Pin every id to the value that the checked-in R.java gives it.
awk -v p="$PKG" '
  /static final class/ { t = $5 }
  t != "styleable" && /static final int [A-Za-z0-9_]+ = [0-9]+;/ {
    n = $5; if (t == "style") gsub("_", ".", n)
    v = $7; sub(";", "", v); printf "%s:%s/%s = 0x%08x\n", p, t, n, v }
' "$B/src/main/java/com/priroria/afdiffuser/R.java" > "$T/stable-ids.txt"
EXTRA_PKGS=$(IFS=:; echo "${EXTRA[*]}")
aapt2 link -o "$T/resources.ap_" -I "$FW" --manifest "$B/src/main/AndroidManifest.xml" \
  --java "$GEN" --extra-packages "$EXTRA_PKGS" --auto-add-overlay \
  --stable-ids "$T/stable-ids.txt" "${LIBS[@]}" -R "$T/res-zips/app.zip"
# The checked-in R classes are the ones compiled.
rm -f "$GEN/com/priroria/afdiffuser/R.java" "$GEN/androidx/cardview/R.java"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
