#!/usr/bin/env bash
# Temporary, until the whole tree compiles: builds <target>/kept-sources, src/main/java less the files named
# in leave-out.txt (the one list of first-commit files that do not compile yet). Goes away with the list.
set -euo pipefail
BASE=$1 OUT=$2
rm -rf "$OUT/kept-sources"; mkdir -p "$OUT/kept-sources"
cp -rs "$BASE/src/main/java/." "$OUT/kept-sources/"
cat "$BASE/leave-out.txt" ${LEAVE_OUT_EXTRA:-} | { grep -v '^#' || true; } |
  while read -r f; do [ -n "$f" ] && rm -f "$OUT/kept-sources/$f"; done
echo "leave-out: $(grep -vc '^#' "$BASE/leave-out.txt" || true) first-commit files left out of the build"
