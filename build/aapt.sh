#!/usr/bin/env bash
# Makes R.java (the app's and each library's, with one set of ids) and the resource package
# that Robolectric loads, with Debian's aapt, from src/main/res and the unpacked AARs' res/.
set -euo pipefail
base="$1"; out="${2:-$base/target}"
framework=/usr/share/android-framework-res/framework-res.apk
gen="$out/generated-sources/r"
mkdir -p "$gen" "$out/aapt"
# Each AAR is unpacked into target/aar/NAME; its classes.jar (and libs/*.jar) into target/classes.
python3 - "$out" <<'PY'
import glob, io, os, re, sys, zipfile
out = sys.argv[1]
classes = os.path.join(out, 'classes')
for aar in sorted(glob.glob(os.path.join(out, 'aar-files', '*.aar'))):
    dest = os.path.join(out, 'aar', os.path.basename(aar)[:-4])
    if os.path.isdir(dest) and os.path.getmtime(dest) >= os.path.getmtime(aar):
        continue
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                with zipfile.ZipFile(io.BytesIO(z.read(name))) as jar:
                    for entry in jar.namelist():
                        if not entry.startswith('META-INF/') and not entry.endswith('/'):
                            jar.extract(entry, classes)
    # aapt (v1) reads no <id> tag and no format on a framework attr: write both its way.
    for xml in glob.glob(os.path.join(dest, 'res', 'values*', '*.xml')):
        text = open(xml, encoding='utf-8').read()
        fixed = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
        fixed = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', fixed)
        if fixed != text:
            open(xml, 'w', encoding='utf-8').write(fixed)
    # nor an @id/ that is defined further down the same file.
    for xml in glob.glob(os.path.join(dest, 'res', '*', '*.xml')):
        if os.path.basename(os.path.dirname(xml)).startswith('values'):
            continue
        text = open(xml, encoding='utf-8').read()
        if '"@id/' in text:
            open(xml, 'w', encoding='utf-8').write(text.replace('"@id/', '"@+id/'))
PY
sargs=(-S "$base/src/main/res")
pkgs=()
for dir in "$out"/aar/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    sargs+=(-S "$dir/res")
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]:-}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${sargs[@]}" "${assets[@]}" \
  -I "$framework" -J "$gen" ${extra:+--extra-packages "$extra"} \
  -F "$out/aapt/resources.ap_"
