# Builds the app's resources at R.java's ids, starts it in Robolectric and tests it.
set -e
mvn -q test-compile
m=~/.m2/repository
awk '/class [a-z]+ /{t=$6}/0x7f/{print "com.ralnerex.science30372:"t"/"$5" = "$7}' FS='[ ;]+' src/main/java/com/ralnerex/science30372/R.java >target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $m/org/robolectric/android-all/*/*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids -o target/app.ap_ target/res.zip
unzip -p $m/androidx/test/monitor/*/*.aar classes.jar | (cd target/test-classes && jar x)
mvn test
