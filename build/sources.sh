#!/usr/bin/env bash
# Gathers the sources that build into target/app-src: src/main/java less build/excluded-sources.txt,
# plus the stand-ins under stubs/ that compile into the app. Links, so compiler messages name the
# real files.
set -euo pipefail
out=${1:-target}/app-src; rm -rf $out; mkdir -p $out
ex=$(grep -v '^#' build/excluded-sources.txt | sed '/^$/d')
( cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' ) | while read -r f; do
  skip=0
  while read -r e; do case "$f" in "$e"|"$e"/*) skip=1; break;; esac; done <<< "$ex"
  [ $skip = 1 ] && continue
  mkdir -p "$out/$(dirname "$f")"; ln -s "$PWD/src/main/java/$f" "$out/$f"
done
for d in stubs/wireguard; do
  [ -d $d ] || continue
  ( cd $d && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' ) | while read -r f; do
    mkdir -p "$out/$(dirname "$f")"; ln -s "$PWD/$d/$f" "$out/$f"
  done
done
