#!/usr/bin/env bash
# One command from a clean checkout (Debian, JDK 17, Maven 3.8.7; no Gradle, no Android SDK). Needs root
# for the first apt-get of aapt, android-framework-res and unzip.
#   bash build.sh            compile (Kotlin + Java + Compose), aapt, Robolectric tests
#   bash build.sh run        "start the program": launch the LAUNCHER activity under Robolectric, print the
#                            screen and write target/screenshots/launcher.png
#   bash build.sh lock       regenerate deps/pom.xml after editing deps/android-deps.txt (needs the registry)
# Extra arguments go to mvn, e.g. bash build.sh test -Dmaven.repo.local=/tmp/m2
set -euo pipefail
cd "$(dirname "$0")"

need=()
command -v aapt >/dev/null || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
command -v unzip >/dev/null || need+=(unzip)
if [ ${#need[@]} -gt 0 ]; then
  apt-get update -q
  DEBIAN_FRONTEND=noninteractive apt-get install -y -q "${need[@]}"
fi

cmd=${1:-test}; shift || true
case "$cmd" in
  test) mvn -B test "$@" ;;
  run)  mvn -B test -Dtest=LaunchApp "$@" ;;
  lock) java tools/LockDeps.java ;;
  *) echo "usage: bash build.sh [test|run|lock] [mvn args]" >&2; exit 2 ;;
esac
