#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs onto the class path, then builds R and
# target/resources.ap_ (read by Robolectric) with Debian's aapt.
set -e
rm -rf target/aar-x target/gen; mkdir -p target/classes target/gen target/aar-x
res=
for a in target/aar/*.aar; do
  d=target/aar-x/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d target/classes -x 'META-INF/*'; fi
  if [ -d "$d/res" ]; then
    # aapt1 rejects <id>: write it as <item type="id">
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g; s#</id>#</item>#g' {} +
    res="$res -S $d/res"
  fi
done
pk=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' target/aar-x/*/AndroidManifest.xml | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -J target/gen -F target/resources.ap_ \
  -S src/main/res $res --extra-packages "$pk"
javac -nowarn -d target/classes $(find target/gen -name R.java)
