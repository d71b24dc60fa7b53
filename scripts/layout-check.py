#!/usr/bin/env python3
"""Lists layouts in src/main/res/layout whose views would pile up, get 0 px or fall off a phone's screen:
a LinearLayout of two or more views with no orientation, a match_parent view (without weight) ahead of others
along a LinearLayout's axis, and three or more views with no place of their own in a frame, relative or
constraint layout. Custom view classes count as the layout that their class extends (read from the sources).
Usage: python3 scripts/layout-check.py [layout.xml ...]"""
import glob, os, re, sys
import xml.etree.ElementTree as ET

A = '{http://schemas.android.com/apk/res/android}'
APP = '{http://schemas.android.com/apk/res-auto}'
ROOT = os.path.join(os.path.dirname(__file__), '..')
KINDS = {'LinearLayout': 'linear', 'RadioGroup': 'linear', 'TableLayout': 'linear', 'TableRow': 'linear',
         'FrameLayout': 'frame', 'CardView': 'frame', 'MaterialCardView': 'frame', 'CoordinatorLayout': 'frame',
         'NestedScrollView': 'frame', 'ScrollView': 'frame', 'Toolbar': 'frame', 'AppBarLayout': 'linear',
         'RelativeLayout': 'relative', 'ConstraintLayout': 'constraint', 'MotionLayout': 'constraint'}
RELATIVE = ('layout_below', 'layout_above', 'layout_toEndOf', 'layout_toStartOf', 'layout_toRightOf',
            'layout_toLeftOf', 'layout_alignParentTop', 'layout_alignParentBottom', 'layout_alignParentEnd',
            'layout_alignParentStart', 'layout_alignParentRight', 'layout_alignParentLeft', 'layout_centerInParent',
            'layout_centerVertical', 'layout_centerHorizontal', 'layout_alignTop', 'layout_alignBottom',
            'layout_alignStart', 'layout_alignEnd', 'layout_alignBaseline', 'layout_alignLeft', 'layout_alignRight')
_supers = {}


def superclass(name):
    """The class that a custom view in the project's sources extends, or None."""
    if name not in _supers:
        _supers[name] = None
        short = name.rsplit('.', 1)[-1]
        for ext in ('java', 'kt'):
            for path in glob.glob(os.path.join(ROOT, 'src/main/java', name.replace('.', '/') + '.' + ext)):
                text = open(path, encoding='utf-8', errors='replace').read()
                m = re.search(r'class\s+' + short + r'\b[^{]*?(?:extends\s+|:\s*)([\w.]+)', text)
                if m:
                    _supers[name] = m.group(1)
    return _supers[name]


def kind(tag):
    for _ in range(6):
        short = tag.rsplit('.', 1)[-1]
        if short in KINDS:
            return KINDS[short]
        tag = superclass(tag) if '.' in tag else None
        if not tag:
            return None
    return None


def placed(child, parent_kind):
    attrs = child.attrib
    if attrs.get(A + 'visibility') == 'gone':
        return True
    if parent_kind == 'frame':
        return A + 'layout_gravity' in attrs or any(k.startswith(A + 'layout_margin') for k in attrs)
    if parent_kind == 'relative':
        return any(A + r in attrs for r in RELATIVE)
    return any(k.startswith(APP + 'layout_constraint') for k in attrs)


def check(path):
    faults = []
    tree = ET.parse(path)
    for parent in tree.iter():
        children = [c for c in parent if c.tag not in ('include', 'merge', 'requestFocus', 'tag')]
        k = kind(parent.tag)
        short = parent.tag.rsplit('.', 1)[-1]
        line = parent.attrib.get(A + 'id', short)
        if k == 'linear' and len(children) >= 2:
            vertical = parent.attrib.get(A + 'orientation') == 'vertical' or short in ('TableLayout', 'AppBarLayout')
            if A + 'orientation' not in parent.attrib and short not in ('TableLayout', 'RadioGroup', 'AppBarLayout'):
                faults.append('%s: LinearLayout with no orientation, %d views' % (line, len(children)))
            size = A + ('layout_height' if vertical else 'layout_width')
            for i, c in enumerate(children[:-1]):
                if c.attrib.get(size) in ('match_parent', 'fill_parent') and A + 'layout_weight' not in c.attrib \
                        and c.attrib.get(A + 'visibility') != 'gone':
                    faults.append('%s: %s is match_parent ahead of %d more views' % (
                        line, c.attrib.get(A + 'id', c.tag.rsplit('.', 1)[-1]), len(children) - i - 1))
                    break
        elif k in ('frame', 'relative', 'constraint'):
            loose = [c for c in children if not placed(c, k)]
            if len(loose) >= 3:
                faults.append('%s: %d views with no place in a %s layout' % (line, len(loose), k))
    return faults


if __name__ == '__main__':
    files = sys.argv[1:] or sorted(glob.glob(os.path.join(ROOT, 'src/main/res/layout/*.xml')))
    count = 0
    for f in files:
        for fault in check(f):
            print('%s: %s' % (os.path.basename(f), fault))
            count += 1
    print('%d faults' % count, file=sys.stderr)
    sys.exit(1 if count else 0)
