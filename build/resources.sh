#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources) in target/: puts the classes of each unpacked AAR into
# classes/, rewrites SmartRefreshLayout's android.support references to androidx (Jetifier),
# and links the app's resources with the AARs' resources through Debian's aapt2, which writes R
# for com.meltevex.trip and for each library package into generated-sources/r.
# Arguments: project dir, aapt2, framework-res.apk, Jetifier's class path.
set -euo pipefail
base=$1 aapt2=$2 framework=$3 jetifier_cp=$4

if [ ! -f aar/.classes-done ] || [ -n "$(find aar -maxdepth 1 -name '*.aar' -newer aar/.classes-done)" ]; then
    mkdir -p classes jetified
    for file in aar/*.aar; do
        unzip -qo "$file" -d "${file%.aar}"
    done
    for aar in aar/*/; do
        jars=("$aar"classes.jar)
        [ -d "$aar"libs ] && jars+=("$aar"libs/*.jar)
        for jar in "${jars[@]}"; do
            case "$aar" in
                aar/refresh-*)
                    out=jetified/$(basename "$aar")-$(basename "$jar")
                    java -cp "$jetifier_cp" "$base/build/Jetify.java" "$jar" "$out"
                    jar=$out ;;
            esac
            [ -f "$jar" ] && unzip -qo "$jar" -d classes -x 'META-INF/*'
        done
    done
    touch aar/.classes-done
fi

rm -rf flat generated-sources/r && mkdir -p flat generated-sources/r
packages=com.wang.avi
libs=()
for aar in aar/*/; do
    [ -d "$aar"res ] || continue
    name=$(basename "$aar")
    "$aapt2" compile --dir "$aar"res -o "flat/$name.zip"
    libs+=("flat/$name.zip")
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -1)
done
"$aapt2" compile --dir "$base/src/main/res" -o flat/app.zip
"$aapt2" link -o trip.ap_ -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" \
    --java generated-sources/r --auto-add-overlay --extra-packages "$packages" \
    "${libs[@]}" -R flat/app.zip
