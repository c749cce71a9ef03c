#!/usr/bin/env bash
# Runs the real Parse Server (npm parse-server) on PostgreSQL, standing in for the app's hosted
# Parse backend, in the foreground on 127.0.0.1:1337.
set -eu
cd "$(dirname "$0")"
[ -x /etc/init.d/postgresql ] || { apt-get update && apt-get install -y postgresql; }
[ -d node_modules ] || npm ci
service postgresql start
sql() { su postgres -c "psql -tAc \"$1\""; }
[ "$(sql "SELECT 1 FROM pg_roles WHERE rolname = 'parse'")" = 1 ] || sql "CREATE ROLE parse LOGIN PASSWORD 'parse'"
[ "$(sql "SELECT 1 FROM pg_database WHERE datname = 'parse'")" = 1 ] || sql "CREATE DATABASE parse OWNER parse"
exec node index.js
