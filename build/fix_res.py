#!/usr/bin/env python3
"""Takes out of the libraries' res/ what Debian's aapt (Android 10, API 29) can't compile:
folders for API levels above 29, and android: attributes that its framework-res.apk lacks."""
import os, re, shutil, subprocess, sys

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def known_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+)', out))


def dedupe(m):
    seen, out = set(), []
    for line in m.group(0).split('\n'):
        a = re.search(r'<attr name="([\w:]+)"\s*/>', line)
        if a and a.group(1) in seen:
            continue
        if a:
            seen.add(a.group(1))
        out.append(line)
    return '\n'.join(out)


def main(root):
    attrs = known_attrs()
    for lib in os.listdir(root):
        res = os.path.join(root, lib)
        macros = {}
        for folder in os.listdir(res):
            for name in os.listdir(os.path.join(res, folder)):
                if folder.startswith('values') and name.endswith('.xml'):
                    with open(os.path.join(res, folder, name), encoding='utf-8') as f:
                        macros.update(re.findall(r'<macro name="(\w+)">([^<]*)</macro>', f.read()))
        for folder in os.listdir(res):
            m = re.search(r'-v(\d+)$', folder)
            if m and int(m.group(1)) > 29:
                shutil.rmtree(os.path.join(res, folder))
                continue
            for name in os.listdir(os.path.join(res, folder)):
                path = os.path.join(res, folder, name)
                if not name.endswith('.xml'):
                    continue
                with open(path, encoding='utf-8') as f:
                    text = f.read()
                new = re.sub(r'\s+android:(\w+)="[^"]*"',
                             lambda m: m.group(0) if m.group(1) in attrs else '', text)
                new = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                             lambda m: m.group(0) if m.group(1) in attrs else '', new)
                new = re.sub(r'<attr name="android:(\w+)"\s*/>',
                             lambda m: m.group(0) if m.group(1) in attrs else '', new)
                new = re.sub(r'<macro name="\w+">[^<]*</macro>', '', new)
                new = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], new)
                new = re.sub(r'<id name="(\w+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<dimen name="(\w+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
                new = re.sub(r'<attr format="\w+" name="(android:\w+)"', r'<attr name="\1"', new)
                if not folder.startswith('values'):
                    new = new.replace('"@id/', '"@+id/')
                new = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, new, flags=re.S)
                if new != text:
                    with open(path, 'w', encoding='utf-8') as f:
                        f.write(new)


if __name__ == '__main__':
    main(sys.argv[1])
