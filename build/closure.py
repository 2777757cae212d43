# Lists the transitive closure (highest version of each) of the given group:artifact:version
# coordinates from their POMs, as group:artifact:version:packaging, for build/deplines.py.
import sys, os, subprocess, re, xml.etree.ElementTree as ET
M2=os.path.expanduser('~/.m2/repository')
NS='{http://maven.apache.org/POM/4.0.0}'
def pom_path(g,a,v): return f"{M2}/{g.replace('.','/')}/{a}/{v}/{a}-{v}.pom"
def fetch(g,a,v,t='pom'):
    p=pom_path(g,a,v)
    if not os.path.exists(p):
        subprocess.run(['mvn','-q','dependency:get',f'-Dartifact={g}:{a}:{v}:pom','-Dtransitive=false'],capture_output=True)
    return p
def vkey(v): return [int(x) if x.isdigit() else 0 for x in re.split(r'[.-]',v)]
best={}; types={}
def walk(g,a,v):
    v=v.strip('[]').split(',')[0]
    k=(g,a)
    if k in best and vkey(best[k])>=vkey(v): return
    best[k]=v
    p=fetch(g,a,v)
    if not os.path.exists(p): print('MISSING',g,a,v,file=sys.stderr); return
    root=ET.parse(p).getroot()
    pk=root.find(NS+'packaging'); types[k]=pk.text if pk is not None else 'jar'
    deps=root.find(NS+'dependencies')
    if deps is None: return
    for d in deps.findall(NS+'dependency'):
        sc=d.find(NS+'scope'); sc=sc.text if sc is not None else 'compile'
        if sc not in ('compile','runtime'): continue
        opt=d.find(NS+'optional')
        if opt is not None and opt.text=='true': continue
        dg=d.find(NS+'groupId').text; da=d.find(NS+'artifactId').text; dv=d.find(NS+'version')
        if dv is None or '$' in dv.text: print('NOVER',dg,da,file=sys.stderr); continue
        walk(dg,da,dv.text)
for arg in sys.argv[1:]:
    g,a,v=arg.split(':'); walk(g,a,v)
for (g,a),v in sorted(best.items()):
    print(f"{g}:{a}:{v}:{types.get((g,a),'?')}")
