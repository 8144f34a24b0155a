#!/bin/sh
# Builds the nine stand-in hidden-string libraries (lib<name>.so) for the host with plain gcc.
# Usage: stubs/native/build.sh [OUT_DIR]   (default: stubs/native/out)
# Env: HS_BASE (default http://127.0.0.1:8089) = host part of base-URL placeholders; JAVA_HOME.
set -eu
here=$(cd "$(dirname "$0")" && pwd)
out=${1:-"$here/out"}
if [ -z "${JAVA_HOME:-}" ] || [ ! -f "$JAVA_HOME/include/jni.h" ]; then
    JAVA_HOME=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
fi
[ -f "$JAVA_HOME/include/jni.h" ] || { echo "jni.h not found under $JAVA_HOME/include" >&2; exit 1; }
os=$(uname -s | tr '[:upper:]' '[:lower:]')
base=${HS_BASE:-http://127.0.0.1:8089}
mkdir -p "$out"
for pair in social-lib:SOCIAL auth-lib:AUTH shop-lib:SHOP megaphone-lib:MEGAPHONE desla-lib:DESLA \
            hiring-lib:HIRING ad-lib:AD deeplink-lib:DEEPLINK nstation-lib:NSTATION; do
    name=${pair%%:*}
    gcc -shared -fPIC -O2 -Wall -Wextra -fvisibility=hidden \
        -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/$os" \
        -DHS_LIB_"${pair##*:}" -DHS_BASE="\"$base\"" \
        -o "$out/lib$name.so" "$here/hidden_strings.c"
done
echo "built 9 libraries in $out"
