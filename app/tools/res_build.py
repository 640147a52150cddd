#!/usr/bin/env python3
"""The app's resource step (see README, "Resources"), run by app/pom.xml in generate-sources.

Debian's aapt (v1) packages ../src/main/res with the res of every AAR (fixed on copies so aapt v1 takes them),
against the Debian framework-res.apk plus a small "framework delta" (API 30+ names with their real ids).
Ids are pinned by a generated public.xml to the values in the checked-in R.java files; aapt v1 always gives
attr the type byte 0x01, so attr (0x7f04 there) and anim (0x7f01 there) trade type bytes, and the build's
copies of the checked-in R.java files get the same swap. Writes:
  GEN/  R.java for com.solvefen, com.solvefen.android, com.solvefen.vimeoPlayer (all symbols), for each
        library package (its own symbols), and the swapped copies of the checked-in R.java files
  OUT/  AndroidManifest.xml + resources.ap_ (with the assets) for Robolectric; OUT/legacy/ the same for
        program 2 when src/legacy/AndroidManifest.xml exists
Unless --strict, an app res file that aapt rejects is left out (listed as a warning) so the rest still builds."""
import argparse, collections, glob, hashlib, os, re, shutil, subprocess, sys

AAPT = 'aapt'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PKG = 'com.solvefen'
FULL_R_PKGS = ['com.solvefen', 'com.solvefen.android', 'com.solvefen.vimeoPlayer']
FALLBACK_MANIFEST = ('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="com.solvefen">\n'
                     '  <application/>\n</manifest>\n')


def log(*a):
    print('[res]', *a, flush=True)


def run(cmd, **kw):
    return subprocess.run(cmd, capture_output=True, text=True, **kw)


# ---------------------------------------------------------------- libraries
def aar_libs(aars_dir):
    """[(name, dir, package)] of the exploded AARs, dependents before their dependencies (aapt: first -S wins)."""
    libs = {}
    deps = {}
    ga_of = {}
    for d in sorted(glob.glob(os.path.join(aars_dir, '*', 'x'))):
        name = os.path.basename(os.path.dirname(d))[:-len('-aar')] if d.endswith('-aar/x') else os.path.basename(os.path.dirname(d))
        man = os.path.join(d, 'AndroidManifest.xml')
        if not os.path.exists(man):
            continue
        pkg = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read()).group(1)
        libs[name] = (d, pkg)
        poms = glob.glob(os.path.join(os.path.dirname(d), '*.pom'))
        ds = []
        if poms:
            pom = open(poms[0], encoding='utf-8').read()
            pom_nodep = re.sub(r'<dependencyManagement>.*?</dependencyManagement>', '', pom, flags=re.S)
            top = re.sub(r'<parent>.*?</parent>', '', pom_nodep, flags=re.S)
            g = re.search(r'<groupId>([^<]+)</groupId>', pom_nodep)
            a = re.search(r'<artifactId>([^<]+)</artifactId>', top)
            if g and a:
                ga_of[g.group(1) + ':' + a.group(1)] = name
            for m in re.finditer(r'<dependency>(.*?)</dependency>', pom_nodep, flags=re.S):
                dg = re.search(r'<groupId>([^<]+)</groupId>', m.group(1))
                da = re.search(r'<artifactId>([^<]+)</artifactId>', m.group(1))
                if dg and da:
                    ds.append(dg.group(1) + ':' + da.group(1))
        deps[name] = ds
    edges = {n: {ga_of[x] for x in deps[n] if x in ga_of and ga_of[x] != n} for n in libs}
    dependents = collections.Counter(x for n in libs for x in edges[n])
    ready = sorted(n for n in libs if dependents[n] == 0)
    order = []
    while ready:
        n = ready.pop(0)
        order.append(n)
        for x in sorted(edges[n]):
            dependents[x] -= 1
            if dependents[x] == 0:
                ready.append(x)
        ready.sort()
    order += sorted(set(libs) - set(order))  # a cycle, if any
    return [(n, libs[n][0], libs[n][1]) for n in order]


def fix_values(text):
    # <id name="x"/> (aapt2 shorthand) -> <item type="id" name="x"/>
    text = re.sub(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'\s*<macro\s+name="[^"]+"\s*>.*?</macro>', '', text, flags=re.S)

    def dedupe(m):  # one <attr> name once per declare-styleable
        seen, out = set(), []
        for am in re.finditer(r'<attr\b[^>]*?/>|<attr\b.*?</attr>|[^<]+|<[^>]*>', m.group(2), flags=re.S):
            s = am.group(0)
            nm = re.search(r'<attr\b[^>]*name="([^"]+)"', s)
            if nm:
                if nm.group(1) in seen:
                    continue
                seen.add(nm.group(1))
            out.append(s)
        return m.group(1) + ''.join(out) + m.group(3)
    text = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', dedupe, text, flags=re.S)
    # aapt v1: a <dimen> may not hold a fraction; an <item type="dimen"> may
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    # aapt v1 rejects a format on a framework attr named in a styleable
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>', r'<attr name="\1"/>', text)
    return text


def sanitize(src_res, dst_res):
    macros = {}
    for p in glob.glob(os.path.join(src_res, 'values*', '*.xml')):
        for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', open(p, encoding='utf-8').read(), flags=re.S):
            macros[m.group(1)] = m.group(2).strip()
    for root, _, files in os.walk(src_res):
        rel = os.path.relpath(root, src_res)
        os.makedirs(os.path.join(dst_res, rel), exist_ok=True)
        for f in files:
            p, q = os.path.join(root, f), os.path.join(dst_res, rel, f)
            if not f.endswith('.xml'):
                shutil.copy2(p, q)
                continue
            t = open(p, encoding='utf-8').read()
            for _ in range(10):
                if not macros or '@macro/' not in t:
                    break
                t = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], t)
            if os.path.basename(root).startswith('values'):
                t = fix_values(t)
            else:
                t = re.sub(r'"@id/', '"@+id/', t)  # aapt v1: no forward @id references
            open(q, 'w', encoding='utf-8').write(t)


def make_fwdelta(android_all, lib_res_dirs, out):
    """A package-0x01 'android' stub with the framework names (API 30+) that library res uses and Debian's
    framework-res lacks, with their real ids from android-all's android.R."""
    fw = run([AAPT, 'dump', 'resources', FRAMEWORK]).stdout
    have = set(re.findall(r'spec resource 0x[0-9a-f]+ android:(\w+/[\w.]+):', fw))
    ids = {}
    for t in ['attr', 'color', 'style', 'dimen', 'drawable', 'string', 'integer', 'bool', 'id']:
        o = run(['javap', '-constants', '-classpath', android_all, 'android.R$' + t]).stdout
        for n, v in re.findall(r'int (\w+) = (-?\d+);', o):
            ids[(t, n)] = int(v) & 0xffffffff
    need = set()
    for d in lib_res_dirs:
        for p in glob.glob(os.path.join(d, '**', '*.xml'), recursive=True):
            s = open(p, encoding='utf-8').read()
            need |= {(m.group(1), m.group(2)) for m in re.finditer(r'@android:(\w+)/([\w.]+)', s)}
            need |= {('attr', a or b or c) for a, b, c in re.findall(
                r'(?:\s|")android:(\w+)\s*=|<(?:attr|item)\s+name="android:(\w+)"|\?android:(?:attr/)?(\w+)', s)}
    need = sorted((t, n) for t, n in need if '%s/%s' % (t, n) not in have and (t, n.replace('.', '_')) in ids)
    V, P = ['<resources>'], ['<resources>']
    for t, n in need:
        if t == 'attr':
            fmt = 'float' if n == 'lStar' else 'reference|color|dimension|float|integer|string|boolean'
            V.append('  <attr name="%s" format="%s"/>' % (n, fmt))
        elif t == 'color':
            V.append('  <color name="%s">#ff000000</color>' % n)
        else:
            continue
        P.append('  <public type="%s" name="%s" id="0x%08x"/>' % (t, n, ids[(t, n.replace('.', '_'))]))
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(os.path.join(out, 'res', 'values'))
    open(os.path.join(out, 'res', 'values', 'delta.xml'), 'w').write('\n'.join(V + ['</resources>']) + '\n')
    open(os.path.join(out, 'res', 'values', 'public.xml'), 'w').write('\n'.join(P + ['</resources>']) + '\n')
    open(os.path.join(out, 'AndroidManifest.xml'), 'w').write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    r = run([AAPT, 'package', '-f', '-x', '-M', os.path.join(out, 'AndroidManifest.xml'), '-S',
             os.path.join(out, 'res'), '-F', os.path.join(out, 'fwdelta.apk')])
    if r.returncode:
        sys.exit('framework delta failed:\n' + r.stdout + r.stderr)
    return os.path.join(out, 'fwdelta.apk')


# ---------------------------------------------------------------- checked-in ids
def swap(v):
    """attr <-> anim type bytes (0x7f04 <-> 0x7f01)."""
    if (v >> 24) == 0x7f and ((v >> 16) & 0xff) in (1, 4):
        v = (v & 0xff00ffff) | ((5 - ((v >> 16) & 0xff)) << 16)
    return v


def swap_source(text):
    text = re.sub(r'0x7f0([14])([0-9a-fA-F]{4})', lambda m: '0x7f0%d%s' % (5 - int(m.group(1)), m.group(2)), text)
    return re.sub(r'\b(21[0-9]{8})\b', lambda m: str(swap(int(m.group(1)))) if int(m.group(1)) < 2 ** 31 else m.group(1), text)


def checked_in_ids(files):
    """{(type, name): id} from the checked-in R.java files (ids swapped), plus library attrs pinned by literal
    styleable arrays."""
    ent, styl_arrays, styl_idx = {}, {}, {}
    for f in files:
        src = re.sub(r'/\*.*?\*/', '', open(f, encoding='utf-8').read(), flags=re.S)
        cur = None
        for stmt in src.split(';'):
            cm = re.findall(r'class\s+(\w+)\s*\{', stmt)
            if cm:
                cur = cm[-1]
            s = ' '.join(stmt.split())
            m = re.search(r'static final int (\w+) ?= ?(0x[0-9a-fA-F]+|\d+)$', s)
            if m and cur == 'styleable':
                styl_idx[m.group(1)] = int(m.group(2), 0)
            elif m and cur:
                ent[(cur, m.group(1))] = swap(int(m.group(2), 0))
            else:
                m = re.search(r'static final int\[\] (\w+) ?= ?(?:new int\[\] ?)?\{(.*)\}$', s)
                if m and cur == 'styleable':
                    styl_arrays[m.group(1)] = [x.strip() for x in m.group(2).split(',') if x.strip()]
    for arr, items in styl_arrays.items():
        for fld, i in styl_idx.items():
            if fld.startswith(arr + '_') and i < len(items) and items[i].isdigit():
                v = swap(int(items[i]))
                if (v >> 24) == 0x7f:
                    ent.setdefault(('attr', fld[len(arr) + 1:]), v)
    return ent


# ---------------------------------------------------------------- aapt
def read_rtxt(path):
    vals, arrays, order = {}, {}, collections.OrderedDict()
    for line in open(path):
        m = re.match(r'int\[\] styleable (\w+) \{(.*)\}', line.strip())
        if m:
            arrays[m.group(1)] = [x.strip() for x in m.group(2).split(',') if x.strip()]
            order.setdefault('styleable', []).append(('[]', m.group(1)))
            continue
        p = line.split()
        if len(p) == 4 and p[0] == 'int':
            vals[(p[1], p[2])] = p[3]
            order.setdefault(p[1], []).append(('', p[2]))
    return vals, arrays, order


def aapt(manifest, res_dirs, fwdelta, gen, extra):
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = [AAPT, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-I', FRAMEWORK, '-I', fwdelta, '-J', gen, '--output-text-symbols', gen] + extra
    r = run(cmd)
    noise = re.compile(r'warning:|^ResourceType W |^\s*$|Warning: AndroidManifest.xml already defines|(^|: )(Added|Adding|Skipping|Including|Processing)')
    msgs = [l for l in (r.stdout + r.stderr).splitlines() if not noise.search(l)]
    return r.returncode, msgs


def write_r(out_dir, pkg, entries, vals, arrays):
    by = collections.OrderedDict()
    for t, kind, n in entries:
        by.setdefault(t, []).append((kind, n))
    o = ['package %s;\n\npublic final class R {\n  private R() {}\n' % pkg]
    for t, items in by.items():
        o.append('  public static final class %s {\n    private %s() {}\n' % (t, t))
        for kind, n in items:
            if kind == '[]':
                o.append('    public static final int[] %s = { %s };\n' % (n, ', '.join(arrays[n])))
            else:
                o.append('    public static final int %s = %s;\n' % (n, vals[(t, n)]))
        o.append('  }\n')
    o.append('}\n')
    d = os.path.join(out_dir, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write(''.join(o))


def main():
    ap = argparse.ArgumentParser()
    for a in ['--src', '--aars', '--android-all', '--work', '--gen', '--out']:
        ap.add_argument(a, required=True)
    ap.add_argument('--strict', default='false')
    a = ap.parse_args()
    strict = a.strict.lower() in ('true', '1', 'yes')
    if not shutil.which(AAPT) or not os.path.exists(FRAMEWORK):
        sys.exit('aapt not found: apt-get install -y aapt android-framework-res')
    os.makedirs(a.work, exist_ok=True)

    # 1. library res, fixed on copies; framework delta (both cached until the AAR set or this script changes)
    libs = aar_libs(a.aars)
    key = hashlib.sha1(('\n'.join(n for n, _, _ in libs) + open(__file__, 'rb').read().hex()).encode()).hexdigest()
    libres, stamp = os.path.join(a.work, 'libres'), os.path.join(a.work, 'libres.stamp')
    if not (os.path.exists(stamp) and open(stamp).read() == key):
        log('fixing the res of %d AARs for aapt v1' % len(libs))
        shutil.rmtree(libres, ignore_errors=True)
        for n, d, _ in libs:
            if os.path.isdir(os.path.join(d, 'res')):
                sanitize(os.path.join(d, 'res'), os.path.join(libres, n))
        make_fwdelta(a.android_all, [os.path.join(libres, n) for n, _, _ in libs if os.path.isdir(os.path.join(libres, n))],
                     os.path.join(a.work, 'fwdelta'))
        open(stamp, 'w').write(key)
    fwdelta = os.path.join(a.work, 'fwdelta', 'fwdelta.apk')
    lib_dirs = [os.path.join(libres, n) for n, _, _ in libs if os.path.isdir(os.path.join(libres, n))]

    # 2. the app's res (a copy, so that rejected files can be left out) and manifest
    main = os.path.join(a.src, 'main')
    h = hashlib.sha1((key + repr(sys.argv)).encode())
    for top in [os.path.join(main, 'res'), os.path.join(main, 'assets'), os.path.join(main, 'AndroidManifest.xml'),
                os.path.join(a.src, 'legacy')] + sorted(glob.glob(os.path.join(main, 'java', 'com', 'solvefen', '**', 'R.java'), recursive=True)):
        for root, _, files in ([(os.path.dirname(top), None, [os.path.basename(top)])] if os.path.isfile(top) else os.walk(top)):
            for f in sorted(files):
                st = os.stat(os.path.join(root, f))
                h.update(('%s %d %d\n' % (os.path.join(root, f), st.st_size, st.st_mtime_ns)).encode())
    inputs_stamp = os.path.join(a.work, 'inputs.stamp')
    if (os.path.exists(inputs_stamp) and open(inputs_stamp).read() == h.hexdigest() and os.path.isdir(a.gen)
            and os.path.exists(os.path.join(a.out, 'resources.ap_'))):
        log('resources unchanged')
        return
    if os.path.exists(inputs_stamp):
        os.remove(inputs_stamp)
    appres = os.path.join(a.work, 'appres')
    shutil.rmtree(appres, ignore_errors=True)
    if os.path.isdir(os.path.join(main, 'res')):
        shutil.copytree(os.path.join(main, 'res'), appres)
    else:
        os.makedirs(appres)
    manifest = os.path.join(main, 'AndroidManifest.xml')
    if not os.path.exists(manifest):
        log('WARNING: no src/main/AndroidManifest.xml yet: using a bare one')
        manifest = os.path.join(a.work, 'AndroidManifest.xml')
        open(manifest, 'w').write(FALLBACK_MANIFEST)
    assets = os.path.join(main, 'assets')
    extra = ['-A', assets] if os.path.isdir(assets) else []

    # 3. pass 1: which names exist; public.xml pins those that the checked-in R.java files name
    rfiles = sorted(glob.glob(os.path.join(main, 'java', 'com', 'solvefen', '**', 'R.java'), recursive=True))
    pins = checked_in_ids(rfiles)
    dropped = []

    def build(gen, out_extra):
        while True:
            rc, msgs = aapt(manifest, [appres] + lib_dirs, fwdelta, gen, out_extra)
            if rc == 0:
                return msgs
            bad = sorted({os.path.normpath(m.group(1)) for l in msgs
                          for m in [re.match(r'(%s/[^:]+):' % re.escape(appres), l)] if m})
            bad = [b for b in bad if os.path.exists(b) and not b.endswith('build_public.xml')]
            if strict or not bad:
                print('\n'.join(msgs[:200]))
                sys.exit('aapt failed')
            for b in bad:
                dropped.append((os.path.relpath(b, appres), next((l for l in msgs if l.startswith(b)), '')))
                os.remove(b)

    build(os.path.join(a.work, 'pass1'), [])
    vals, _, _ = read_rtxt(os.path.join(a.work, 'pass1', 'R.txt'))
    dotted = {}  # R field name -> resource name, for names with dots (styles)
    for d in [appres] + lib_dirs:
        for f in glob.glob(os.path.join(d, 'values*', '*.xml')):
            for n in re.findall(r'\bname="([\w]+\.[\w.]+)"', open(f, encoding='utf-8').read()):
                dotted.setdefault(n.replace('.', '_'), n)
    P = ['<resources>']
    for (t, n), v in sorted(pins.items()):
        tt = 'xml' if t == 'navigation' else t
        if (tt, n) in vals:
            P.append('  <public type="%s" name="%s" id="0x%08x"/>' % (tt, dotted.get(n, n) if tt == 'style' else n, v))
            if tt == 'id':  # aapt v1 checks public ids before layouts create theirs with @+id
                P.append('  <item type="id" name="%s"/>' % n)
    P.append('</resources>')
    os.makedirs(os.path.join(appres, 'values'), exist_ok=True)
    open(os.path.join(appres, 'values', 'build_public.xml'), 'w').write('\n'.join(P) + '\n')

    # 4. pass 2: the resource package with pinned ids
    os.makedirs(a.out, exist_ok=True)
    gen2 = os.path.join(a.work, 'pass2')
    msgs = build(gen2, ['-F', os.path.join(a.out, 'resources.ap_')] + extra)
    for l in msgs:
        log(l)
    shutil.copy2(manifest, os.path.join(a.out, 'AndroidManifest.xml'))
    legacy = os.path.join(a.src, 'legacy', 'AndroidManifest.xml')
    if os.path.exists(legacy):  # program 2: same res and ids, its own manifest
        lo = os.path.join(a.out, 'legacy')
        os.makedirs(lo, exist_ok=True)
        manifest = legacy
        build(os.path.join(a.work, 'pass2-legacy'), ['-F', os.path.join(lo, 'resources.ap_')] + extra)
        shutil.copy2(legacy, os.path.join(lo, 'AndroidManifest.xml'))

    # 5. R classes
    vals, arrays, order = read_rtxt(os.path.join(gen2, 'R.txt'))
    mism = [(t, n) for (t, n), v in pins.items() if ('xml' if t == 'navigation' else t, n) in vals
            and int(vals[('xml' if t == 'navigation' else t, n)], 16) != v]
    if mism:
        sys.exit('ids not kept for %d names, e.g. %s' % (len(mism), mism[:5]))
    shutil.rmtree(a.gen, ignore_errors=True)
    full = [(t, k, n) for t, l in order.items() for k, n in l]
    for pkg in FULL_R_PKGS:
        write_r(a.gen, pkg, full, vals, arrays)
    own = {os.path.relpath(os.path.dirname(f), os.path.join(main, 'java')).replace(os.sep, '.') for f in rfiles}
    done = set(FULL_R_PKGS) | own
    for n, d, pkg in libs:
        rt = os.path.join(d, 'R.txt')
        if pkg in done or not os.path.exists(rt) or os.path.getsize(rt) == 0:
            continue
        ents = []
        for line in open(rt):
            m = re.match(r'int\[\] styleable (\w+) ', line)
            if m:
                if m.group(1) in arrays:
                    ents.append(('styleable', '[]', m.group(1)))
                continue
            p = line.split()
            if len(p) == 4 and (p[1], p[2]) in vals:
                ents.append((p[1], '', p[2]))
        write_r(a.gen, pkg, ents, vals, arrays)
        done.add(pkg)
    for f in rfiles:  # the checked-in R.java files, attr/anim bytes swapped
        q = os.path.join(a.gen, os.path.relpath(f, os.path.join(main, 'java')))
        os.makedirs(os.path.dirname(q), exist_ok=True)
        open(q, 'w', encoding='utf-8').write(swap_source(open(f, encoding='utf-8').read()))
    log('%d resources, %d ids pinned, R classes for %d packages' % (len(vals), sum('<public' in x for x in P), len(done)))
    if not dropped:  # else run again next time, to warn again
        open(inputs_stamp, 'w').write(h.hexdigest())
    if dropped:
        log('WARNING: %d app res files rejected by aapt and left out (-Dres.strict=true fails instead):' % len(dropped))
        for f, why in dropped:
            log('  %s: %s' % (f, why.split(': ', 1)[-1][:200]))


if __name__ == '__main__':
    main()
