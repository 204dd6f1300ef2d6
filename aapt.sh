#!/bin/bash
# Called by Maven in generate-sources:  aapt.sh <basedir> <build dir>
# Unpacks the AARs listed by dependency:build-classpath (aars-main/aars-test.classpath),
# puts their classes.jar + libs/*.jar into target/classes (test-only AARs: target/test-classes),
# runs aapt v1 to make R.java (app + every library package) and target/resources.ap_,
# and writes Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
BASE=$1; T=$2
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aars" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
IFS=: read -ra MAIN < "$T/aars-main.classpath" || true
IFS=: read -ra ALL < "$T/aars-test.classpath" || true
res=(-S "$BASE/src/main/res"); pkgs=()
for aar in "${ALL[@]}"; do
  d="$T/aars/$(basename "$aar" .aar)"
  mkdir -p "$d" && (cd "$d" && jar xf "$aar")
  out="$T/test-classes"
  if [[ ":${MAIN[*]}:" == *"$aar"* ]]; then out="$T/classes"; fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then (cd "$out" && jar xf "$j" && rm -rf META-INF/MANIFEST.MF); fi
  done
  [ "$out" = "$T/classes" ] || continue
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    # aapt v1 (unlike aapt2, which built these AARs) does not know <id name=".."/>,
    # nor a format on android: attrs, nor forward references to ids declared later in a layout
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
assets=(); if [ -d "$BASE/src/main/assets" ]; then assets=(-A "$BASE/src/main/assets"); fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" "${res[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$T/generated-sources/r" -F "$T/resources.ap_"
# Robolectric 4.18.1 (binary resources) reads exactly these keys (DefaultManifestFactory)
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.antydfiyftfc.poiuligjhfrgf
EOP
