#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied, links their resources with the app's through
# Debian's aapt (aapt 1 against API 29's framework-res.apk), and lays out what the app module takes:
# the AARs' classes and the libraries' R classes (compiled by this module) and Robolectric's
# test_config.properties naming the manifest and the packaged resources.
#   $1 this module's target folder   $2 the project's root
set -euo pipefail
target=$(cd "$1" && pwd)
root=$(cd "$2" && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$framework" ] || { echo "prepare-aars: $framework is missing (apt-get install aapt android-framework-res)"; exit 1; }

unpacked=$target/aar-unpacked
gen=$target/generated-sources/r
classes=$target/classes
rm -rf "$unpacked" "$gen"
mkdir -p "$unpacked" "$gen" "$classes"

res_args=(-S "$root/src/main/res")
packages=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$unpacked/$name
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # Three forms that aapt 2 writes and aapt 1 rejects.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
      's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g; s/<attr\s+format="[^"]*"\s+(name="android:[^"]+")/<attr $1/g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    res_args+=(-S "$dir/res")
  fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  case "$package" in
    ""|androidx.cardview|androidx.coordinatorlayout) ;;   # their R classes are committed
    *) packages+=("$package") ;;
  esac
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --min-sdk-version 21 \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
  "${res_args[@]}" -A "$root/src/main/assets" \
  --extra-packages "$extra" -J "$gen" -F "$target/resources.ap_"
# The app's own R is committed with its ids pinned by res/values/public.xml.
rm -f "$gen/com/jalnetor/android/R.java"

mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.jalnetor.android
PROPS
