#!/usr/bin/env bash
# Puts the AAR classes on the class path (android.support-based ones remapped to androidx),
# links src/main/res with the AARs' resources through aapt, writes the R classes and the
# resources apk, and tells Robolectric where they are.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
JETIFY="glide vlayout bga-banner refresh-layout-kernel refresh-header-classics refresh-footer-classics refresh-drawable-paint"
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
RES=() PACKAGES=()
for aar in $T/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ]; then
    mkdir -p "$dir"
    if [ "$name" = glide ]; then cp "$aar" "$dir/classes.jar"; else unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true; fi
    if [[ " $JETIFY " == *" $name "* ]]; then
      java -cp "$T/tools/*" build/Jetify.java $T/tools/jetifier-core-1.0.0-beta10.jar "$dir/classes.jar" $T/classes
    else
      [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
    fi
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes -x 'META-INF/*' 2>/dev/null; done
    # aapt 1 knows ids only as <item type="id">
    [ ! -d "$dir/res/values" ] || sed -i 's/<id name=/<item type="id" name=/g' "$dir"/res/values/*.xml
    touch "$dir/.done"
  fi
  [ -d "$dir/res" ] && RES+=(-S "$dir/res")
  if [ -f "$dir/AndroidManifest.xml" ]; then
    PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# the library R classes that the app's code names
PACKAGES+=(butterknife org.litepal cn.sharesdk)
EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  "${ASSETS[@]}" -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.apk --extra-packages "$EXTRA"
# the app's Manifest class is checked in
rm -f $T/generated-sources/r/studio/sytator/obnorel/Manifest.java
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=studio.sytator.obnorel
PROPS
