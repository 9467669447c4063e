#!/bin/sh
# Maven copies the AARs to target/aars but puts none on a class path: this unzips each, puts its
# classes on the class paths, and runs aapt for R and the resource apk that Robolectric loads.
set -e
cd "$(dirname "$0")"
T=target
rm -rf $T/aar
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res=""
pkgs=""
for a in $T/aars/*.aar; do
  name=$(basename "$a" .aar)
  d=$T/aar/$name
  unzip -qo "$a" -d "$d"
  # Robolectric's own AARs (androidx.test) belong to the tests alone.
  case $name in androidx.test.*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $out
  done
  [ $out = $T/classes ] || continue
  [ -d "$d/res" ] && res="$res -S $d/res"
  if [ -s "$d/R.txt" ]; then
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "${pkgs#:}"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' \
  "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" \
  > $T/test-classes/com/android/tools/test_config.properties
