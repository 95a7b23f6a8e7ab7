#!/usr/bin/env bash
# Fetch step of the build: puts the pinned Android libraries on the class path and compiles res/.
#  1. Resolves every artifact in build/libraries.txt and build/test-libraries.txt (G:A:V:type, no
#     transitive resolution: the lists are the closure) and merges their classes (an AAR's
#     classes.jar and libs/*.jar) into .deps/libs.jar and .deps/test-libs.jar, which pom.xml uses.
#  2. Compiles src/main/res with the libraries' res/ (and src/main/assets) through Debian's aapt into .deps/resources.ap_,
#     and writes R for the app, for the packages whose R the code imports, and for each library
#     (build/gen_r.py), plus the test_config.properties that Robolectric reads.
#  3. Links the sources named in build/sources.txt into .deps/src (ALL=1: the whole tree).
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD
D=$ROOT/.deps
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$D"

merge() { # merge LIST OUT
  local list=$1 out=$2 raw=$D/raw/$(basename "$1" .txt)
  if [ -f "$out" ] && [ "$out" -nt "$list" ]; then return; fi
  rm -rf "$raw" "$D/merge"; mkdir -p "$raw" "$D/merge" "$D/aar"
  { echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>fetch</artifactId><version>1</version><dependencies>'
    grep -v '^#' "$list" | while IFS=: read -r g a v t; do
      [ -n "$g" ] && echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>$t</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done
    echo '</dependencies></project>'; } > "$D/fetch-pom.xml"
  mvn -q -B -f "$D/fetch-pom.xml" dependency:copy-dependencies -DoutputDirectory="$raw" -Dmdep.useRepositoryLayout=false
  for f in "$raw"/*; do
    case $f in
      *.aar) n=$(basename "$f" .aar); rm -rf "$D/aar/$n"; mkdir -p "$D/aar/$n"; unzip -qo "$f" -d "$D/aar/$n"
             for j in "$D/aar/$n"/classes.jar "$D/aar/$n"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$D/merge" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 2>/dev/null || true; done ;;
      *.jar) unzip -qo "$f" -d "$D/merge" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || true ;;
    esac
  done
  rm -f "$D/merge/META-INF/MANIFEST.MF"
  (cd "$D/merge" && jar cf "$out" .)
  rm -rf "$D/merge"
}
merge build/libraries.txt "$D/libs.jar"
merge build/test-libraries.txt "$D/test-libs.jar"

# Resources: the app's res/ over the libraries' res/ (newer-than-API-29 parts taken out for Debian's aapt)
rm -rf "$D/res" "$D/gen" "$D/aapt-java" "$D/R.txt"; mkdir -p "$D/res" "$D/gen" "$D/aapt-java"
libres=(); libpkgs=()
for a in "$D"/aar/*/; do
  n=$(basename "$a")
  case $n in *-26.1.0) continue ;; esac  # the old support library: androidx holds the same resources
  if [ -d "$a/res" ] && [ -n "$(ls -A "$a/res")" ]; then
    cp -r "$a/res" "$D/res/$n"; libres+=(-S "$D/res/$n")
  fi
  if [ -s "$a/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$a/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && libpkgs+=("$p=$a/R.txt")
  fi
done
python3 build/fix_res.py "$D/res"
# Debian's aapt (Android 10) knows no navigation type: the graphs compile as xml, and R.navigation repeats their ids
rm -rf "$D/app-res"; cp -r src/main/res "$D/app-res"; navs=()
if [ -d "$D/app-res/navigation" ]; then
  navs=($(cd "$D/app-res/navigation" && ls *.xml)); mkdir -p "$D/app-res/xml"; mv "$D/app-res/navigation/"*.xml "$D/app-res/xml/"; rmdir "$D/app-res/navigation"
fi
aapt package -f --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -A src/main/assets -S "$D/app-res" "${libres[@]}" \
  -I "$FRAMEWORK" -F "$D/resources.ap_" -J "$D/aapt-java" --output-text-symbols "$D" >"$D/aapt.log" 2>&1 || { cat "$D/aapt.log"; exit 1; }
for n in "${navs[@]}"; do sed -n "s/^int xml ${n%.xml} /int navigation ${n%.xml} /p" "$D/R.txt"; done >> "$D/R.txt"
python3 build/gen_r.py "$D/R.txt" "$D/gen" build/r-packages.txt "${libpkgs[@]}"
mkdir -p "$D/test-config/com/android/tools"
cat > "$D/test-config/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$D/resources.ap_
android_merged_assets=$ROOT/src/main/assets
android_custom_package=com.zalrador.evacustomer
EOF

# Sources: the listed files (or the whole tree) linked into one source root
rm -rf "$D/src"; mkdir -p "$D/src"
if [ "${ALL:-0}" = 1 ]; then (cd src/main/java && find . -name '*.kt' -o -name '*.java'); else sed '/^#/d;/^$/d' build/sources.txt | sort -u; fi |
  while read -r f; do f=${f#./}; mkdir -p "$D/src/$(dirname "$f")"; ln -s "$ROOT/src/main/java/$f" "$D/src/$f"; done
