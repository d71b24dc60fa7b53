#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml): unpacks the AARs that copy-dependencies left in target/aars,
# puts their classes on the class paths, links the app's and the AARs' resources with Debian's aapt into
# target/resources.ap_ and the R classes, and copies the sources that are not named in left-out.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then   # Debian's aapt and API 29 framework resources
  { apt-get update -qq && apt-get install -y -qq aapt android-framework-res; } >/dev/null \
    || { echo "needs Debian's packages aapt and android-framework-res" >&2; exit 1; }
fi
mkdir -p "$T/aar" "$T/classes" "$T/test-classes"

# 1. AARs: unpack once; classes.jar and libs/*.jar into target/classes (test AARs: target/test-classes)
for set in main test; do
  dest=$T/classes; [ $set = test ] && dest=$T/test-classes
  for aar in "$T/aars/$set"/*.aar; do
    [ -e "$aar" ] || continue
    d=$T/aar/$set/$(basename "$aar" .aar)
    if [ ! -f "$d/.unpacked" ]; then
      rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -qo "$aar")
      touch "$d/.unpacked"
    fi
    if [ ! -f "$dest/.aar-$(basename "$aar")" ]; then
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qqo "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class'
      done
      touch "$dest/.aar-$(basename "$aar")"
    fi
  done
done

# 1b. Roboto for the tests' native graphics (src/test/resources/fonts/fonts.xml): Robolectric takes the class path's
#     first "fonts/" as its font folder, which the app's own `fonts` package would be; filtered test resources can't
#     carry font files, so they come from the native runtime's jar here
if [ ! -f "$T/test-classes/fonts/Roboto-Regular.ttf" ]; then
  jar=$(find "${HOME}/.m2/repository/org/robolectric/nativeruntime-dist-compat" -name '*.jar' 2>/dev/null | sort | tail -1)
  [ -n "$jar" ] && unzip -qqo "$jar" 'fonts/Roboto-Regular.ttf' 'fonts/Roboto-Bold.ttf' -d "$T/test-classes"
fi

# 2. AAR resources that Debian's aapt (API 29) can't read, mended on the unpacked copies
RES_ARGS=(-S "$PWD/src/main/res")
EXTRA=com.instabug.library:com.instabug.bug:com.instabug.chat:com.instabug.survey:com.instabug.featuresrequest
for d in "$T"/aar/main/*/; do
  [ -d "$d/res" ] || continue
  if [ ! -f "$d/.res-mended" ]; then
    find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    perl "$PWD/scripts/mend-res.pl" "$d/res"
    touch "$d/.res-mended"
  fi
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || continue
  RES_ARGS+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkg=$(perl -ne 'if (/package="([^"]+)"/) { print $1; exit }' "$d/AndroidManifest.xml")
    [ -n "$pkg" ] && EXTRA="$EXTRA:$pkg"
  fi
done

# 3. The framework stub with android:lStar, then R and the linked resources
STUB=$T/framework-stub.apk
if [ ! -f "$STUB" ]; then
  aapt package -f -x -M scripts/framework-stub/AndroidManifest.xml -S scripts/framework-stub/res -I "$FRAMEWORK" -F "$STUB" >/dev/null
fi
SRC=${R_ONLY:-$T/generated-sources/app}
rm -rf "$SRC" "$T/generated-sources/tmp"; mkdir -p "$SRC" "$T/generated-sources/tmp"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FRAMEWORK" -I "$STUB" \
  "${RES_ARGS[@]}" -A src/main/assets --extra-packages "$EXTRA" -J "$SRC" -F "${R_ONLY:-$T}/resources.ap_" 2>&1 \
  | grep -v -e 'entry index beyond entryCount' -e 'ResTable_typeSpec entry count' -e "skipping file '.keep'" -e '^$' || true
[ -f "${R_ONLY:-$T}/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }
[ -z "${R_ONLY:-}" ] || exit 0     # scripts/try.sh wants R alone

# 4. The sources that compile: src/main/java less the files in left-out.txt, and stubs/java
touch left-out.txt
tar -cf - -X left-out.txt src/main/java | tar -xf - -C "$T/generated-sources/tmp"
cp -r "$T/generated-sources/tmp/src/main/java/." "$SRC/"
[ -d stubs/java ] && cp -r stubs/java/. "$SRC/"     # stand-ins for outside code (see README)
rm -rf "$T/generated-sources/tmp"
