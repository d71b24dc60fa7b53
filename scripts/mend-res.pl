#!/usr/bin/perl
# Mends raw AAR resources in place so that Debian's aapt (API 29) reads them (see scripts/prepare.sh).
use strict; use warnings; use File::Find;
my $res = shift;
my (%macro, @files);
find(sub { push @files, $File::Find::name if /\.xml$/ }, $res);
for my $f (@files) {                      # material's <macro name="x">value</macro>
  open my $h, '<', $f or next; local $/; my $t = <$h>; close $h;
  while ($t =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g) { $macro{$1} = $2 }
}
for my $f (@files) {
  open my $h, '<', $f or next; local $/; my $t = <$h>; close $h; my $o = $t;
  $t =~ s/<macro name="[^"]+">[^<]*<\/macro>\s*//g;
  for (1..3) { $t =~ s/\@macro\/([\w.]+)/exists $macro{$1} ? $macro{$1} : "\@macro\/$1"/ge }
  $t =~ s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
  $t =~ s/<id name="([^"]+)">\s*<\/id>/<item type="id" name="$1"\/>/g;
  $t =~ s/<dimen name="([^"]+)">([-\d.]+%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g;
  $t =~ s/(<attr) format="[^"]*" (name="android:[^"]+")/$1 $2/g;
  $t =~ s/(<attr name="android:[^"]+") format="[^"]*"/$1/g;
  if ($f =~ m{/layout[^/]*/}) { $t =~ s/"\@id\//"\@+id\//g }
  if ($t ne $o) { open my $w, '>', $f or die; print $w $t; close $w }
}
