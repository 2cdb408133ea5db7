#!/usr/bin/env python3
"""Makes R and the resource APK with Debian's aapt (Android 10) from src/main/res and the libraries' res/.

Copies each library's res/ into target/lib-res with the changes aapt 1 needs, runs aapt once for the app and
every library package, and writes R sources to target/generated-sources/r and target/resources.ap_.
Run from the project's root (Maven runs it in generate-sources)."""
import os, re, shutil, subprocess, sys

ROOT = os.getcwd()
AARS = os.path.join(ROOT, "libs", "target", "aar")
OUT = os.path.join(ROOT, "target", "lib-res")
GEN = os.path.join(ROOT, "target", "generated-sources", "r")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def too_new(folder):
    m = re.search(r"-v(\d+)", folder)
    return m is not None and int(m.group(1)) >= 30


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
    return text


def copy_library(name, src):
    dest = os.path.join(OUT, name)
    for folder in os.listdir(src):
        if too_new(folder):
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            target = os.path.join(dest, folder, f)
            if f.endswith(".xml"):
                with open(path, encoding="utf-8") as fh:
                    text = fh.read()
                if folder.startswith("values"):
                    text = fix_values(text)
                else:
                    text = text.replace('"@id/', '"@+id/')
                with open(target, "w", encoding="utf-8") as fh:
                    fh.write(text)
            else:
                shutil.copyfile(path, target)
    return dest


def main():
    shutil.rmtree(OUT, ignore_errors=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    res_dirs, packages = [], []
    for name in sorted(os.listdir(AARS)):
        lib = os.path.join(AARS, name)
        manifest = os.path.join(lib, "AndroidManifest.xml")
        if os.path.exists(manifest):
            with open(manifest, encoding="utf-8") as fh:
                m = re.search(r'package="([^"]+)"', fh.read())
            if m and m.group(1) not in packages:
                packages.append(m.group(1))
        if os.path.isdir(os.path.join(lib, "res")) and os.listdir(os.path.join(lib, "res")):
            res_dirs.append(copy_library(name, os.path.join(lib, "res")))
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
           "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-I", FRAMEWORK, "--extra-packages", ":".join(packages), "-J", GEN, "-F", "target/resources.ap_"]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    result = subprocess.run(cmd)
    if result.returncode != 0:
        sys.exit(result.returncode)
    # The lStar attribute is newer than aapt's framework: point its styleable index at the library's own lStar.
    for dirpath, _, files in os.walk(GEN):
        for f in files:
            path = os.path.join(dirpath, f)
            with open(path, encoding="utf-8") as fh:
                text = fh.read()
            if "ColorStateListItem_lStar" in text and "ColorStateListItem_android_lStar" not in text:
                text = re.sub(r"(\n(\s*)public static (?:final )?int ColorStateListItem_lStar\s*=\s*(\d+);)",
                              r"\1\n\2public static int ColorStateListItem_android_lStar=\3;", text)
                with open(path, "w", encoding="utf-8") as fh:
                    fh.write(text)


if __name__ == "__main__":
    main()
