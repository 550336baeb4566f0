#!/usr/bin/env bash
# Unzips each aar into target/aar/NAME (res/ and AndroidManifest.xml stay there for aapt) and its
# classes.jar and libs/*.jar into target/classes; then rewrites the two library value forms that
# Debian's aapt 1 refuses: <id name="x"/> becomes an id item, and a framework attr loses its format.
set -euo pipefail
cd "$(dirname "$0")/target"
mkdir -p aar classes
for f in aar-files/*.aar; do
  n=$(basename "$f" .aar)
  # Kotlin finds a library's top-level functions (e.g. viewModelScope) through its kotlin_module.
  unzip -q -o "aar/$n/classes.jar" 'META-INF/*.kotlin_module' -d classes 2>/dev/null || true
  [ -f "aar/$n/.done" ] && continue
  rm -rf "aar/$n" && mkdir -p "aar/$n" && unzip -q -o "$f" -d "aar/$n"
  for j in "aar/$n/classes.jar" "aar/$n"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d classes -x 'META-INF/*' 'module-info.class'
    [ -f "$j" ] && { unzip -q -o "$j" 'META-INF/*.kotlin_module' -d classes 2>/dev/null || true; }
  done
  if [ -d "aar/$n/res" ]; then
    find "aar/$n/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  fi
  touch "aar/$n/.done"
done
