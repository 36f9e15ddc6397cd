#!/usr/bin/env python3
"""Finds the files that compile now: compiles, adds each file with errors (and each file importing a
file left out) to README.md's list of files left out, and repeats from a clean class directory until
the build is green. Takes one `mvn -o compile` per round (5-20 minutes in all).
Usage: python3 tools/fixpoint.py <repo> <build dir> <seed.json> <out.json> [--list <file>]
  seed.json: files to start from as left out ({} to start from none); out.json: the result, and
  out.json.errors.json up to 40 compiler errors per file. --list writes another list file instead of
  README.md (use it with LORROVIA_EXCLUDED=<file>)."""
import os, re, subprocess, sys, json
repo, bdir, exin, exout = sys.argv[1:5]
repo, bdir = os.path.abspath(repo), os.path.abspath(bdir)
listfile = sys.argv[6] if len(sys.argv) > 6 and sys.argv[5] == '--list' else os.path.join(repo, 'README.md')
src = os.path.join(repo, 'src/main/java')
allf = sorted(os.path.relpath(os.path.join(d, f), src) for d, _, fs in os.walk(src) for f in fs if f.endswith(('.kt', '.java')))
excluded = {}
if os.path.exists(exin):
    excluded = json.load(open(exin))
pkg_re = re.compile(r'^\s*package\s+([\w.]+)', re.M)
imp_re = re.compile(r'^\s*import\s+(?:static\s+)?([\w.]+)', re.M)
info = {}
for f in allf:
    s = open(os.path.join(src, f), encoding='utf-8', errors='replace').read()
    m = pkg_re.search(s)
    pkg = m.group(1) if m else ''
    stem = os.path.basename(f).rsplit('.', 1)[0]
    info[f] = (pkg + '.' + stem if pkg else stem, set(imp_re.findall(s)))
def write_readme(ex):
    rp = listfile; s = open(rp).read()
    a = s.index('<!-- excluded:start -->') + len('<!-- excluded:start -->'); b = s.index('<!-- excluded:end -->')
    lines = ''.join(f'- `{f}`: {ex[f]}\n' for f in sorted(ex))
    open(rp, 'w').write(s[:a] + '\n' + lines + s[b:])
def close_imports():
    changed = True
    while changed:
        changed = False
        exfq = {info[f][0]: f for f in excluded if f in info}
        for f in allf:
            if f in excluded: continue
            for i in info[f][1]:
                g = exfq.get(i)
                if g is None and '.' in i:
                    g = exfq.get(i.rsplit('.', 1)[0])  # nested or member import
                if g:
                    excluded[f] = f'imports `{i}` from a file left out'
                    changed = True; break
errline = re.compile(r'^\[ERROR\] (?:e: )?(?:file://)?(/\S+?\.(?:kt|java))[:\[]\[?(\d+)[:,](\d+)\]?\s*(.*)$')
it = 0
while True:
    it += 1
    close_imports()
    write_readme(excluded); json.dump(excluded, open(exout, 'w'), indent=0)
    env = dict(os.environ, MAVEN_OPTS='-Xmx12g -Xss8m')
    env['MAVEN_OPTS'] = os.environ.get('FIX_MAVEN_OPTS', '-Xmx7g -Xss8m')
    # Classes of files excluded since the last round must not stay on the class path.
    import shutil
    for d in ('classes', 'stamps', 'maven-status', 'kotlin-ic'):
        shutil.rmtree(os.path.join(bdir, d), ignore_errors=True)
    r = subprocess.run(['mvn', '-B', '-o', f'-Dbuild.dir={bdir}', 'compile'], cwd=repo, capture_output=True, text=True, env=env)
    out = r.stdout
    open(f'{bdir}-it{it}.log', 'w').write(out)
    new = {}
    allerr = {}
    lines = out.splitlines()
    for k, line in enumerate(lines):
        m = errline.match(line)
        if not m: continue
        p = m.group(1)
        for pre in (os.path.join(bdir, 'src-main') + '/', src + '/'):
            if p.startswith(pre): p = p[len(pre):]
        if p in info:
            allerr.setdefault(p, [])
            if len(allerr[p]) < 40: allerr[p].append(m.group(4).strip()[:200])
        if p in info and p not in new:
            msg = m.group(4).strip().rstrip(':')
            for nxt in lines[k+1:k+4]:
                if 'symbol:' in nxt:
                    msg += ' (' + nxt.split('symbol:', 1)[1].strip() + ')'; break
            new[p] = 'does not compile yet: ' + (msg[:140] if msg else 'error')
    print(f'iteration {it}: {len(new)} files with errors, {len(excluded)} excluded before', flush=True)
    if not new:
        if 'BUILD SUCCESS' in out: print('green'); break
        print('build failed without file errors'); print(out[-3000:]); break
    excluded.update(new)
    try:
        errs = json.load(open(exout + '.errors.json'))
    except Exception:
        errs = {}
    errs.update(allerr); json.dump(errs, open(exout + '.errors.json', 'w'), indent=0)
