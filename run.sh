#!/usr/bin/env bash
# Starts the program in its host: the stand-in service (stubs/server), then Robolectric builds the
# Application from the manifest and opens MainActivity (StartProgram), and prints the screen's state.
# Options go to Maven, e.g. bash run.sh -Drun.seconds=15
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q compile
bash stubs/server/run.sh start target
trap 'bash stubs/server/run.sh stop target' EXIT
mvn -B -q test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false "$@"
