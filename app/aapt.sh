#!/usr/bin/env bash
# Compiles src/main/res and the manifest with every library's res (Debian's aapt v1), writes R for the app
# and each library package, and the test_config.properties that tells Robolectric where they are.
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
cd "$top/app"
# AAPT_TARGET: another output folder, for checking resources beside a running build
t=${AAPT_TARGET:-target}
aars=$top/aars/target/aar-x
out=$t/generated-sources/r
rm -rf "$out" && mkdir -p "$out" $t/test-classes/com/android/tools
res=(-S "$top/src/main/res")
pkgs=(ir.selmevik.progressbutton)
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # androidx.cardview's R is in the first commit with fixed ids (res/values/public.xml pins them)
  [ -s "$d/R.txt" ] && [ -n "$pkg" ] && [ "$pkg" != androidx.cardview ] && pkgs+=("$pkg")
done
aapt package -f -m --auto-add-overlay --non-constant-id -M "$top/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
# aapt v1 has no navigation type: the graphs are compiled under res/xml, R.navigation names the same ids
r=$out/ir/elteto/ava/R.java
nav=$(sed -n 's/.*public static int \(main_[a-z_]*_navigation\)=.*/        public static int \1 = xml.\1;/p' "$r")
sed -i '$d' "$r" && printf '    public static final class navigation {\n%s\n    }\n}\n' "$nav" >> "$r"
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$(cd $t && pwd)/resources.ap_
android_custom_package=ir.elteto.ava
PROPS
