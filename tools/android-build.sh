#!/usr/bin/env bash
# Android resource step for the Maven build (run by exec-maven-plugin in generate-sources).
# Needs Debian packages: aapt android-framework-res sqlite3 gcc.
# In: target/aar-files/*.aar (copied by maven-dependency-plugin copy-dependencies in initialize)
# Out: target/classes (aar classes.jar contents), target/generated-sources/r (R.java),
#      target/android/resources.ap_, target/android/assets (calendar.db from src/main/sql/calendar.sql),
#      target/native/libsecrets.so (the stand-in of stubs/secrets),
#      target/test-classes/com/android/tools/test_config.properties
set -euo pipefail
BASE=${1:?basedir}; TARGET=${2:?build dir}; JAVA_HOME_ARG=${3:-}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AARS=$TARGET/aars; OUT=$TARGET/android; GEN=$TARGET/generated-sources/r
mkdir -p "$OUT" "$GEN" "$TARGET/classes" "$TARGET/native" "$TARGET/test-classes/com/android/tools"

# 0. unpack every aar into target/aars/<name>/
rm -rf "$AARS"; mkdir -p "$AARS"
for a in "$TARGET"/aar-files/*.aar; do
  n=$(basename "${a%.aar}"); mkdir -p "$AARS/$n"; unzip -qo "$a" -d "$AARS/$n"
done

# 0b. make aapt 1 (v10) accept library resources compiled by newer tools:
#   - <id name="x"/> (aapt2-only shorthand) -> <item type="id" name="x"/>
#   - drop format= on android: attrs re-declared inside declare-styleable
#     (aapt1: 'Attribute "android:alpha" has already been defined')
for f in "$AARS"/*/res/values*/*.xml; do
  [ -f "$f" ] || continue
  sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    "$f"
done
#   - aapt1 needs @+id/ for forward id references in layouts etc. (aapt2 does not)
for f in "$AARS"/*/res/*/*.xml; do
  case "$f" in */res/values*) continue;; esac
  sed -i 's#"@id/#"@+id/#g' "$f"
done

# 1. put each aar's classes.jar (and libs/*.jar) onto the compile/test classpath via target/classes
for d in "$AARS"/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$TARGET/classes"
  done
done

# 2. assets: copy src/main/assets and build the prepackaged SQLite db from SQL text
rm -rf "$OUT/assets"; mkdir -p "$OUT/assets"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$OUT/assets/"
for sql in "$BASE"/src/main/sql/*.sql; do
  [ -f "$sql" ] || continue
  db="$OUT/assets/$(basename "${sql%.sql}").db"
  rm -f "$db"; sqlite3 "$db" < "$sql"
done

# 3. aapt: app res first (highest priority), then every library res dir; one R per package
RES_ARGS=(-S "$BASE/src/main/res"); PKGS=()
for d in "$AARS"/*/; do
  [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)
  RES_ARGS+=(-S "${d}res"); PKGS+=("$pkg")
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" "${RES_ARGS[@]}" -A "$OUT/assets" \
  --extra-packages "$EXTRA" \
  -J "$GEN" -F "$OUT/resources.ap_"
cp "$BASE/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"

# 4. Robolectric test config (binary resources read from the resource apk)
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_merged_assets=$OUT/assets
android_custom_package=com.solrotro.calendar
PROPS

# 5. the JNI stand-in for the generated libsecrets that Secrets loads
JH=${JAVA_HOME_ARG:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" \
  -o "$TARGET/native/libsecrets.so" "$BASE"/stubs/secrets/*.c
