"""Makes an AAR's aapt2-era res readable by Debian's aapt1 (Android 10): drops folders for API 30
and later, writes <id/> as an id item, drops the format of android: attrs declared in a
styleable, inlines <macro> values at their @macro/ uses, and lets layouts name ids that a later
line declares. Usage: aar-res-fix.py <res dir>"""
import os, re, shutil, sys

res = sys.argv[1]
for d in os.listdir(res):
    m = re.search(r'-v(\d+)$', d)
    if m and int(m.group(1)) >= 30:
        shutil.rmtree(os.path.join(res, d))
# aapt1 reads neither <id name=".."/> nor a format on an android: attr it does not define
values_rules = [
    (re.compile(r'<id name="([^"\n]*)"[ \t\r\f\v]*/>'), r'<item type="id" name="\1"/>'),
    (re.compile(r'<attr format="[^"\n]*" name="(android:[^"\n]*)"'), r'<attr name="\1"'),
    (re.compile(r'<attr name="(android:[^"\n]*)" format="[^"\n]*"'), r'<attr name="\1"'),
]
macro = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>\s*')
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
macros = {}
for p in files:
    if '/values' in p:
        s = open(p, encoding='utf-8').read()
        macros.update(macro.findall(s))
use = re.compile(r'@macro/([A-Za-z0-9_.]+)')
for p in files:
    s = open(p, encoding='utf-8').read()
    t = s
    if '/values' in p:
        for rule, repl in values_rules:
            t = rule.sub(repl, t)
    t = macro.sub('', t)
    # aapt1 takes no fraction as a dimen: keep the number, in dp
    t = re.sub(r'(<dimen name="[^"]+">[0-9.]+)%(</dimen>)', r'\1dp\2', t)
    # nor a bare number: aapt2 reads that as a float
    t = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+)</dimen>',
               r'<item type="dimen" format="float" name="\1">\2</item>', t)
    if '/layout' in p:
        t = t.replace('"@id/', '"@+id/')
    for _ in range(5):  # a macro may name another macro
        t = use.sub(lambda m: macros.get(m.group(1), m.group(0)), t)
    if t != s:
        open(p, 'w', encoding='utf-8').write(t)
