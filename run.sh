#!/bin/bash
# Builds the app into b/ and starts it in Robolectric, as its JUnit test.
set -e
npm i
c=node_modules/@capacitor/android/capacitor/src/main
a=/usr/lib/android-sdk/build-tools/debian/aapt2
m="mvn -q dependency:copy -DoutputDirectory=b -Dartifact"
$m=org.apache.ivy:ivy:2.5.2
$m=org.robolectric:android-all:12-robolectric-7732740
java -jar b/ivy-2.5.2.jar -retrieve b/l/[artifact]-[revision].[ext]
mkdir -p b/a b/c/com/android/tools
p=com.getcapacitor.android
for f in b/l/*.aar; do
  d=b/a/${f##*/}
  unzip -qo $f -d $d
  [ -d $d/res ] && $a compile --dir $d/res -o $d.zip
  p=$p:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
$a compile --dir $c/res -o b/c.zip
$a link -o b/app.apk -I b/android-all-* --manifest src/main/AndroidManifest.xml -A src/main/assets -A $c/assets \
  --auto-add-overlay --extra-packages $p $(printf -- '-R %s ' b/a/*.zip b/c.zip) --custom-package com.getcapacitor.android --java b/g
echo android_resource_apk=$PWD/b/app.apk > b/c/com/android/tools/test_config.properties
cp=$(echo b/l/*.jar b/a/*/classes.jar | tr ' ' :)
javac -d b/c -cp $cp $(find src $c/java b/g -name *.java)
java -cp b/c:$cp org.junit.runner.JUnitCore ca.dortador.azureline.MainActivityTest
