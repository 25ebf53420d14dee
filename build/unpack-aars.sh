#!/bin/bash
# Unpacks every AAR that maven-dependency-plugin copied to $1/aar-files: classes.jar and libs/*.jar
# go into $1/classes (this module's jar); res/ is rewritten for Debian's aapt (aapt1) and listed
# with its manifest package in $1/aar/res-list.txt for the app's resource link.
set -euo pipefail
target=$1
out=$target/aar
[ -f "$out/done" ] && exit 0
rm -rf "$out"; mkdir -p "$out" "$target/classes"
: > "$out/res-list.txt"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$out/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF'
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    echo "$dir/res $pkg" >> "$out/res-list.txt"
  fi
done
touch "$out/done"
