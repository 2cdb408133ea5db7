#!/usr/bin/env bash
# Starts the app on this machine: the chat server stand-in on the app's port, then the launcher
# activity under Robolectric, which prints each activity that comes to the front and saves a PNG of
# each screen to target/screens/. START_SECONDS sets how long the app runs (default 20).
set -euo pipefail
cd "$(dirname "$0")/.."
port=$(sed -n 's#.*<integer name="apiPort">\([0-9]*\)</integer>.*#\1#p' src/main/res/values/integers.xml)
python3 stubs/chat_server.py --port "$port" &
server=$!
trap 'kill $server 2>/dev/null' EXIT
mvn -q -f libs/pom.xml install
mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.seconds="${START_SECONDS:-20}" \
    -Dsurefire.useFile=false
