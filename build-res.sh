#!/bin/bash
# Unpacks the AARs, puts their classes on the class path (target/classes, target/test-classes),
# compiles resources with Debian's aapt (aapt1), generates R for every library package, pins the
# app's resources to the ids of the committed R.java and checks aapt gave them those ids.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/generated-sources/r $T/classes $T/test-classes
for kind in main test; do
  dest=$T/classes; [ $kind = test ] && dest=$T/test-classes
  for f in $T/aar-files/$kind/*.aar; do
    d=$T/aar/$kind/$(basename "$f" .aar)
    mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d $dest; fi
    done
  done
done
# aapt1 fixes for AAR values: <id name=x/> shorthand, format= on android: attrs
find $T/aar/main/*/res -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
# aapt1 wants ids declared before use: @id/ -> @+id/ in AAR layout/xml files
find $T/aar/main/*/res -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
rm -f $T/classes/META-INF/MANIFEST.MF $T/test-classes/META-INF/MANIFEST.MF
# aapt1 knows no res/navigation: stage the app's res, move graphs to res/xml, alias them as navigation
R=$T/res-app; rm -rf $R; cp -r src/main/res $R
if [ -d $R/navigation ]; then
  mkdir -p $R/xml; A=$R/values/zz_navigation_alias.xml
  echo '<resources>' > $A
  for f in $R/navigation/*.xml; do
    n=$(basename "$f" .xml); mv "$f" "$R/xml/navgraph_$n.xml"
    echo "  <item type=\"navigation\" name=\"$n\">@xml/navgraph_$n</item>" >> $A
  done
  echo '</resources>' >> $A; rmdir $R/navigation
fi
# Pin every resource the app ships, and every id, to its number in the committed R.java
python3 - src/main/java/me/obdaro/appdhn/R.java $R <<'PY'
import os, re, sys, xml.etree.ElementTree as ET
rjava, res = sys.argv[1], sys.argv[2]
committed, kind = [], None
for line in open(rjava, encoding='utf-8'):
    m = re.search(r'static final class (\w+)', line)
    if m: kind = m.group(1)
    m = re.search(r'public static int (\w+) = (\d+);', line)
    if m: committed.append((kind, m.group(1), int(m.group(2))))
shipped = {}
for d in os.listdir(res):
    t = d.split('-')[0]
    for f in os.listdir(os.path.join(res, d)):
        if t != 'values':
            shipped[(t, f.split('.')[0])] = f.split('.')[0]
            continue
        for e in ET.parse(os.path.join(res, d, f)).getroot():
            t2 = e.get('type') if e.tag == 'item' else e.tag.replace('string-array', 'array')
            if e.get('name'): shipped[(t2, e.get('name').replace('.', '_'))] = e.get('name')
out = ['<resources>']
ids = ['<resources>']
for t, n, v in committed:
    if t == 'id':
        ids.append('  <item type="id" name="%s"/>' % n)
        shipped[(t, n)] = n
    if (t, n) in shipped:
        out.append('  <public type="%s" name="%s" id="0x%08x"/>' % (t, shipped[(t, n)], v))
open(os.path.join(res, 'values', 'public.xml'), 'w').write('\n'.join(out + ['</resources>\n']))
open(os.path.join(res, 'values', 'zz_public_ids.xml'), 'w').write('\n'.join(ids + ['</resources>\n']))
PY
S=(); PKGS=()
for d in $T/aar/main/*; do
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  PKGS+=("$pkg")
  if [ -d "$d/res" ]; then S+=(-S "$d/res"); fi
done
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S $R "${S[@]}" \
  -I $FW -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -F $T/resources.ap_ > $T/aapt.log 2>&1 || { cat $T/aapt.log; exit 1; }
# The app's R.java is committed: check aapt gave every pinned resource its committed id, then drop
# aapt's copy so that the committed one is compiled.
GEN=$T/generated-sources/r/me/obdaro/appdhn/R.java
python3 - $R/values/public.xml $GEN <<'PY'
import re, sys
gen, kind = {}, None
for line in open(sys.argv[2], encoding='utf-8'):
    m = re.search(r'static final class (\w+)', line)
    if m: kind = m.group(1)
    m = re.search(r'public static int (\w+)=(0x[0-9a-f]+);', line)
    if m: gen[(kind, m.group(1))] = m.group(2)
bad = [' '.join(m) for m in re.findall(r'type="(\w+)" name="([^"]+)" id="(0x[0-9a-f]+)"', open(sys.argv[1]).read())
       if gen.get((m[0], m[1].replace('.', '_'))) != m[2]]
if bad: sys.exit('aapt ids differ from the committed R.java:\n' + '\n'.join(bad))
PY
rm -f $GEN
echo "aapt: $(grep -c '<public' $R/values/public.xml) app resources pinned to the committed R.java ids"
