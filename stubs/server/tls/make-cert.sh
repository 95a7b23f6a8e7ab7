#!/usr/bin/env bash
# Makes the stand-in server's self-signed test certificate (server.p12) and the trust store that
# only test runs use (trust.p12). Both passwords: changeit. The names are those of ../hosts.
set -euo pipefail
cd "$(dirname "$0")"
names=$(grep -v '^#' ../hosts | awk '{for (i = 2; i <= NF; i++) print $i}' | grep -v '^localhost$' | grep -v _)
san=$(printf 'DNS:%s,' $names '*.algolia.net' '*.algolianet.com' '*.algolia.io')
openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj '/CN=stand-in test server' \
  -addext "subjectAltName=${san%,}" -addext 'basicConstraints=critical,CA:TRUE' \
  -keyout /tmp/standin.key -out standin.crt
openssl pkcs12 -export -in standin.crt -inkey /tmp/standin.key -name server -passout pass:changeit -out server.p12
rm -f /tmp/standin.key trust.p12
keytool -importcert -noprompt -alias standin -file standin.crt -keystore trust.p12 -storetype PKCS12 -storepass changeit
