#!/usr/bin/env bash
# Runs the stand-in of the app's service (stubs/server/StubServer.java) on 127.0.0.1:443.
#   run.sh certs   [build dir]  certificate (SAN: the names in stubs/server/hosts) and the trust store
#                               the JVMs get: <build dir>/stub-server.p12, stub-trust.p12, stub-cert.pem
#   run.sh start   [build dir]  certs, compile, start in the background (a running stand-in is kept,
#                               and its certificate trusted too); log <build dir>/stub-server.log;
#                               prints "data: <the running stand-in's data dir>"
#   run.sh stop    [build dir]  stops the stand-in this build dir started
#   run.sh restart [build dir]
# The build dir (default target) holds util.Crypto in classes/ (mvn compile); data in stub-data/.
set -euo pipefail
cd "$(dirname "$0")/../.."
cmd=${1:-start}; b=${2:-target}; here=stubs/server
ks=$b/stub-server.p12; trust=$b/stub-trust.p12; pem=$b/stub-cert.pem; pidf=$b/stub-server.pid
kv=$(sed -n 's:.*<kotlin.version>\(.*\)</kotlin.version>.*:\1:p' pom.xml)
cp=$b/stub-server:$b/classes:${M2_REPO:-$HOME/.m2/repository}/org/jetbrains/kotlin/kotlin-stdlib/$kv/kotlin-stdlib-$kv.jar

listening() { (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null; }
# The data dir of the running stand-in, which another build dir may have started.
datadir() {
  for c in /proc/[0-9]*/cmdline; do
    args=$(tr '\0' '\n' 2>/dev/null < "$c") || continue
    if grep -qx StubServer <<< "$args"; then sed -n 's/^-Dstub.data=//p' <<< "$args"; return; fi
  done
}
ours() { [ -f "$pidf" ] && kill -0 "$(cat "$pidf")" 2>/dev/null; }

certs() {
  mkdir -p "$b"
  if [ ! -f "$ks" ] || [ ! -f "$trust" ] || [ $here/hosts -nt "$ks" ]; then
    rm -f "$ks" "$trust" "$pem"
    san=$(awk '!/^#/ && NF > 1 { for (i = 2; i <= NF; i++) if ($i != "localhost") printf "%sdns:%s", (n++ ? "," : ""), $i }' $here/hosts)
    keytool -genkeypair -keystore "$ks" -storetype PKCS12 -storepass changeit -alias stub -keyalg RSA -keysize 2048 \
      -validity 3650 -dname CN=server.example -ext "SAN=$san" >/dev/null 2>&1
    keytool -exportcert -rfc -keystore "$ks" -storepass changeit -alias stub -file "$pem" >/dev/null 2>&1
    keytool -importcert -noprompt -keystore "$trust" -storetype PKCS12 -storepass changeit -alias stub -file "$pem" >/dev/null 2>&1
  fi
}

start() {
  certs
  if listening; then
    # Started from another build dir: trust the certificate it serves as well.
    if ! ours; then
      keytool -printcert -sslserver 127.0.0.1:443 -rfc > "$b/stub-running.pem" 2>/dev/null
      keytool -delete -keystore "$trust" -storepass changeit -alias running >/dev/null 2>&1 || true
      keytool -importcert -noprompt -keystore "$trust" -storetype PKCS12 -storepass changeit -alias running \
        -file "$b/stub-running.pem" >/dev/null 2>&1
    fi
    echo "stub server already running"; echo "data: $(datadir)"; return
  fi
  if [ ! -f "$b/stub-server/StubServer.class" ] || [ $here/StubServer.java -nt "$b/stub-server/StubServer.class" ]; then
    mkdir -p "$b/stub-server"; javac -d "$b/stub-server" $here/StubServer.java
  fi
  nohup java -Dstub.data="$(cd "$b" && pwd)/stub-data" -Dstub.keystore="$ks" -cp "$cp" StubServer > "$b/stub-server.log" 2>&1 &
  echo $! > "$pidf"
  for _ in $(seq 100); do
    if listening; then echo "stub server started (pid $(cat "$pidf"))"; echo "data: $(datadir)"; return; fi
    if ! ours; then cat "$b/stub-server.log"; rm -f "$pidf"; exit 1; fi
    sleep 0.1
  done
  echo "stub server did not come up"; exit 1
}

stop() {
  if ours; then
    kill "$(cat "$pidf")"
    for _ in $(seq 50); do listening || break; sleep 0.1; done
    echo "stub server stopped"
  fi
  rm -f "$pidf"
}

case $cmd in
  certs) certs ;;
  start) start ;;
  stop) stop ;;
  restart) stop; start ;;
  *) echo "usage: $0 certs|start|stop|restart [build dir]"; exit 2 ;;
esac
