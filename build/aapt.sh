#!/usr/bin/env bash
# Android part of the Maven build (run by maven-antrun-plugin in generate-sources):
#  1. unpack each AAR that maven-dependency-plugin copied to target/aar/{main,test};
#     classes.jar (and libs/*.jar) go into target/classes, test-only AARs into target/test-classes
#  2. copy each AAR's res/ and rewrite the three forms Debian's old aapt rejects
#  3. aapt: R.java for com.rallato.k and every library package, target/resources.apk (res + assets)
#  4. com/android/tools/test_config.properties on the test class path, for Robolectric
# Usage: build/aapt.sh <basedir> <target dir> <generated R dir>
set -euo pipefail
base=$1 target=$2 rdir=$3
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$base/src/main/AndroidManifest.xml
app_package=$(grep -o 'package="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2)
work=$target/aar-unpacked
mkdir -p "$work" "$target/classes" "$target/test-classes"

# unpack <aar> once (again when the .aar is newer); res/ is rewritten in the unpacked copy
unpack() {
  local aar=$1 dir=$work/$(basename "$1" .aar)
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # values: <id name=".."/> -> <item type="id" name=".."/>; no format= on android: attrs
      find "$dir/res" -path '*/values*/*.xml' -exec perl -0pi -e '
        s{<id(\s+[^>]*?)(/?)>}{<item type="id"$1$2>}g; s{</id>}{</item>}g;
        s{<attr\b[^>]*>}{ my $t = $&; $t =~ s/\s+format="[^"]*"// if $t =~ /name="android:/; $t }ge;
      ' {} +
      # layouts: @id/x that no file declares -> @+id/x
      find "$dir/res" -path '*/layout*/*.xml' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
    fi
    touch "$dir/.unpacked"
  fi
  echo "$dir"
}

# class files of an unpacked AAR into <out> (its META-INF kept: *.kotlin_module files matter to kotlinc)
classes_into() {
  local dir=$1 out=$2 jar
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
  done
  return 0
}

res_args=() packages=() assets_args=()
[ -d "$base/src/main/res" ] && res_args+=(-S "$base/src/main/res")   # the app's res wins (first)
for aar in "$target"/aar/main/*.aar; do
  [ -e "$aar" ] || continue
  dir=$(unpack "$aar")
  classes_into "$dir" "$target/classes"
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  [ -d "$dir/assets" ] && assets_args+=(-A "$dir/assets")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ "$pkg" != "$app_package" ] && packages+=("$pkg")
done
for aar in "$target"/aar/test/*.aar; do               # test-scope only: not in aar/main
  [ -e "$aar" ] && [ ! -e "$target/aar/main/$(basename "$aar")" ] || continue
  classes_into "$(unpack "$aar")" "$target/test-classes"
done

# the app's assets first (aapt takes the first of equal names), then the libraries' (e.g. ThreeTenABP's TZDB.dat)
mkdir -p "$base/src/main/assets"
assets_args=(-A "$base/src/main/assets" "${assets_args[@]}")

# link again only when an input is newer than the last output (a deletion touches its folder)
apk=$target/resources.apk
if [ ! -f "$apk" ] || [ ! -f "$rdir/${app_package//.//}/R.java" ] ||
   [ -n "$(find "$manifest" "$base/src/main/res" "$base/src/main/assets" "$target/aar/main" \
             -newer "$apk" -print -quit 2>/dev/null)" ]; then
  extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
  rm -rf "$rdir" "$apk" && mkdir -p "$rdir"
  "$AAPT" package -f -m --auto-add-overlay \
    -M "$manifest" -I "$FRAMEWORK_RES" \
    "${res_args[@]}" "${assets_args[@]}" \
    --extra-packages "$extra" \
    -J "$rdir" -F "$apk"
fi

# Robolectric finds the app through this file (binary resources: manifest + resources apk)
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$apk
android_merged_assets=$base/src/main/assets
android_custom_package=$app_package
PROPS
