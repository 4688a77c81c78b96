#!/usr/bin/env python3
"""javac for the Dagger pass (the dagger-compile execution of pom.xml forks this as its javac).

kotlinc and the plain javac pass have compiled the app into target/classes without annotation
processing. This pass compiles AppComponent.java with dagger-compiler and dagger-android-processor,
and hands javac, as classes to process, every compiled class with Dagger annotations (@Module,
@Inject, @AssistedInject, @AssistedFactory) whose generated code is not among the sources already
compiled: Dagger then writes their factories and members injectors and DaggerAppComponent, and javac
compiles them. A class counts as generated already when a source file Name_*.java stands beside it
(its checked-in _Factory, _MembersInjector, Module_Provide...Factory, Module_Contribute...), so no
generated class is compiled twice.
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


def roots(classes, sources):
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
        sources = generated_prefixes([os.path.join(target, 'build-list-src'),
                                      os.path.join(target, '..', '..', 'stubs', 'java')])
        names = roots(os.path.join(target, 'classes'), sources)
        with open(os.path.join(target, 'dagger-roots.txt'), 'w') as f:
            f.write('\n'.join(names) + '\n')
        args.append('@' + os.path.join(target, 'dagger-roots.txt'))
    sys.exit(subprocess.call([javac] + args))


if __name__ == '__main__':
    main()
