#!/usr/bin/env python3
"""javac for the Dagger pass (the dagger-compile execution of pom.xml forks this as its javac).

kotlinc and the plain javac pass have compiled the app into target/classes without annotation
processing. This pass compiles AppComponent.java with dagger-compiler and dagger-android-processor,
and hands javac, as classes to process, every compiled class with Dagger annotations (@Module,
@Inject, @AssistedInject, @AssistedFactory) whose generated code is not among the sources already
compiled: Dagger then writes their factories and members injectors and DaggerAppComponent, and javac
compiles them. A class counts as generated already when a source file Name_*.java stands beside it
(its checked-in _Factory, _MembersInjector, Module_Provide...Factory, Module_Contribute...), so no
generated class is compiled twice. Classes whose source (package folder and SourceFile attribute) is
not among the compiled sources are left over from earlier builds and are not processed.
"""
import os, shutil, subprocess, sys

MARKERS = (b'Ldagger/Module;', b'Ljavax/inject/Inject;', b'Ldagger/assisted/AssistedInject;',
           b'Ldagger/assisted/AssistedFactory;')


def generated_prefixes(source_roots):
    """(package dir, file name) of every compiled .java source."""
    names = set()
    for root in source_roots:
        for d, _, files in os.walk(root):
            rel = os.path.relpath(d, root)
            names.update((rel, f[:-5]) for f in files if f.endswith('.java'))
    return names


def has_generated_code(rel_dir, flat, nested, sources):
    for d, name in sources:
        if d == rel_dir and name.startswith(flat + '_'):
            rest = name[len(flat) + 1:]
            owner = rest.split('_', 1)[0]
            # Outer_Inner_Factory belongs to the nested class Inner, not to Outer (companions aside)
            if owner == 'Companion' or owner not in nested or '_' not in rest:
                return True
    return False


def source_file(data):
    """The SourceFile attribute of a class file, or None."""
    def u2(i): return int.from_bytes(data[i:i + 2], 'big')
    def u4(i): return int.from_bytes(data[i:i + 4], 'big')
    utf8, i, index, count = {}, 10, 1, u2(8)
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4,
             18: 4, 19: 2, 20: 2}
    while index < count:
        tag = data[i]
        if tag == 1:
            utf8[index] = data[i + 3:i + 3 + u2(i + 1)].decode('utf-8', 'replace')
            i += 3 + u2(i + 1)
        else:
            i += 1 + sizes[tag]
        index += 2 if tag in (5, 6) else 1
    i += 6
    i += 2 + 2 * u2(i)  # interfaces
    for _ in range(2):  # fields, then methods
        members, i = u2(i), i + 2
        for _ in range(members):
            attributes, i = u2(i + 6), i + 8
            for _ in range(attributes):
                i += 6 + u4(i + 2)
    attributes, i = u2(i), i + 2
    for _ in range(attributes):
        if utf8.get(u2(i)) == 'SourceFile':
            return utf8.get(u2(i + 6))
        i += 6 + u4(i + 2)
    return None


def roots(classes, sources, source_roots):
    found = []
    for d, _, files in os.walk(classes):
        rel_dir = os.path.relpath(d, classes)
        class_names = {f[:-6] for f in files if f.endswith('.class')}
        for name in sorted(class_names):
            parts = name.split('$')
            if any(p[:1].isdigit() or not p for p in parts):
                continue  # anonymous and local classes
            with open(os.path.join(d, name + '.class'), 'rb') as f:
                data = f.read()
            if not any(m in data for m in MARKERS):
                continue
            # a class whose source has left the build stays in target/classes: not a root
            name_of_source = source_file(data)
            if not any(os.path.isfile(os.path.join(r, rel_dir, name_of_source or '')) for r in source_roots):
                continue
            nested = {n.split('$')[len(parts)] for n in class_names
                      if n.startswith(name + '$') and len(n.split('$')) > len(parts)}
            if has_generated_code(rel_dir, '_'.join(parts), nested, sources):
                continue
            package = '' if rel_dir == '.' else rel_dir.replace(os.sep, '.') + '.'
            found.append(package + '.'.join(parts))
    return found


def drop_previous_output(target):
    """Deletes what the previous Dagger pass generated, so javac reads none of it as a class file."""
    generated = os.path.join(target, 'generated-sources', 'annotations')
    for d, _, files in os.walk(generated):
        rel_dir = os.path.relpath(d, generated)
        out_dir = os.path.join(target, 'classes', rel_dir)
        for f in files:
            if f.endswith('.java'):
                name = f[:-5]
                for c in os.listdir(out_dir) if os.path.isdir(out_dir) else []:
                    if c == name + '.class' or c.startswith(name + '$'):
                        os.remove(os.path.join(out_dir, c))
                os.remove(os.path.join(d, f))


def main():
    javac = os.path.join(os.environ.get('JAVA_HOME', ''), 'bin', 'javac')
    if not os.path.isfile(javac):
        javac = shutil.which('javac')
    args = sys.argv[1:]
    if any(a.startswith('@') for a in args):
        target = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'target')
        drop_previous_output(target)
        source_roots = [os.path.join(target, 'build-list-src'),
                        os.path.join(target, '..', '..', 'stubs', 'java')]
        names = roots(os.path.join(target, 'classes'), generated_prefixes(source_roots), source_roots)
        with open(os.path.join(target, 'dagger-roots.txt'), 'w') as f:
            f.write('\n'.join(names) + '\n')
        args.append('@' + os.path.join(target, 'dagger-roots.txt'))
    sys.exit(subprocess.call([javac] + args))


if __name__ == '__main__':
    main()
