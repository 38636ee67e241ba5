#!/usr/bin/env python3
"""Finds the largest set of sources (and tests) that compiles and writes the rest to left-out.txt.

Run from the project's root: python3 tools/left_out.py [--keep] [--rounds N]
Each round runs `mvn -B -o compile` (while Kotlin has errors, without the Compose plugin: it crashes on some), reads the compilers' errors, adds every file with an error to
left-out.txt, and with it every file that names a class declared only in a left-out file (so that one
round does the work of several). It stops when the compile passes. --keep starts from the current list
(otherwise it starts from an empty one, keeping the list's comment lines and entries marked '# keep').
"""
import os, re, subprocess, sys, collections

ROOTS = ["src/main/java", "stubs/java"]
ERR = re.compile(r"target/(java-src|test-src)/([^\s:\]]+?\.(?:kt|java))")
DIAG = re.compile(r"^\[ERROR\] \S+\.kt: \(\d+, \d+\) ", re.M)
DECL_KT = re.compile(r"^(?:(?:public|internal|private|data|sealed|abstract|open|enum|annotation|inline|value|fun|expect|actual)\s+)*"
                     r"(?:class|interface|object|typealias)\s+`?([A-Za-z_][A-Za-z0-9_]*)", re.M)
DECL_JAVA = re.compile(r"^(?:(?:public|final|abstract|static)\s+)*(?:class|interface|enum|@interface)\s+([A-Za-z_][A-Za-z0-9_]*)", re.M)
PKG = re.compile(r"^\s*package\s+([\w.`$]+)", re.M)
IMP = re.compile(r"^\s*import\s+(static\s+)?([\w.`$]+)(\.\*)?", re.M)


def sources():
    for root in ROOTS:
        for d, _, fs in os.walk(root):
            for f in fs:
                if f.endswith((".kt", ".java")):
                    yield os.path.join(d, f)


def where(tree, rel):
    """The project path of a file of target/java-src or test-src (laid out by package, the roots in one tree)."""
    for root in (ROOTS if tree == "java-src" else ["src/test/java"]):
        if os.path.exists(os.path.join(root, rel)):
            return os.path.join(root, rel)
    return rel


def index():
    info = {}
    for p in sources():
        t = open(p, encoding="utf-8", errors="replace").read()
        m = PKG.search(t)
        pkg = m.group(1).replace("`", "") if m else ""
        decls = set((DECL_KT if p.endswith(".kt") else DECL_JAVA).findall(t))
        imps = {(g2.replace("`", ""), bool(g3)) for _, g2, g3 in IMP.findall(t)}
        toks = set(re.findall(r"[A-Z][A-Za-z0-9_]*", t))
        info[p] = (pkg, decls, imps, toks, t)
    return info


def closure(out, info):
    """Adds the files that name a class declared only in left-out files."""
    declared = collections.defaultdict(set)  # (pkg, name) -> files
    for p, (pkg, decls, *_) in info.items():
        for n in decls:
            declared[(pkg, n)].add(p)
    changed = True
    while changed:
        changed = False
        gone = {k for k, fs in declared.items() if fs and fs <= out}
        if not gone:
            break
        by_name = collections.defaultdict(set)
        for pkg, n in gone:
            by_name[n].add(pkg)
        for p, (pkg, decls, imps, toks, t) in info.items():
            if p in out:
                continue
            for n in toks & by_name.keys():
                for gp in by_name[n]:
                    if gp == pkg or (gp + "." + n, False) in imps or (gp, True) in imps or (gp + "." + n) in t:
                        out.add(p); changed = True
                        break
                if p in out:
                    break
    return out


def read_list():
    keep, items = [], set()
    if os.path.exists("left-out.txt"):
        for line in open("left-out.txt"):
            s = line.split("#")[0].strip()
            if not s:
                if line.strip():
                    keep.append(line.rstrip("\n"))
            elif "# keep" in line:
                keep.append(line.rstrip("\n"))
            else:
                items.add(s)
    return keep, items


def write_list(keep, items):
    kept = {l.split("#")[0].strip() for l in keep}
    with open("left-out.txt", "w") as f:
        for l in keep:
            f.write(l + "\n")
        for p in sorted(items - kept):
            f.write(p + "\n")


def main():
    keep, items = read_list()
    if "--keep" not in sys.argv:
        items = set()
    rounds = int(sys.argv[sys.argv.index("--rounds") + 1]) if "--rounds" in sys.argv else 30
    info = index()
    kept = {l.split("#")[0].strip() for l in keep if l.split("#")[0].strip()}
    compose = False
    for r in range(rounds):
        write_list(keep, items)
        # the main sources first; once they compile, the tests too (a test of a left-out class stays out with it)
        log = subprocess.run(["mvn", "-B", "-o", "test-compile" if compose else "compile"] + ([] if compose else ["-Dnocompose"]),
                             capture_output=True, text=True).stdout
        open("target/left-out-round.log", "w").write(log)
        bad = {where(m.group(1), m.group(2)) for line in log.splitlines() if "ERROR" in line or "File being compiled" in line for m in [ERR.search(line)] if m}
        if not compose and not DIAG.search(log):
            compose = True  # no error left that the Compose plugin trips on; its files need it to be generated
            print(f"round {r}: Kotlin analysis passes; on with the Compose plugin", flush=True)
            continue
        # a class whose supertype is missing is named by its class, not its file
        for fqn in re.findall(r"class ([\w.]+), unresolved supertypes", log):
            for root in ROOTS:
                for ext in (".java", ".kt"):
                    if os.path.exists(os.path.join(root, fqn.replace(".", "/") + ext)):
                        bad.add(os.path.join(root, fqn.replace(".", "/") + ext))
        if "BUILD SUCCESS" in log:
            print(f"round {r}: compiles, {len(items | kept)} files left out"); return 0
        if not bad:
            print(log[-3000:]); print("round %d: the build failed with no file to leave out" % r); return 1
        before = len(items)
        items |= bad
        items = closure(items | kept, info) - kept
        print(f"round {r}: {len(bad)} files with errors, {len(items) - before} left out in all this round, {len(items)} now", flush=True)
    return 1


if __name__ == "__main__":
    sys.exit(main())
