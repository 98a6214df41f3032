#!/bin/bash
# Stand-in pentru baza de date Oracle a incarcatorului: instaleaza PostgreSQL (pachetul Debian) daca
# lipseste, porneste clusterul, creeaza utilizatorul si baza duk (parola duk) si incarca duk_loader.sql.
# Se poate rula de mai multe ori.
set -e
cd "$(dirname "$0")"
if ! ls /usr/lib/postgresql/*/bin/postgres >/dev/null 2>&1; then
  apt-get update -q
  DEBIAN_FRONTEND=noninteractive apt-get install -y -q postgresql
fi
ver=$(ls /usr/lib/postgresql/*/bin/postgres | cut -d/ -f5 | sort -n | tail -1)
if ! pg_lsclusters -h | grep -q "^$ver main "; then
  pg_createcluster "$ver" main
fi
pg_lsclusters -h | grep -q "^$ver main .* online" || pg_ctlcluster "$ver" main start
psql_pg() { su postgres -c "psql -v ON_ERROR_STOP=1 -qtA $*"; }
[ "$(psql_pg "-c \"select 1 from pg_roles where rolname = 'duk'\"")" = 1 ] ||
  psql_pg "-c \"create role duk login password 'duk'\""
[ "$(psql_pg "-c \"select 1 from pg_database where datname = 'duk'\"")" = 1 ] ||
  psql_pg "-c \"create database duk owner duk\""
PGPASSWORD=duk PGOPTIONS="-c client_min_messages=warning" psql -v ON_ERROR_STOP=1 -q -h localhost -U duk -d duk -f duk_loader.sql
