#!/usr/bin/env python3
"""Shrink the compiled set until it compiles: runs `mvn compile`, adds every first-commit file that
has an error to not-compiled.txt (as a path), repeats. Usage: tools/compiled-set.py [--reset]   (from the project root; --reset retries every listed file)
Reads base exclusions from not-compiled.txt lines (globs) and appends paths in a marked section."""
import re, subprocess, sys, os
root = os.getcwd()
NC = os.path.join(root, 'not-compiled.txt')
MARK = '# --- files with compile errors (found by trying) ---'
def read():
    lines = open(NC).read().splitlines()
    if MARK in lines:
        i = lines.index(MARK); return lines[:i], set(lines[i+1:])
    return lines, set()
head, auto = read()
auto.discard('')
if '--reset' in sys.argv: auto = set()
def write():
    with open(NC, 'w') as f:
        f.write('\n'.join(head + ([MARK] + sorted(auto) if auto else [])) + '\n')
pat = re.compile(r'(?:file://)?(/\S+?\.(?:kt|java))(?::\[?(\d+)[,:](\d+)\]?)?:?\s')
it = 0
while True:
    it += 1
    write()
    p = subprocess.run(['mvn', '-B', '-q', '-o', 'compile'], capture_output=True, text=True)
    out = p.stdout + p.stderr
    open('/tmp/fixpoint-last.log', 'w').write(out)
    if p.returncode == 0:
        print(f'iteration {it}: compiles; {len(auto)} files listed'); break
    bad = set(); other = []
    for line in out.splitlines():
        if not (line.startswith('[ERROR]') or line.startswith('e: ')): continue
        m = pat.search(line)
        if not m: continue
        path = m.group(1)
        for pre in (root + '/target/main-src/', root + '/src/main/java/'):
            if path.startswith(pre): bad.add(path[len(pre):]); break
        else: other.append(line)
    new = bad - auto
    print(f'iteration {it}: {len(bad)} files with errors, {len(new)} new; other errors: {len(other)}', flush=True)
    if other:
        print('\n'.join(other[:40]))
    if not new:
        print('no progress; see /tmp/fixpoint-last.log'); sys.exit(1)
    auto |= new
