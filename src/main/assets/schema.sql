create table stage_type (id integer primary key, type text, name text, url text, icon blob);
create table stage (id integer primary key, country text, name text, url text);
create table local_topic (id integer primary key, type text, title text, url text, content text);
create table make (id integer primary key, type text, name text, icon integer, rairty text,
  material1 text, material1_num text, material2 text, material2_num text,
  material3 text, material3_num text, material4 text, material4_num text);
create table saved_topic (id integer primary key, title text, uri text);
create table post (id integer primary key, project text, user text, content text, time integer);
