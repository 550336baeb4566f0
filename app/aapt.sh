#!/usr/bin/env bash
# Packages the app's and every library's resources with Debian's aapt, writes R (constant ids) under
# target/generated-sources/r, and tells Robolectric where the resources and manifest are.
set -euo pipefail
cd "$(dirname "$0")"
libs=../android-libs/target/aar
res=(-S src/main/res)
pkgs=com.dalmedor.xiakanupdate:com.obririo.libbase
for d in "$libs"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" \
  -m -J target/generated-sources/r -F target/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.dalmedor.xiakan
PROPS
