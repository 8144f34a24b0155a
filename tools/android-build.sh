#!/usr/bin/env bash
# Builds the app the way the Android Gradle plugin would, from what Maven has resolved:
# unpacks the AARs, links the resources with Debian's aapt (R classes and a resource APK),
# compiles Kotlin (Compose, Realm and Parcelize plugins) and Java, and writes the
# configuration Robolectric reads. Called by pom.xml; `main` before compile, `test` before tests.
set -euo pipefail
mode=${1:-main}
root=$(cd "$(dirname "$0")/.." && pwd)
t=${BUILD_DIR:-$root/target}
excluded_list=${EXCLUDED_LIST:-excluded-sources.txt}
cd "$root"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

ERR='^e: |^error: |: error: |^exception: '

if [ "$mode" = main ] || [ "$mode" = resources ]; then
  # 1. Library classes and resources out of the AARs (maven-dependency-plugin unpacked them).
  rm -rf "$t/aars" "$t/aar-classes" "$t/lib-res" "$t/gen" && mkdir -p "$t/aars" "$t/aar-classes" "$t/lib-res" "$t/gen"
  for a in "$t"/aar-files/*.aar; do unzip -qo "$a" -d "$t/aars/$(basename "$a" .aar)"; done
  pkgs=()
  for d in "$t"/aars/*/; do
    name=$(basename "$d")
    [ -f "$d/classes.jar" ] && (cd "$t/aar-classes" && unzip -qo "$d/classes.jar")
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$t/aar-classes" && unzip -qo "$j"); done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      python3 tools/prepare-lib-res.py "$d/res" "$t/lib-res/$name"
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && pkgs+=("$p")
    elif [ -s "$d/R.txt" ]; then
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && pkgs+=("$p")
    fi
  done
  # 2. Resources: the app's own first, the libraries' as overlays.
  sargs=(-S src/main/res)
  for r in "$t"/lib-res/*/; do sargs+=(-S "$r"); done
  extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx com.obtefen.gale | paste -sd: -)
  mkdir -p "$t/assets"; [ -d src/main/assets ] && cp -r src/main/assets/. "$t/assets/"
  aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${sargs[@]}" \
    -A "$t/assets" --extra-packages "$extra" -I "$FRAMEWORK" -J "$t/gen" -F "$t/resources.ap_" \
    > "$t/aapt.log" 2>&1 || { cat "$t/aapt.log"; exit 1; }
  # API 29 has no android:lStar: androidx.core reads its index, so it points at core's own lStar.
  find "$t/gen" -name R.java -exec sed -i -E \
    's/^(\s*public static final int )ColorStateListItem_lStar = ([0-9]+);/&\n\1ColorStateListItem_android_lStar = \2;/' {} +
fi

[ "$mode" = resources ] && exit 0

# 3. Class path: the Android API, the jars Maven resolved, the AARs' classes.
cpfile=$t/compile.classpath
cp="$(cat "$cpfile"):$t/aar-classes"
comp=$(ls "$t"/compiler/*.jar | paste -sd: -)
plugins=()
for p in "$t"/compiler-plugins/*.jar; do plugins+=("-Xplugin=$p"); done

kotlinc() {
  java -Xmx${KOTLINC_XMX:-8g} -Xss8m -cp "$comp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
    -no-stdlib -no-reflect -jvm-target 17 -Xskip-prerelease-check -Xskip-metadata-version-check -Xsuppress-version-warnings \
    -Xjvm-default=all -nowarn "${plugins[@]}" \
    -opt-in=androidx.compose.animation.ExperimentalAnimationApi,androidx.compose.foundation.ExperimentalFoundationApi,androidx.compose.foundation.layout.ExperimentalLayoutApi,androidx.compose.material.ExperimentalMaterialApi,androidx.compose.material3.ExperimentalMaterial3Api,androidx.compose.ui.ExperimentalComposeUiApi,kotlinx.coroutines.ExperimentalCoroutinesApi,kotlinx.coroutines.FlowPreview,kotlinx.coroutines.DelicateCoroutinesApi \
    "$@"
}

if [ "$mode" != test ]; then
  out=$t/classes
  rm -rf "$out" && mkdir -p "$out"
  # Every source file except those on the left-out list.
  find src/main/java -name '*.kt' -o -name '*.java' | sort > "$t/all-sources.txt"
  grep -v '^\s*#' "$excluded_list" | sed '/^\s*$/d' | sort -u > "$t/excluded.txt" || true
  comm -23 "$t/all-sources.txt" "$t/excluded.txt" > "$t/sources.txt"
  grep '\.kt$' "$t/sources.txt" > "$t/kt-sources.txt" || true
  find stubs/src -name '*.kt' | sort >> "$t/kt-sources.txt"   # stand-ins for libraries not served
  grep '\.java$' "$t/sources.txt" > "$t/java-sources.txt" || true
  # kotlinc reads Java sources by folder: stage the Java files that build, with R, in one.
  rm -rf "$t/java-src" && mkdir -p "$t/java-src" && cp -r "$t/gen/." "$t/java-src/"
  sed 's|^src/main/java/||' "$t/java-sources.txt" | (cd src/main/java && xargs -r cp --parents -t "$t/java-src")
  find "$t/java-src" -name '*.java' > "$t/java-sources.txt"
  echo "Compiling $(wc -l < "$t/kt-sources.txt") Kotlin and $(wc -l < "$t/java-sources.txt") Java files"
  kotlinc -cp "$cp" -d "$out" $(cat "$t/kt-sources.txt") "$t/java-src" > "$t/kotlinc.log" 2>&1 \
    || { grep -E "$ERR" "$t/kotlinc.log" | head -50; echo "Kotlin compilation failed: $t/kotlinc.log"; exit 1; }
  javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 -proc:none -source 17 -target 17 -cp "$cp:$out" -d "$out" @"$t/java-sources.txt" > "$t/javac.log" 2>&1 \
    || { grep -E 'error:' "$t/javac.log" | head -50; echo "Java compilation failed: $t/javac.log"; exit 1; }
  cp -r src/main/resources/. "$out/" 2>/dev/null || true
else
  out=$t/test-classes
  mkdir -p "$out"
  kt=$(find src/test -name '*.kt' 2>/dev/null || true)
  java=$(find src/test -name '*.java' 2>/dev/null || true)
  tcp="$(cat "$t/test.classpath"):$t/aar-classes:$t/classes"
  if [ -n "$kt" ]; then
    # Tests see the module's internal classes, as the Kotlin plugins of Gradle and Maven let them.
    kotlinc -Xfriend-paths="$t/classes" -cp "$tcp" -d "$out" $kt > "$t/kotlinc-test.log" 2>&1 \
      || { grep -E -A3 "$ERR" "$t/kotlinc-test.log"; echo "Kotlin test compilation failed"; exit 1; }
  fi
  if [ -n "$java" ]; then javac -nowarn -encoding UTF-8 -proc:none -cp "$tcp:$out" -d "$out" $java; fi
  cp -r src/test/resources/. "$out/" 2>/dev/null || true
  mkdir -p "$out/com/android/tools"
  cat > "$out/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$t/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.obtefen.gale
PROPS
fi
