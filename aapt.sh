#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes in target/classes, and makes
# R and the resource APK with Debian's aapt, for javac and Robolectric.
set -e
cd "$(dirname "$0")"
top=$PWD/target
mkdir -p "$top/classes" "$top/generated-sources/r" "$top/test-classes/com/android/tools"
res=()
packages=()
for aar in "$top"/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir "$dir" && (cd "$dir" && jar xf "$aar")
  (cd "$top/classes" && jar xf "$dir/classes.jar")
  case $(basename "$dir") in qmui-*|appcompat-*) continue ;; esac
  if [ -d "$dir/res" ]; then
    find "$dir/res" -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -J "$top/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$top/nakud.ap_"
cat > "$top/test-classes/com/android/tools/test_config.properties" <<END
android_resource_apk=$top/nakud.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.ralbebex.nakud
END
