#!/usr/bin/env python3
"""Developers' helper: which left-out files a set of files needs, by the classes their sources name.

    python3 scripts/start-files.py FILE...   prints the left-out files that FILEs reach (FILEs included), one a line

A file comes into the build only with every left-out file it reaches, so for the app's start
(SplashActivity.kt, NavigationBaseActivity.java, RTApplication.java) this is the set that must compile together.
References are found from the sources as text: imports, fully qualified names, and simple names of the same
package (Kotlin files also by their facade class, FileKt or @file:JvmName).
"""
import os
import re
import sys

ROOT = 'src/main/java'
left_out = [line.strip() for line in open('left-out.txt') if line.strip()]
by_name = {}
for path in left_out:
    rel = path[len(ROOT) + 1:]
    pkg = os.path.dirname(rel).replace('/', '.')
    name = os.path.basename(rel).rsplit('.', 1)[0]
    prefix = pkg + '.' if pkg else ''
    by_name[prefix + name] = path
    if path.endswith('.kt') and os.path.exists(path):
        jvm = re.search(r'@file:JvmName\("(\w+)"\)', open(path, errors='ignore').read())
        by_name[prefix + (jvm.group(1) if jvm else name + 'Kt')] = path
by_package = {}
for qualified, path in by_name.items():
    pkg, _, name = qualified.rpartition('.')
    by_package.setdefault(pkg, {})[name] = path


def references(path):
    src = open(path, errors='ignore').read()
    pkg = os.path.dirname(path[len(ROOT) + 1:]).replace('/', '.')
    found = set()
    for match in re.finditer(r'\b((?:[a-z]\w*\.)+[A-Za-z_]\w*)', src):
        if match.group(1) in by_name:
            found.add(by_name[match.group(1)])
    words = set(re.findall(r'\b[A-Za-z_]\w*\b', src))
    for name, other in by_package.get(pkg, {}).items():
        if name in words:
            found.add(other)
    found.discard(path)
    return found


seen, todo = set(), [f for f in sys.argv[1:] if f in set(left_out)]
while todo:
    path = todo.pop()
    if path in seen or not os.path.exists(path):
        continue
    seen.add(path)
    todo.extend(references(path))
print('\n'.join(sorted(seen)))
print(f'{len(seen)} left-out files', file=sys.stderr)
