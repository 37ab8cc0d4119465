# Unpacks the archives in target/l into target/classes; aapt makes R and target/r.apk.
set -e
cd target
mkdir -p gen aar
for f in $(cat l); do
  d=aar/${f##*/}; case $f in *.jar) d=classes; esac; unzip -qo $f -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && S="$S -S $d/res" && P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
sed -i 's/<id name=/<item type="id" name=/; s/"android:lStar"/"android_lStar" format="float"/' aar/*/res/values*/*.xml
aapt package -f -m --auto-add-overlay -J gen -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -F r.apk --extra-packages ${P#:}
javac -d classes $(find gen -name R.java)
