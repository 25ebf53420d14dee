#!/bin/bash
# Builds the app module: aapt links the manifest and src/main/res with the AARs' res into the R
# classes (ids not constant, so that classes built against one R keep working with the next) and
# target/resources.ap_; kotlinc (with the android-extensions and parcelize plugins)
# and then javac compile src/main/java less excluded-sources.txt, stubs/ and the R classes.
# Usage: compile.sh TARGET_DIR COMPILE_CLASSPATH KOTLINC_CLASSPATH
set -euo pipefail
target=$1 cp=$2 kcp=$3
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
gen=$target/gen classes=$target/classes
rm -rf "$gen"; mkdir -p "$gen" "$classes" "$target/test-classes/com/android/tools"

res_args=() pkgs=()
while read -r dir pkg; do res_args+=(-S "$dir"); pkgs+=("$pkg"); done < "$root/libs/target/aar/res-list.txt"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --non-constant-id --auto-add-overlay -J "$gen" -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${res_args[@]}" -I "$framework" --extra-packages "$extra" \
  -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=ge.lb.mobilebank
PROPS

(cd "$root/src/main/java" && find . -name '*.kt' -o -name '*.java') | sed 's#^\./##' | sort \
  | grep -vxF -f <(grep -v '^#' "$root/excluded-sources.txt" | grep .) \
  | sed "s#^#$root/src/main/java/#" > "$target/sources.txt" || true
{ cat "$target/sources.txt"; find "$root/stubs" "$gen" -name '*.kt' -o -name '*.java'; } > "$target/all-sources.txt"

plugins=$target/kotlin-plugins
{
  echo "-d $classes"
  echo "-cp $cp"
  echo "-no-stdlib -no-reflect -jvm-target 1.8 -Xskip-metadata-version-check"
  echo "-Xnullability-annotations=@android.annotation:ignore"
  echo "-Xplugin=$plugins/kotlin-android-extensions-${KOTLIN_VERSION:-1.7.21}.jar"
  echo "-Xplugin=$plugins/kotlin-parcelize-compiler-${KOTLIN_VERSION:-1.7.21}.jar"
  echo "-P plugin:org.jetbrains.kotlin.android:package=ge.lb.mobilebank"
  echo "-P plugin:org.jetbrains.kotlin.android:features=views"
  echo "-P plugin:org.jetbrains.kotlin.android:variant=main;$root/src/main/res"
  cat "$target/all-sources.txt"
} > "$target/kotlinc.args"
if grep -q '\.kt$' "$target/all-sources.txt"; then
  java -Xmx${KOTLINC_XMX:-10g} -Xss8m -cp "$kcp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler "@$target/kotlinc.args"
fi
grep '\.java$' "$target/all-sources.txt" > "$target/javac-sources.txt"
javac -d "$classes" -cp "$classes:$cp" -proc:none -source 8 -target 8 -encoding UTF-8 -nowarn \
  -Xlint:-options -Xmaxerrs 100000 "@$target/javac-sources.txt"
