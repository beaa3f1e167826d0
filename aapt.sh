#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs listed in target/aars.txt, puts their classes
# on the class path (androidx.test's on the test class path) and builds R.java and target/res.apk
# from the app's and the libraries' resources with Debian's aapt.
set -euo pipefail
top=$PWD
res=() packages=()
mkdir -p target/gen target/classes target/test-classes
for aar in $(tr ':' ' ' < target/aars.txt); do
  dir=$top/target/aar/$(basename "$aar" .aar)
  rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
  out=$top/target/classes
  case "$aar" in */androidx/test/*) out=$top/target/test-classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then (cd "$out" && jar xf "$jar"); fi
  done
  if [ -d "$dir/res" ] && [ "$out" = "$top/target/classes" ]; then
    # aapt reads no <id name=.../>, which AAPT2-built libraries write; <item type="id"> is the same.
    sed -i 's/<id name=/<item type="id" name=/g' "$dir"/res/values/values.xml 2>/dev/null || true
    res+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J target/gen -F target/res.apk
