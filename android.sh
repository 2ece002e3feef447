#!/usr/bin/env bash
# Run by Maven: unpacks the AARs' classes into target/classes, makes R and the resource apk with
# Debian's aapt, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")"
t=target
mkdir -p $t/classes/com/android/tools $t/generated-sources/r
for f in $t/aar/*.aar; do
  rm -rf ${f%.aar} && unzip -qo $f -d ${f%.aar} && unzip -qo ${f%.aar}/classes.jar -d $t/classes
done
# The splash library's refs.xml would shadow the app's layout/launch_screen.
rm -rf $t/splash && cp -r node_modules/react-native-splash-screen/android/src/main/res $t/splash && rm $t/splash/values/refs.xml
a=$t/aar
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res -S $t/splash -S $a/react-android/res -S $a/appcompat/res -S $a/core/res \
  -S $a/refresh-layout-kernel/res -S $a/refresh-header-material/res -J $t/generated-sources/r -F $t/resources.ap_ \
  --extra-packages androidx.core:org.devio.rn.splashscreen:com.facebook.react:com.scwang.smart.refresh.layout.kernel:com.scwang.smart.refresh.header.material
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.telveria\n' \
  $PWD/src/main/AndroidManifest.xml $PWD/$t/resources.ap_ > $t/classes/com/android/tools/test_config.properties
