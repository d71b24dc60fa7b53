#!/usr/bin/env bash
# Developers' compile check, outside Maven (needs one `mvn compile` first for target/classes and target/cp.txt).
#   scripts/try.sh FILE...          compile the build's files (src/main/java less left-out.txt) plus FILEs; print errors
#   scripts/try.sh --take FILE...   the same, and take FILEs off left-out.txt when everything compiles
#   scripts/try.sh --quick FILE...  compile FILEs alone against the classes of the last clean full check (fast, for
#                                   iterating; a clean full check or --take is still what counts)
#   scripts/try.sh --all [FILE...]  compile every file, left out or not (Kotlin classes that fail come from the last
#                                   clean full check); print the errors (of FILEs only, if given) and the total: the
#                                   measure for files that depend on each other in a ring and can only come in together
#   scripts/try.sh --fixpoint       start from every file, leave out the ones that fail until the rest compiles;
#                                   writes the result to left-out.txt
set -uo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD; M2=${M2:-$HOME/.m2/repository}
mode=check; [ "${1:-}" = --take ] && { mode=take; shift; }; [ "${1:-}" = --quick ] && { mode=quick; shift; }; [ "${1:-}" = --fixpoint ] && { mode=fixpoint; shift; }; [ "${1:-}" = --all ] && { mode=all; shift; }
[ -f target/cp.txt ] || mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=compile >/dev/null
W=$(mktemp -d /tmp/try.XXXXXX); [ -n "${KEEP:-}" ] && echo "work dir: $W" >&2; [ -n "${KEEP:-}" ] || trap 'rm -rf "$W"' EXIT
# at most five checks at a time on this machine (memory): wait for a free slot
while :; do for i in 1 2 3 4 5; do exec 7>/tmp/try-slot.$i; flock -n 7 && break 2; done; sleep 3; done
R_ONLY=$W/r bash scripts/prepare.sh >/dev/null 2>"$W/aapt.log" || { cat "$W/aapt.log"; exit 1; }
CP="$ROOT/target/classes:$(cat target/cp.txt)"
KJ=$M2/org/jetbrains
KCP=$KJ/kotlin/kotlin-compiler-embeddable/2.2.10/kotlin-compiler-embeddable-2.2.10.jar:$KJ/kotlin/kotlin-stdlib/2.2.10/kotlin-stdlib-2.2.10.jar:$KJ/kotlin/kotlin-script-runtime/2.2.10/kotlin-script-runtime-2.2.10.jar:$KJ/kotlin/kotlin-daemon-embeddable/2.2.10/kotlin-daemon-embeddable-2.2.10.jar:$KJ/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$KJ/annotations/13.0/annotations-13.0.jar:$KJ/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar
# the Compose compiler plugin, as the Maven build uses it (pom.xml)
COMPOSE=$KJ/kotlin/kotlin-compose-compiler-plugin-embeddable/2.2.10/kotlin-compose-compiler-plugin-embeddable-2.2.10.jar
[ -f "$M2/org/jetbrains/kotlin/kotlin-reflect/2.2.10/kotlin-reflect-2.2.10.jar" ] && KCP=$KCP:$M2/org/jetbrains/kotlin/kotlin-reflect/2.2.10/kotlin-reflect-2.2.10.jar

find src/main/java -type f \( -name '*.java' -o -name '*.kt' \) | sort > "$W/all"
if [ $mode = fixpoint ] || [ $mode = all ]; then : > "$W/out"; else sort -u left-out.txt > "$W/out"; fi
printf '%s\n' "$@" | sed '/^$/d' | sort -u > "$W/want"
comm -23 "$W/out" "$W/want" > "$W/out2"; mv "$W/out2" "$W/out"

quick() {     # compiles the wanted files and R against target/try-cache
  [ -d target/try-cache ] || { echo "no target/try-cache yet: run a full check first" >&2; exit 1; }
  cp "$W/want" "$W/in"; find "$W/r" -name '*.java' >> "$W/in"
  mkdir -p "$W/k" "$W/j"; : > "$W/errors"
  CP="$ROOT/target/try-cache:$CP"
  if grep -q '\.kt$' "$W/in"; then
    java -Xmx2g -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -Xplugin="$COMPOSE" -d "$W/k" -cp "$CP" -jvm-target 17 -no-stdlib -no-reflect \
      -nowarn -Xnullability-annotations=@android.annotation:warn -Xno-call-assertions -Xno-param-assertions @"$W/in" > "$W/klog" 2>&1
    grep -E '^[^ :]+:[0-9]+:[0-9]+: error' "$W/klog" >> "$W/errors"
  fi
  grep '\.java$' "$W/in" > "$W/jin"
  javac -J-Xmx2g -nowarn -proc:none -Xmaxerrs 100000 -encoding UTF-8 -d "$W/j" -cp "$W/k:$CP" @"$W/jin" > "$W/jlog" 2>&1
  grep -E '^[^ :]+\.java:[0-9]+: error' "$W/jlog" >> "$W/errors"
  grep -vE '^/tmp/' "$W/errors"
  echo "== quick: $(grep -vcE '^/tmp/' "$W/errors") errors in the given files (checked against the last clean full build)" >&2
  exit 0
}

compile() {   # compiles all less $W/out; lists failing files in $W/bad; errors in $W/errors
  comm -23 "$W/all" "$W/out" > "$W/in"; find "$W/r" -name '*.java' >> "$W/in"
  [ -d stubs/java ] && find stubs/java -type f \( -name '*.java' -o -name '*.kt' \) >> "$W/in"
  rm -rf "$W/k" "$W/j"; mkdir -p "$W/k" "$W/j"; : > "$W/errors"
  java -Xmx3g -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -Xplugin="$COMPOSE" -d "$W/k" -cp "$CP" -jvm-target 17 -no-stdlib -no-reflect \
    -nowarn -Xnullability-annotations=@android.annotation:warn -Xno-call-assertions -Xno-param-assertions @"$W/in" > "$W/klog" 2>&1
  krc=$?
  grep -E '^[^ :]+:[0-9]+:[0-9]+: error' "$W/klog" >> "$W/errors"
  grep -oP '^[^ :]+\.kt(?=:[0-9]+:[0-9]+: error)' "$W/klog" | sort -u > "$W/bad"
  if [ ! -s "$W/bad" ] && [ $krc != 0 ]; then head -20 "$W/klog"; echo "kotlinc failed (exit $krc)" >> "$W/bad"; return; fi
  if [ -s "$W/bad" ]; then return; fi
  grep '\.java$' "$W/in" > "$W/jin"
  javac -J-Xmx3g -nowarn -proc:none -Xmaxerrs 100000 -encoding UTF-8 -d "$W/j" -cp "$W/k:$CP" @"$W/jin" > "$W/jlog" 2>&1
  jrc=$?
  grep -E '^[^ :]+\.java:[0-9]+: error' "$W/jlog" >> "$W/errors"
  grep -oP '^[^ :]+\.java(?=:[0-9]+: error)' "$W/jlog" | sort -u > "$W/bad"
  if [ ! -s "$W/bad" ] && [ $jrc != 0 ]; then head -20 "$W/jlog"; echo "javac failed (exit $jrc)" >> "$W/bad"; fi
}
rel() { sed "s|^$ROOT/||"; }

if [ $mode = all ]; then
  comm -23 "$W/all" "$W/out" > "$W/in"; find "$W/r" -name '*.java' >> "$W/in"
  [ -d stubs/java ] && find stubs/java -type f \( -name '*.java' -o -name '*.kt' \) >> "$W/in"
  mkdir -p "$W/k" "$W/j"; : > "$W/errors"
  java -Xmx3g -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -Xplugin="$COMPOSE" -d "$W/k" -cp "$CP" -jvm-target 17 -no-stdlib -no-reflect \
    -nowarn -Xnullability-annotations=@android.annotation:warn -Xno-call-assertions -Xno-param-assertions @"$W/in" > "$W/klog" 2>&1
  grep -E '^[^ :]+:[0-9]+:[0-9]+: error' "$W/klog" >> "$W/errors"
  # Kotlin classes for javac: drop the failing .kt files until the rest compiles (at most 4 more rounds)
  cp "$W/in" "$W/kin"
  for round in 1 2 3 4; do
    grep -oP '^[^ :]+\.kt(?=:[0-9]+:[0-9]+: error)' "$W/klog" | sort -u > "$W/kbad"; [ -s "$W/kbad" ] || break
    grep -vxF -f "$W/kbad" "$W/kin" > "$W/kin2"; mv "$W/kin2" "$W/kin"; rm -rf "$W/k"; mkdir -p "$W/k"
    java -Xmx3g -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -Xplugin="$COMPOSE" -d "$W/k" -cp "$CP" -jvm-target 17 -no-stdlib -no-reflect \
      -nowarn -Xnullability-annotations=@android.annotation:warn -Xno-call-assertions -Xno-param-assertions @"$W/kin" > "$W/klog" 2>&1
  done
  grep '\.java$' "$W/in" > "$W/jin"
  javac -J-Xmx3g -nowarn -proc:none -Xmaxerrs 100000 -encoding UTF-8 -d "$W/j" -cp "$W/k:$ROOT/target/try-cache:$CP" @"$W/jin" > "$W/jlog" 2>&1
  grep -E '^[^ :]+\.java:[0-9]+: error' "$W/jlog" >> "$W/errors"
  rel < "$W/errors" > "$W/e2"
  if [ -s "$W/want" ]; then grep -F -f "$W/want" "$W/e2" || true; else cat "$W/e2"; fi
  echo "== all files: $(wc -l < "$W/e2") errors in $(grep -oE '^[^:]+' "$W/e2" | sort -u | wc -l) files$([ -s "$W/want" ] && echo "; the given files: $(grep -cF -f "$W/want" "$W/e2")")" >&2
  exit 0
fi

if [ $mode = fixpoint ]; then
  n=0
  while :; do
    n=$((n+1)); compile
    c=$(wc -l < "$W/bad"); echo "round $n: $c failing files" >&2
    [ "$c" = 0 ] && break
    rel < "$W/bad" | grep '^src/main/java/' >> "$W/out"; sort -u -o "$W/out" "$W/out"
  done
  cp "$W/out" left-out.txt; echo "left out: $(wc -l < left-out.txt)"; exit 0
fi
[ $mode = quick ] && quick
compile
sed "s|$ROOT/||" "$W/errors"
[ -f /tmp/lead-notice.txt ] && cat /tmp/lead-notice.txt >&2
c=$(sort -u "$W/bad" | wc -l)
if [ "$c" = 0 ]; then   # keep these classes for --quick
  rm -rf "$W/cache"; mkdir -p "$W/cache"; cp -r "$W/k/." "$W/j/." "$W/cache/"
  ( flock 8; rm -rf target/try-cache.old; [ -d target/try-cache ] && mv target/try-cache target/try-cache.old
    mv "$W/cache" target/try-cache; rm -rf target/try-cache.old ) 8>/tmp/try-cache.lock
fi
echo "== $c failing files, $(wc -l < "$W/errors") errors" >&2
if [ $mode = take ] && [ "$c" = 0 ] && [ -s "$W/want" ]; then
  ( flock 9; comm -23 <(sort -u left-out.txt) "$W/want" > left-out.txt.new; mv left-out.txt.new left-out.txt ) 9>/tmp/left-out.lock
  echo "taken off left-out.txt: $(wc -l < "$W/want")" >&2
fi
[ "$c" = 0 ]
