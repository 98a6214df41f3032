-- Stand-in pentru schema duk_loader din baza de date Oracle a incarcatorului, pe PostgreSQL.
-- get_declaratie are forma apelului {? = call duk_loader.get_declaratie(?, ?, ?)} din DUKConnection:
-- mesaj de eroare (out), cod de retur (in-out: id-ul declaratiei la intrare), an si luna depunerii (out).
create schema if not exists duk_loader;

create table if not exists duk_loader.declaratii (
  id            integer primary key,
  an_depunere   integer not null,
  luna_depunere integer not null
);

create or replace function duk_loader.get_declaratie(out error_message varchar, inout return_code integer,
                                                     out an_depunere integer, out luna_depunere integer)
language plpgsql as $$
begin
  select d.an_depunere, d.luna_depunere into an_depunere, luna_depunere
    from duk_loader.declaratii d where d.id = return_code;
  if found then
    return_code := 0;
  else
    error_message := 'declaratia ' || return_code || ' nu exista';
    return_code := 3;
  end if;
end;
$$;

-- declaratia de exemplu din stubs/declaratie.xml, pentru pornirea de pe server din README
insert into duk_loader.declaratii values (1, 2011, 1) on conflict do nothing;
