#!/usr/bin/env python3
"""Copies one library's res/ folder, adjusted for Debian's aapt (framework API 29):
drops folders for API 30 and up, lines naming attributes newer than API 29 (android:lStar),
<macro> elements, writes <id name=".."/> as <item type="id" .../>, and turns forward @id/
references in layouts into @+id/; keeps one of an attribute that a styleable declares twice,
and gives framework attributes no format of their own."""
import os, re, shutil, sys

def once_each(styleable):
    seen = set()
    def keep(attr):
        name = re.search(r'name="([^"]+)"', attr.group(0)).group(1)
        if name in seen:
            return ""
        seen.add(name)
        return attr.group(0)
    return re.sub(r"<attr\b[^>]*/>", keep, styleable.group(0))


src, dst = sys.argv[1], sys.argv[2]
if os.path.exists(dst):
    shutil.rmtree(dst)
for folder in sorted(os.listdir(src)):
    m = re.search(r"-v(\d+)", folder)
    if m and int(m.group(1)) > 29:
        continue
    os.makedirs(os.path.join(dst, folder))
    for name in os.listdir(os.path.join(src, folder)):
        s, d = os.path.join(src, folder, name), os.path.join(dst, folder, name)
        if not name.endswith(".xml"):
            shutil.copyfile(s, d)
            continue
        text = open(s, encoding="utf-8").read()
        text = re.sub(r"[^\n]*android:lStar[^\n]*\n", "", text)
        text = re.sub(r"<macro\b[^>]*?(/>|>.*?</macro>)", "", text, flags=re.S)
        text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
        text = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', text)
        text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", once_each, text, flags=re.S)
        if folder.startswith("layout"):
            text = re.sub(r'"@id/', '"@+id/', text)
        open(d, "w", encoding="utf-8").write(text)
