#!/usr/bin/env bash
# Unpacks every AAR that Maven copied to target/aar: its classes (and libs/*.jar) into target/classes,
# its res/, AndroidManifest.xml and R.txt into target/aar-x/NAME/ for the app's aapt step.
set -euo pipefail
cd target
rm -rf aar-x && mkdir -p aar-x classes
for aar in aar/*.aar; do
  name=$(basename "$aar" .aar)
  out=aar-x/$name
  mkdir -p "$out"
  unzip -q -o "$aar" -d "$out" 'res/*' AndroidManifest.xml R.txt classes.jar 'libs/*' 2>/dev/null || true
  for jar in "$out"/classes.jar "$out"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d classes
  done
  rm -rf "$out"/classes.jar "$out"/libs
done
# aapt v1 rejects <id name="x"/> in values (lifecycle): write it as <item type="id" name="x"/>
grep -rl '<id name=' aar-x --include='*.xml' | xargs -r sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g'
