#!/usr/bin/env bash
# Installs what the build needs from Debian and the machine lacks: aapt and framework-res.apk (API 29).
set -e
if [ ! -x /usr/bin/aapt ] || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -q
  DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res
fi
