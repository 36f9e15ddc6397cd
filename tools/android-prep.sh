#!/usr/bin/env bash
# Prepares an Android build under Maven: the source tree to compile (src/main/java less the files
# that README.md lists as left out, plus stubs/), the AAR classes on the class path, and R made by
# Debian's aapt from src/main/AndroidManifest.xml and src/main/res.
# Usage: android-prep.sh <basedir> <build dir> <java.home> <android-all jar>
set -euo pipefail
BASE="$1"; OUT="$2"; JH="$3"; ANDROID_ALL="$4"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$OUT/classes" "$OUT/test-classes" "$OUT/aar" "$OUT/stamps"

# 1. Sources: a tree of links, so the list of files left out stays in one place (README.md).
SRC="$OUT/src-main"
rm -rf "$SRC"; mkdir -p "$SRC"
# LORROVIA_EXCLUDED may name another list in the same form (a developer's trial list).
sed -n '/<!-- excluded:start -->/,/<!-- excluded:end -->/p' "${LORROVIA_EXCLUDED:-$BASE/README.md}" \
  | grep -oE '^- `[^`]+`' | sed -E 's/^- `([^`]+)`/\1/' > "$OUT/excluded.txt" || true
( cd "$BASE/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' ) \
  | sort > "$OUT/all-sources.txt"
python3 - "$OUT/all-sources.txt" "$OUT/excluded.txt" "$OUT/included.txt" <<'EOF'
import sys
allf = open(sys.argv[1]).read().split()
ex = [l.strip() for l in open(sys.argv[2]) if l.strip()]
files = set(e for e in ex if not e.endswith('/'))
dirs = tuple(e for e in ex if e.endswith('/'))
with open(sys.argv[3], 'w') as out:
    for f in allf:
        if f in files or f.startswith(dirs):
            continue
        out.write(f + '\n')
EOF
( cd "$BASE/src/main/java" && while read -r f; do
    mkdir -p "$SRC/$(dirname "$f")"; ln -s "$BASE/src/main/java/$f" "$SRC/$f"; done < "$OUT/included.txt" )
if [ -d "$BASE/stubs" ]; then
  ( cd "$BASE/stubs" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | while read -r f; do
      mkdir -p "$SRC/$(dirname "$f")"; ln -s "$BASE/stubs/$f" "$SRC/$f"; done )
fi

# 2. AARs: classes into the class path, res kept for aapt.
unpack() { # <aar> <classes dir>
  local aar="$1" dest="$2" name; name=$(basename "$aar" .aar)
  local stamp="$OUT/stamps/$name" d="$OUT/aar/$name" sum
  sum=$(cksum < "$aar")
  if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$sum" ]; then return; fi
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$dest" -x 'META-INF/MANIFEST.MF' || [ $? -eq 11 ]; fi
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && { unzip -qo "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' || [ $? -eq 11 ]; }; done
  if [ -d "$d/res" ]; then python3 "$BASE/tools/aar-res-fix.py" "$d/res"; fi
  echo "$sum" > "$stamp"; rm -f "$OUT/stamps/R.done"
}
for a in "$OUT"/aars/*.aar; do [ -f "$a" ] && unpack "$a" "$OUT/classes"; done
for a in "$OUT"/aars-test/*.aar; do [ -f "$a" ] && unpack "$a" "$OUT/test-classes"; done

# 3. Framework attributes newer than Debian's framework-res (API 29), as an extra package.
EXT="$OUT/aapt-ext"
if [ ! -f "$EXT/framework-ext.apk" ]; then
  rm -rf "$EXT"; mkdir -p "$EXT/res/values" "$EXT/cls"
  ( cd "$EXT/cls" && unzip -qo "$ANDROID_ALL" 'android/R$attr.class' )
  "$JH/bin/javap" -constants -cp "$EXT/cls" 'android.R$attr' \
    | sed -nE 's/.*public static final int ([A-Za-z0-9_]+) = ([0-9]+);.*/\1 \2/p' | sort -u -k1,1 > "$EXT/all.txt"
  aapt d resources "$FRAMEWORK" 2>/dev/null | sed -nE 's/.*android:\^?attr(-private)?\/([A-Za-z0-9_]+):.*/\2/p' | sort -u > "$EXT/have.txt"
  {
    echo '<?xml version="1.0" encoding="utf-8"?><resources>'
    while read -r n v; do
      grep -qx "$n" "$EXT/have.txt" && continue
      printf '<attr name="%s" format="reference|string|integer|boolean|color|float|dimension|fraction"/><public type="attr" name="%s" id="0x%08x"/>\n' "$n" "$n" "$v"
    done < "$EXT/all.txt"
    echo '</resources>'
  } > "$EXT/res/values/attrs.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$EXT/AndroidManifest.xml"
  aapt package -f -x -M "$EXT/AndroidManifest.xml" -S "$EXT/res" -I "$FRAMEWORK" -F "$EXT/framework-ext.apk"
fi

# 4. R and the resource package, only when something changed.
NEWEST=$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$BASE/src/main/assets" -newer "$OUT/stamps/R.done" 2>/dev/null | head -1 || true)
if [ ! -f "$OUT/stamps/R.done" ] || [ -n "$NEWEST" ]; then
  RES_ARGS=(-S "$BASE/src/main/res"); PKGS=()
  for d in "$OUT"/aar/*/; do
    [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
    if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
      p=$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && PKGS+=("$p")
    fi
  done
  EXTRA=$(printf '%s\n' "${PKGS[@]}" $(cat "$BASE/tools/r-packages.txt" 2>/dev/null) | sort -u | paste -sd: -)
  ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
  rm -rf "$OUT/generated-sources/r" "$OUT/resources.ap_"; mkdir -p "$OUT/generated-sources/r"
  aapt package -f -m --auto-add-overlay --no-version-vectors -M "$BASE/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" "${ASSETS[@]}" \
    -I "$EXT/framework-ext.apk" -I "$FRAMEWORK" -J "$OUT/generated-sources/r" -F "$OUT/resources.ap_" \
    --extra-packages "$EXTRA" 2>&1 | grep -v -E 'entry index\(|^$' >&2 || true
  [ -f "$OUT/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }
  find "$OUT/generated-sources/r" -name R.java > "$OUT/r-sources.txt"
  "$JH/bin/javac" --release 17 -nowarn -d "$OUT/classes" @"$OUT/r-sources.txt"
  rm -rf "$OUT/maven-status/maven-compiler-plugin"
  touch "$OUT/stamps/R.done"
fi
