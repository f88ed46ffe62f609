#!/usr/bin/env bash
# Android resource step of the Maven build (exec-maven-plugin, generate-sources), run after
# maven-dependency-plugin copied every AAR to target/aars/{main,test}/.
# It does the Android Gradle plugin's part: Debian's aapt (v1) compiles src/main/res with the
# libraries' resources into target/resources.ap_ and writes R.java for the app and for each
# library package; each AAR's classes.jar goes onto the class path (unpacked into target/classes,
# or target/test-classes for test-only AARs); Robolectric's test_config.properties points at it all.
# Needs: apt-get install aapt android-framework-res unzip
set -euo pipefail
BASE=$1 TARGET=$2
AARS=$TARGET/aars
GEN=$TARGET/generated-sources/r
APK=$TARGET/resources.ap_
MANIFEST=$BASE/src/main/AndroidManifest.xml
ASSETS=$BASE/src/main/assets
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "android-prep: '$tool' missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "android-prep: $FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

# each AAR unpacked afresh beside itself (the id rewrite below edits its files)
for aar in "$AARS"/main/*.aar "$AARS"/test/*.aar; do
  [ -f "$aar" ] || continue
  rm -rf "${aar%.aar}"; unzip -qo "$aar" -d "${aar%.aar}"
done

package_of() { sed -n -E 's/.*[[:space:]]package="([^"]+)".*/\1/p' "$1" | head -n1; }
app_pkg=$(package_of "$MANIFEST")

res_args=(-S "$BASE/src/main/res")   # the first -S wins a conflict: the app's resources override
pkgs=()
for lib in "$AARS"/main/*/; do
  lib=${lib%/}
  if [ -d "$lib/res" ]; then
    # aapt v1 reads <item type="id" name="x"/>, not aapt2's <id name="x"/>
    find "$lib/res" -path '*/values*' -name '*.xml' -exec \
      sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$lib/res")
  fi
  # a library gets an R class when it has resources or refers to others' (R.txt)
  if [ -d "$lib/res" ] || [ -s "$lib/R.txt" ]; then
    pkgs+=("$(package_of "$lib/AndroidManifest.xml")")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v -x -F "$app_pkg" | sort -u | paste -sd: -)

asset_args=()
[ -d "$ASSETS" ] && asset_args=(-A "$ASSETS")

rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${res_args[@]}" "${asset_args[@]}" \
  --extra-packages "$extra" \
  -I "$FRAMEWORK" -J "$GEN" -F "$APK"

unpack_jars() {
  mkdir -p "$2"
  for jar in "$1"/*/classes.jar "$1"/*/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  return 0
}
unpack_jars "$AARS/main" "$TARGET/classes"
unpack_jars "$AARS/test" "$TARGET/test-classes"

# what the Android Gradle plugin writes for Robolectric's binary resources
cfg=$TARGET/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_merged_assets=$ASSETS
android_custom_package=$app_pkg
PROPS
echo "android-prep: R for $app_pkg and $(echo "$extra" | tr ':' '\n' | wc -l) library packages"
