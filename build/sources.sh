#!/bin/bash
# Copies src/main/java into the build's source folder, less the files that are out of the build:
# each line of build/excluded/*.txt is a path under src/main/java (a shell pattern; # starts a comment).
set -e
root="$(cd "$(dirname "$0")/.." && pwd)"
out="$1"
rm -rf "$out"; mkdir -p "$out"
cp -r "$root/src/main/java/." "$out/"
cd "$out"
shopt -s globstar nullglob
for list in "$root"/build/excluded/*.txt; do
  while read -r pattern _; do
    case "$pattern" in ''|'#'*) continue ;; esac
    for f in $pattern; do rm -rf -- "$f"; done
  done < "$list"
done
