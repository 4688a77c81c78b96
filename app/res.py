#!/usr/bin/env python3
"""Builds the resource APK and the R classes with Debian's aapt2 (framework-res.apk of API 29).

  res.py SRC RES MANIFEST AAR_DIR WORK JAVA_OUT CLASSES_OUT

SRC       source folders (joined by the path separator): each <package>.R that they use gets an R class
RES       the app's own res/ folder;  MANIFEST  the app's AndroidManifest.xml
AAR_DIR   one folder per library AAR (res/, AndroidManifest.xml, R.txt), from android-libs
WORK      scratch folder (library resources are compiled once and kept here)
JAVA_OUT  where R.java files go
CLASSES_OUT  gets resources.apk and com/android/tools/test_config.properties for Robolectric

aapt2 of Android 10 does not know a few newer constructs in the libraries' resources, so each
library res/ is copied with these rewritten: <macro> values are put in place of @macro/ references,
folders for API 30 and up are left out, android:lStar (API 31) is dropped, and repeated attrs of a
declare-styleable are kept once. R fields that a library's R.txt names but the link dropped
(ColorStateListItem_android_lStar) point at their app-namespace twin.
"""
import os, re, shutil, subprocess, sys

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = re.compile(r'^package\s+([\w.]+)', re.M)


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(' '.join(cmd) + '\n' + r.stdout + r.stderr)
        sys.exit(r.returncode)


def api_level(folder):
    m = re.search(r'-v(\d+)$', folder)
    return int(m.group(1)) if m else 0


def sanitize(src_res, dst_res):
    macros = {}
    for d in os.listdir(src_res):
        if d.startswith('values'):
            for f in os.listdir(os.path.join(src_res, d)):
                text = open(os.path.join(src_res, d, f), encoding='utf-8').read()
                for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[name] = value.strip()
    for d in os.listdir(src_res):
        if api_level(d) >= 30:
            continue
        os.makedirs(os.path.join(dst_res, d), exist_ok=True)
        for f in os.listdir(os.path.join(src_res, d)):
            s, t = os.path.join(src_res, d, f), os.path.join(dst_res, d, f)
            if not f.endswith('.xml'):
                shutil.copyfile(s, t)
                continue
            text = open(s, encoding='utf-8').read()
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            for _ in range(3):
                text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
            text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
            text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
            text = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', dedupe_attrs, text, flags=re.S)
            open(t, 'w', encoding='utf-8').write(text)


def dedupe_attrs(m):
    seen = set()

    def once(a):
        name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
        if name in seen:
            return ''
        seen.add(name)
        return a.group(0)
    inner = re.sub(r'<attr\b[^>]*?/>|<attr\b[^>]*>.*?</attr>', once, m.group(2), flags=re.S)
    return m.group(1) + inner + m.group(3)


def library_order(name):
    # lower layers first, so that a higher layer's value of a shared name wins
    for i, prefix in enumerate(('core-', 'appcompat-resources', 'appcompat-', 'material-1')):
        if name.startswith(prefix):
            return (i if i < 3 else 9, name)
    return (5, name)


def symbols(r_java):
    """(type, name) -> (Java type, initialiser), from the one full R.java that aapt2 writes."""
    table, kind = {}, None
    text = re.sub(r'/\*.*?\*/', '', open(r_java, encoding='utf-8').read(), flags=re.S)
    for m in re.finditer(r'public static final class (\w+)|public static final (int(?:\[\])?) (\w+)\s*=\s*([^;]*);', text):
        if m.group(1):
            kind = m.group(1)
        else:
            table[(kind, m.group(3))] = (m.group(2), ' '.join(m.group(4).split()))
    return table


def referenced(src):
    """R package -> the (type, name) pairs that the sources read from it."""
    refs = {}
    for root, _, files in (w for folder in src.split(os.pathsep) for w in os.walk(folder)):
        for f in files:
            if not f.endswith(('.kt', '.java')):
                continue
            text = open(os.path.join(root, f), encoding='utf-8', errors='replace').read()
            pkgs = {}
            for m in re.finditer(r'^import\s+([\w.]+)\.R(?:\s+as\s+(\w+))?\s*;?\s*$', text, re.M):
                pkgs.setdefault(m.group(2) or 'R', set()).add(m.group(1))
            own = PACKAGE.search(text)
            if 'R' not in pkgs and own:
                pkgs['R'] = {own.group(1)}
            for alias, targets in pkgs.items():
                names = set(re.findall(r'(?<![\w])%s\.(\w+)\s*\.\s*(\w+)' % re.escape(alias), text))  # a reference may break across lines
                for t in targets:
                    refs.setdefault(t, set()).update(names)
            for m in re.finditer(r'\b((?:[a-z]\w*\.)+)R\.(\w+)\.(\w+)', text):
                refs.setdefault(m.group(1)[:-1], set()).add((m.group(2), m.group(3)))
    return refs


def write_r(java_out, pkg, pairs, table):
    by_kind = {}
    for kind, name in sorted(pairs):
        if (kind, name) in table:
            by_kind.setdefault(kind, []).append((name, table[(kind, name)]))
    if not by_kind:
        return
    folder = os.path.join(java_out, *pkg.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w', encoding='utf-8') as f:
        f.write('/* Generated by app/res.py from the resource APK. */\npackage %s;\n\npublic final class R {\n' % pkg)
        for kind, fields in by_kind.items():
            f.write('  public static final class %s {\n' % kind)
            for name, (jtype, value) in fields:
                f.write('    public static final %s %s = %s;\n' % (jtype, name, value))
            f.write('  }\n')
        f.write('}\n')


def rtxt_pairs(rtxt, table):
    pairs = set()
    for line in open(rtxt, encoding='utf-8'):
        parts = line.split(' ', 3)
        if len(parts) < 3:
            continue
        kind, name = parts[1], parts[2]
        if (kind, name) not in table and kind == 'styleable' and '_android_' in name:
            twin = table.get((kind, name.replace('_android_', '_')))
            if twin:
                table[(kind, name)] = twin
        pairs.add((kind, name))
    return pairs


def main():
    src, res, manifest, aar_dir, work, java_out, classes_out = sys.argv[1:8]
    os.makedirs(work, exist_ok=True)
    libs, lib_packages = [], {}
    for name in sorted(os.listdir(aar_dir), key=library_order):
        mf = os.path.join(aar_dir, name, 'AndroidManifest.xml')
        rtxt = os.path.join(aar_dir, name, 'R.txt')
        if not os.path.exists(mf) or not os.path.exists(rtxt):
            continue
        pkg = re.search(r'package="([^"]+)"', open(mf, encoding='utf-8').read()).group(1)
        lib_packages.setdefault(pkg, []).append(rtxt)
        lib_res = os.path.join(aar_dir, name, 'res')
        if os.path.isdir(lib_res) and any(os.scandir(lib_res)):
            flat = os.path.join(work, name + '.zip')
            if not os.path.exists(flat):
                clean = os.path.join(work, 'res-' + name)
                shutil.rmtree(clean, ignore_errors=True)
                sanitize(lib_res, clean)
                run('aapt2', 'compile', '--dir', clean, '-o', flat)
            libs.append(flat)
    full = os.path.join(work, 'full-r')
    shutil.rmtree(full, ignore_errors=True)
    shutil.rmtree(java_out, ignore_errors=True)
    os.makedirs(classes_out, exist_ok=True)
    link = ['aapt2', 'link', '-o', os.path.join(classes_out, 'resources.apk'), '-I', FRAMEWORK,
            '--manifest', manifest, '--java', full, '--auto-add-overlay', '--no-version-vectors']
    for flat in libs:
        link += ['-R', flat]
    assets = os.path.join(os.path.dirname(res), 'assets')
    if os.path.isdir(assets):
        link += ['-A', assets]
    app_flat = os.path.join(work, 'app.zip')
    if os.path.isdir(res) and any(os.scandir(res)):
        run('aapt2', 'compile', '--dir', res, '-o', app_flat)
        link += ['-R', app_flat]
    run(*link)
    own = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
    table = symbols(os.path.join(full, *own.split('.'), 'R.java'))
    for pkg, rtxts in lib_packages.items():
        pairs = set()
        for rtxt in rtxts:
            pairs |= rtxt_pairs(rtxt, table)
        write_r(java_out, pkg, pairs, table)
    for pkg, pairs in referenced(src).items():
        if pkg not in lib_packages and pkg != 'android':
            write_r(java_out, pkg, pairs, table)
    tools = os.path.join(classes_out, 'com', 'android', 'tools')
    os.makedirs(tools, exist_ok=True)
    with open(os.path.join(tools, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' % (
            os.path.abspath(os.path.join(classes_out, 'resources.apk')), os.path.abspath(manifest), own))


if __name__ == '__main__':
    main()
