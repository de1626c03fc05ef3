#!/bin/bash -e
T=target C=node_modules/@capacitor/android/capacitor/src/main V=io/get-coursier/coursier-cli_2.13/2.1.24/coursier-cli_2.13-2.1.24 E=com.getcapacitor.android S=
[ -d $C ] || npm i --no-save @capacitor/android@8.6.0
which aapt || { apt-get update; apt-get install -y aapt; }
mvn -q dependency:get -Dartifact=io.get-coursier:coursier-cli_2.13:2.1.24
mvn -q -f ~/.m2/repository/$V.pom dependency:copy-dependencies -DoutputDirectory=$PWD/$T/cs
rm -rf $T/lib $T/aar $T/gen $T/classes; mkdir -p $T/lib $T/gen $T/aar
for f in $(java -cp ~/.m2/repository/$V.jar:"$T/cs/*" coursier.cli.Coursier fetch --reconciliation '*:*:relaxed' -A aar,jar,bundle org.apache.cordova:framework:14.0.1 androidx.coordinatorlayout:coordinatorlayout:1.3.0 androidx.webkit:webkit:1.15.0 junit:junit:4.13.2 org.robolectric:robolectric:4.16.1 org.robolectric:android-all:14-robolectric-10818077); do
case $f in *.aar) d=$T/aar/${f##*/}; unzip -qo $f -d $d; cp $d/classes.jar $T/lib/${f##*/}.jar; E=$E:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
[ -d $d/res ] && S="$S -S $d/res";; *) cp $f $T/lib;; esac; done
grep -rl '<id ' $T/aar | xargs sed -i 's/<id /<item type="id" /'
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S $C/res $S -I $T/lib/android-all-14-robolectric-10818077.jar -A src/main/assets -A $C/assets -J $T/gen -F $T/res.apk --extra-packages $E
rm $T/gen/com/daltano/app/R.java
javac -nowarn -d $T/classes -cp "$T/lib/*" $(find src/*/java $C/java $T/gen -name '*.java')
java -Drobolectric.conscryptMode=OFF -cp "$T/classes:src/test/resources:$T/lib/*" org.junit.runner.JUnitCore com.daltano.app.MainActivityTest
