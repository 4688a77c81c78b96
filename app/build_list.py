#!/usr/bin/env python3
"""Copies the files of SRC that the build list names into OUT.

  build_list.py LIST SRC OUT

Each line of LIST is an Ant pattern relative to SRC (`*` within a folder name, `**` across
folders, a trailing `/` means `/**`); a line that starts with `!` leaves the files it matches out.
Blank lines and lines that start with `#` are skipped. Later lines win over earlier ones.
"""
import os, re, shutil, sys


def to_regex(pattern):
    if pattern.endswith('/'):
        pattern += '**'
    out, i = '', 0
    while i < len(pattern):
        if pattern.startswith('**/', i):
            out, i = out + '(?:.*/)?', i + 3
        elif pattern.startswith('**', i):
            out, i = out + '.*', i + 2
        elif pattern[i] == '*':
            out, i = out + '[^/]*', i + 1
        elif pattern[i] == '?':
            out, i = out + '[^/]', i + 1
        else:
            out, i = out + re.escape(pattern[i]), i + 1
    return re.compile(out + '$')


def main():
    lst, src, out = sys.argv[1:4]
    rules = []
    for line in open(lst, encoding='utf-8'):
        line = line.strip()
        if line and not line.startswith('#'):
            rules.append((not line.startswith('!'), to_regex(line.lstrip('!').strip())))
    shutil.rmtree(out, ignore_errors=True)
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src).replace(os.sep, '/')
            keep = False
            for include, rx in rules:
                if rx.match(rel):
                    keep = include
            if keep:
                os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(src, rel), os.path.join(out, rel))


if __name__ == '__main__':
    main()
