#!/usr/bin/env bash
# Starts the backend stand-in on 127.0.0.1:443 and :80 in the foreground, outside the
# tests. Needs root (or -Dstandin.httpsPort/-Dstandin.httpPort) and build/fetch.sh run first.
set -euo pipefail
cd "$(dirname "$0")/../.."
out=target/standin-classes
mkdir -p "$out"
javac -nowarn -d "$out" -cp .deps/libs.jar stubs/server/src/standin/*.java
exec java -cp "$out:.deps/libs.jar" -Dstandin.dir=stubs/server "$@" standin.Backend
