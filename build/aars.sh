#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the classes of the AARs that copy-dependencies left in
# target/aar on the class path, compiles their resources with the app's through Debian's aapt into
# R and target/resources.ap_, and tells Robolectric where those are.
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r $t/assets
res=() pkgs=()
for aar in $t/aar/main/*.aar $t/aar/test/*.aar; do
    name=$(basename "$aar" .aar)
    case $aar in
        */test/*) [ -e $t/aar/main/$name.aar ] && continue; out=$t/test-classes ;;
        *) out=$t/classes ;;
    esac
    d=$t/aar/unpacked/$name
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qo "$jar" -d $out
    done
    if [ $out = $t/classes ] && [ -d "$d/res" ]; then
        find "$d/res" -name '*.xml' -path '*values*' \
            -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
        res+=(-S "$d/res")
        pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        [ "$pkg" = androidx.cardview ] || pkgs+=("$pkg")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" -I "$framework" -J $t/generated-sources/r -F $t/resources.ap_ \
    ${extra:+--extra-packages "$extra"}
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_merged_assets=$PWD/$t/assets
android_custom_package=br.com.pribezo.gorgeousgirl
EOF
