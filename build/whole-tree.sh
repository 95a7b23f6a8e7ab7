#!/usr/bin/env bash
# Compiles the whole of src/main/java (not only build/sources.txt) and writes its error list to
# target/whole-tree-errors.txt, one "file:line:col: message" a line, so that each part can show what it cleared.
set -uo pipefail
cd "$(dirname "$0")/.."
ALL=1 bash build/fetch.sh
mkdir -p target
mvn -B compile > target/whole-tree.log 2>&1
grep -E '^\[ERROR\] .*\.(kt|java):' target/whole-tree.log | sed 's#^\[ERROR\] \(e: \)\?\(file://\)\?'"$PWD"'/.deps/src/##' | sort -u > target/whole-tree-errors.txt
echo "$(wc -l < target/whole-tree-errors.txt) errors in $(cut -d: -f1 target/whole-tree-errors.txt | sort -u | wc -l) files: target/whole-tree-errors.txt"
bash build/fetch.sh
