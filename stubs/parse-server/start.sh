#!/usr/bin/env bash
# Runs the real Parse Server (npm parse-server) on PostgreSQL, standing in for the app's hosted
# Parse backend, in the foreground on 127.0.0.1:1337.
set -eu
cd "$(dirname "$0")"
[ -x /etc/init.d/postgresql ] || { apt-get update && apt-get install -y postgresql; }
[ -d node_modules ] || npm ci
service postgresql start
sql() { echo "$1" | su postgres -c "psql -tA -v name=parse"; } # the role, its password and database: parse
[ "$(sql "SELECT 1 FROM pg_roles WHERE rolname = :'name'")" = 1 ] || sql "CREATE ROLE :\"name\" LOGIN PASSWORD :'name'"
[ "$(sql "SELECT 1 FROM pg_database WHERE datname = :'name'")" = 1 ] || sql "CREATE DATABASE :\"name\" OWNER :\"name\""
exec node index.js
