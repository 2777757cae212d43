# Prints pom <dependency> lines (transitive deps cut off: each is listed by itself) for
# the lines of closure.py's output read from standard input.
import sys
for line in sys.stdin:
    g, a, v, t = line.strip().split(':')
    typ = '<type>aar</type>' if t == 'aar' else ''
    print(f'        <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
