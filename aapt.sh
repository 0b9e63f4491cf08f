#!/bin/bash
# Run by Maven before compile. Unpacks the AARs that Maven copied to target/aar (their classes into
# target/classes), then links the app's resources and theirs with Debian's aapt: the libraries' R
# classes, the resource package that Robolectric loads, and Robolectric's test_config.properties.
# The app's own R is src/main/java/.../R.java, so aapt's copy of it is dropped.
set -e
cd "$(dirname "$0")"
out=target/generated-sources/r
res=()
packages=()
for aar in target/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"
  unzip -q -o "$aar" -d "$dir"
  unzip -q -o "$dir/classes.jar" -d target/classes
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  if [ -d "$dir/res" ]; then
    # aapt v1 rejects <id name="…"/> in values.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$dir/res")
  fi
done
rm -rf "$out"
mkdir -p "$out"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F target/app.ap_
rm "$out/com/example/fifaworldcupliveupdate/R.java"
mkdir -p target/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/target/app.ap_" \
  "$PWD/src/main/AndroidManifest.xml" > target/test-classes/com/android/tools/test_config.properties
