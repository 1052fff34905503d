#!/usr/bin/env bash
# Run by Maven (generate-sources). Maven puts no AAR on a class path, so this unpacks the AARs that
# it copied to target/aar: their classes go to target/classes, their res/ to Debian's aapt together
# with src/main/res. aapt writes the resource package that Robolectric loads (test_config.properties)
# and one R class, which every library package then extends. The kept src/main/java/com/obtera/R.java
# is never replaced: aapt writes R for another package, and public.xml pins R.java's numbers.
set -euo pipefail
t=target; lib=$t/aar-unpacked; gen=$t/generated-sources/r; base=com.google.android.material
rm -rf "$lib" "$gen"; mkdir -p "$gen" $t/classes/com/android/tools
res=(); pkgs=()
for aar in $t/aar/*.aar; do
  d=$lib/$(basename "$aar" .aar); mkdir -p "$d"
  unzip -qq -o "$aar" -d "$d" classes.jar "libs/*" "res/*" AndroidManifest.xml >/dev/null 2>&1 || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -d $t/classes
  done
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  [ -d "$d/res" ] && res+=(-S "$d/res")
done
# Android 10's aapt takes <item type="id">, not <id>, no format on an android: attribute, and no
# @id/ that its layout only declares further down.
find "$lib" -path '*/res/values*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
find "$lib" -path '*/res/layout*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
aapt package -f --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_ -J "$gen" --custom-package $base
mkdir -p "$gen/${base//.//}"
sed 's/public static final class/public static class/' "$gen/R.java" > "$gen/${base//.//}/R.java"; rm "$gen/R.java"
types=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' "$gen/${base//.//}/R.java")
for p in "${pkgs[@]}"; do
  [ "$p" = $base ] && continue
  mkdir -p "$gen/${p//.//}"
  { echo "package $p; public final class R {"
    for k in $types; do echo "  public static class $k extends $base.R.$k {}"; done
    echo "}"; } > "$gen/${p//.//}/R.java"
done
cat > $t/classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.obtera
END
