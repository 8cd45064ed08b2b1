#!/usr/bin/env bash
# The start command: builds the app, then runs it in Robolectric (the Android host here) with the
# stand-in servers on this machine, taking typed commands on standard input ('help' lists them).
# The code's host names are pointed at this machine by stubs/hosts, and its HTTP goes to the
# office stand-in by the proxy setting.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -Dmdep.includeScope=test < /dev/null
exec java -Djdk.net.hosts.file=stubs/hosts -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=18080 \
  -Drobolectric.usePreinstrumentedJars=false -Drobolectric.graphicsMode=NATIVE \
  -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" \
  org.junit.runner.JUnitCore com.nordemex.stubs.AppConsole
